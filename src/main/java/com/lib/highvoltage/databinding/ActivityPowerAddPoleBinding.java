/*
 * Binds the views of the activity_power_add_pole layout into typed fields so an activity can reach
 * each widget without looking it up again. Control enters through either inflate overload or
 * straight through bind. inflate builds the view tree from the layout resource and hands its root
 * to bind. bind looks up every required child by id, casts it to its widget type and passes the
 * whole set to the private constructor. The resulting object never changes, because every field is
 * final and assigned once. If any child is absent, binding stops with a NullPointerException that
 * names the missing resource, and getRoot returns the root ConstraintLayout for display.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;
import com.lib.highvoltage.view.ExpandRecyclerView;

/**
 * Holds one final reference per bound widget plus the root, so an instance is valid only for the
 * single view tree it was built from. Binding a second inflation needs a new instance, and the
 * fields must not be kept after that tree is discarded.
 */
public final class ActivityPowerAddPoleBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, whose return type is
   * ConstraintLayout. The value is the same object bind received, cast once in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddFlaw;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUpload;

  /**
   * These check boxes are bound one by one with no group object, so each keeps its own checked
   * state and callers read them individually.
   */
  @NonNull
  public final CheckBox cbTypeArrester;

  @NonNull
  public final CheckBox cbTypeExpel;

  @NonNull
  public final CheckBox cbTypeFault;

  @NonNull
  public final CheckBox cbTypeFtu;

  @NonNull
  public final CheckBox cbTypeFuse;

  @NonNull
  public final CheckBox cbTypeGroundRing;

  @NonNull
  public final CheckBox cbTypeKnife;

  @NonNull
  public final CheckBox cbTypeOther;

  @NonNull
  public final CheckBox cbTypePillar;

  @NonNull
  public final CheckBox cbTypeTtu;

  /**
   * Text inputs whose contents are read through the usual EditText calls. The binding stores the
   * widgets themselves, never their text, so a value read later reflects whatever the user has
   * typed by then.
   */
  @NonNull
  public final EditText edtAssetsOwnerName;

  @NonNull
  public final EditText edtAssetsOwnerNumber;

  @NonNull
  public final EditText edtCorss;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtDistance;

  @NonNull
  public final EditText edtHigh;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final EditText edtStay;

  /**
   * Unlike the other fields this is a nested binding object rather than a View. Widgets of the
   * included status bar are reached through its own fields.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final ImageView ivChooseSuperHook;

  @NonNull
  public final ImageView ivChooseTansline;

  @NonNull
  public final ImageView ivIconMark;

  @NonNull
  public final LinearLayout llAssetsOwnerInfo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llLineInfo;

  @NonNull
  public final LinearLayout llNotSimpleParent;

  @NonNull
  public final LinearLayout llPhyPoleParent;

  @NonNull
  public final LinearLayout llRunningPoleParent;

  @NonNull
  public final LinearLayout llSurperHookpointParent;

  @NonNull
  public final RadioGroup radioGroupLineType;

  /**
   * Declared as LinearLayout, matching the cast in bind, so only LinearLayout methods are
   * available on it without a further cast.
   */
  @NonNull
  public final LinearLayout radioGroupNatureType;

  @NonNull
  public final RadioGroup radioGroupOnePoleManyLine;

  /**
   * The line-type radio buttons are bound as separate fields, independently of the lookup of
   * radioGroupLineType, so code can check or read a single button directly.
   */
  @NonNull
  public final RadioButton radioLineType0;

  @NonNull
  public final RadioButton radioLineType1;

  @NonNull
  public final RadioButton radioLineType2;

  @NonNull
  public final RadioButton radioManyLineType0;

  @NonNull
  public final RadioButton radioManyLineType1;

  @NonNull
  public final RadioButton radioManyLineType2;

  @NonNull
  public final RadioGroup radioOwner;

  @NonNull
  public final RadioButton radioOwner0;

  @NonNull
  public final RadioButton radioOwner1;

  /**
   * Both lists use ExpandRecyclerView from this app's view package, and bind casts to exactly that
   * class.
   */
  @NonNull
  public final ExpandRecyclerView rcylLines;

  @NonNull
  public final ExpandRecyclerView rcylPhotos;

  @NonNull
  public final Spinner spinnerLineModel;

  @NonNull
  public final Spinner spinnerNatureType;

  @NonNull
  public final Spinner spinnerPhyType;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvSuperHook;

  @NonNull
  public final TextView tvTansline;

  private ActivityPowerAddPoleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddFlaw,
      @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull Button btnUpload,
      @NonNull CheckBox cbTypeArrester, @NonNull CheckBox cbTypeExpel, @NonNull CheckBox cbTypeFault,
      @NonNull CheckBox cbTypeFtu, @NonNull CheckBox cbTypeFuse, @NonNull CheckBox cbTypeGroundRing,
      @NonNull CheckBox cbTypeKnife, @NonNull CheckBox cbTypeOther, @NonNull CheckBox cbTypePillar,
      @NonNull CheckBox cbTypeTtu, @NonNull EditText edtAssetsOwnerName,
      @NonNull EditText edtAssetsOwnerNumber, @NonNull EditText edtCorss,
      @NonNull EditText edtDesc, @NonNull EditText edtDistance, @NonNull EditText edtHigh,
      @NonNull EditText edtLocation, @NonNull EditText edtNumber, @NonNull EditText edtStay,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull ImageView ivChooseSuperHook,
      @NonNull ImageView ivChooseTansline, @NonNull ImageView ivIconMark,
      @NonNull LinearLayout llAssetsOwnerInfo, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDistance, @NonNull LinearLayout llLineInfo,
      @NonNull LinearLayout llNotSimpleParent, @NonNull LinearLayout llPhyPoleParent,
      @NonNull LinearLayout llRunningPoleParent, @NonNull LinearLayout llSurperHookpointParent,
      @NonNull RadioGroup radioGroupLineType, @NonNull LinearLayout radioGroupNatureType,
      @NonNull RadioGroup radioGroupOnePoleManyLine, @NonNull RadioButton radioLineType0,
      @NonNull RadioButton radioLineType1, @NonNull RadioButton radioLineType2,
      @NonNull RadioButton radioManyLineType0, @NonNull RadioButton radioManyLineType1,
      @NonNull RadioButton radioManyLineType2, @NonNull RadioGroup radioOwner,
      @NonNull RadioButton radioOwner0, @NonNull RadioButton radioOwner1,
      @NonNull ExpandRecyclerView rcylLines, @NonNull ExpandRecyclerView rcylPhotos,
      @NonNull Spinner spinnerLineModel, @NonNull Spinner spinnerNatureType,
      @NonNull Spinner spinnerPhyType, @NonNull TextView tvCopyright,
      @NonNull TextView tvSuperHook, @NonNull TextView tvTansline) {
    // Stores the same view objects bind found, so changes made through these fields act on the
    // live widgets on screen.
    this.rootView = rootView;
    this.btnAddFlaw = btnAddFlaw;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnUpload = btnUpload;
    this.cbTypeArrester = cbTypeArrester;
    this.cbTypeExpel = cbTypeExpel;
    this.cbTypeFault = cbTypeFault;
    this.cbTypeFtu = cbTypeFtu;
    this.cbTypeFuse = cbTypeFuse;
    this.cbTypeGroundRing = cbTypeGroundRing;
    this.cbTypeKnife = cbTypeKnife;
    this.cbTypeOther = cbTypeOther;
    this.cbTypePillar = cbTypePillar;
    this.cbTypeTtu = cbTypeTtu;
    this.edtAssetsOwnerName = edtAssetsOwnerName;
    this.edtAssetsOwnerNumber = edtAssetsOwnerNumber;
    this.edtCorss = edtCorss;
    this.edtDesc = edtDesc;
    this.edtDistance = edtDistance;
    this.edtHigh = edtHigh;
    this.edtLocation = edtLocation;
    this.edtNumber = edtNumber;
    this.edtStay = edtStay;
    this.includeStatusBar = includeStatusBar;
    this.ivChooseSuperHook = ivChooseSuperHook;
    this.ivChooseTansline = ivChooseTansline;
    this.ivIconMark = ivIconMark;
    this.llAssetsOwnerInfo = llAssetsOwnerInfo;
    this.llBottom = llBottom;
    this.llDistance = llDistance;
    this.llLineInfo = llLineInfo;
    this.llNotSimpleParent = llNotSimpleParent;
    this.llPhyPoleParent = llPhyPoleParent;
    this.llRunningPoleParent = llRunningPoleParent;
    this.llSurperHookpointParent = llSurperHookpointParent;
    this.radioGroupLineType = radioGroupLineType;
    this.radioGroupNatureType = radioGroupNatureType;
    this.radioGroupOnePoleManyLine = radioGroupOnePoleManyLine;
    this.radioLineType0 = radioLineType0;
    this.radioLineType1 = radioLineType1;
    this.radioLineType2 = radioLineType2;
    this.radioManyLineType0 = radioManyLineType0;
    this.radioManyLineType1 = radioManyLineType1;
    this.radioManyLineType2 = radioManyLineType2;
    this.radioOwner = radioOwner;
    this.radioOwner0 = radioOwner0;
    this.radioOwner1 = radioOwner1;
    this.rcylLines = rcylLines;
    this.rcylPhotos = rcylPhotos;
    this.spinnerLineModel = spinnerLineModel;
    this.spinnerNatureType = spinnerNatureType;
    this.spinnerPhyType = spinnerPhyType;
    this.tvCopyright = tvCopyright;
    this.tvSuperHook = tvSuperHook;
    this.tvTansline = tvTansline;
  }

  /**
   * Satisfies ViewBinding and narrows the return type so callers get the ConstraintLayout without
   * casting, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With a null parent the inflater has no parent
   * to build layout params for the layout's root element, so this form suits an activity's content
   * view.
   */
  @NonNull
  public static ActivityPowerAddPoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller inflate against a parent so the root gets layout params suited to that parent,
   * optionally adding it to that parent.
   */
  @NonNull
  public static ActivityPowerAddPoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself and not the parent.
    // Passing true would make root the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_power_add_pole, parent, false);
    // attachToParent must be true only when parent is non-null. With a null parent, parent.addView
    // throws NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so lookups search the same root in both cases.
    return bind(root);
  }

  /**
   * Usable on a view already inflated elsewhere, as long as it is the root of this layout or an
   * equivalent tree holding every required id.
   */
  @NonNull
  public static ActivityPowerAddPoleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id being looked up when a break
    // leaves the block. The error message after the block needs that value.
    int id;
    // Each lookup breaks out on null, so execution falls past the block only on failure and
    // reaches the return inside it only when every view is found. Lookups run in the order
    // written, so with several ids absent only the first is reported. For example, if edt_high and
    // tv_copyright were both missing, the break happens with id equal to R.id.edt_high and only
    // that name appears in the message.
    missingId: {
      id = R.id.btnAddFlaw;
      // findViewById searches the root and all its descendants. The cast throws ClassCastException
      // if the view with this id has a different type, and that failure does not go through the
      // missing-id path.
      Button btnAddFlaw = (Button) rootView.findViewById(id);
      if (btnAddFlaw == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = (Button) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = (Button) rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cb_type_arrester;
      CheckBox cbTypeArrester = (CheckBox) rootView.findViewById(id);
      if (cbTypeArrester == null) {
        break missingId;
      }

      id = R.id.cb_type_expel;
      CheckBox cbTypeExpel = (CheckBox) rootView.findViewById(id);
      if (cbTypeExpel == null) {
        break missingId;
      }

      id = R.id.cb_type_fault;
      CheckBox cbTypeFault = (CheckBox) rootView.findViewById(id);
      if (cbTypeFault == null) {
        break missingId;
      }

      id = R.id.cb_type_ftu;
      CheckBox cbTypeFtu = (CheckBox) rootView.findViewById(id);
      if (cbTypeFtu == null) {
        break missingId;
      }

      id = R.id.cb_type_fuse;
      CheckBox cbTypeFuse = (CheckBox) rootView.findViewById(id);
      if (cbTypeFuse == null) {
        break missingId;
      }

      id = R.id.cb_type_ground_ring;
      CheckBox cbTypeGroundRing = (CheckBox) rootView.findViewById(id);
      if (cbTypeGroundRing == null) {
        break missingId;
      }

      id = R.id.cb_type_knife;
      CheckBox cbTypeKnife = (CheckBox) rootView.findViewById(id);
      if (cbTypeKnife == null) {
        break missingId;
      }

      id = R.id.cb_type_other;
      CheckBox cbTypeOther = (CheckBox) rootView.findViewById(id);
      if (cbTypeOther == null) {
        break missingId;
      }

      id = R.id.cb_type_pillar;
      CheckBox cbTypePillar = (CheckBox) rootView.findViewById(id);
      if (cbTypePillar == null) {
        break missingId;
      }

      id = R.id.cb_type_ttu;
      CheckBox cbTypeTtu = (CheckBox) rootView.findViewById(id);
      if (cbTypeTtu == null) {
        break missingId;
      }

      id = R.id.edt_assets_owner_name;
      EditText edtAssetsOwnerName = (EditText) rootView.findViewById(id);
      if (edtAssetsOwnerName == null) {
        break missingId;
      }

      id = R.id.edt_assets_owner_number;
      EditText edtAssetsOwnerNumber = (EditText) rootView.findViewById(id);
      if (edtAssetsOwnerNumber == null) {
        break missingId;
      }

      id = R.id.edt_corss;
      EditText edtCorss = (EditText) rootView.findViewById(id);
      if (edtCorss == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      EditText edtDesc = (EditText) rootView.findViewById(id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edt_distance;
      EditText edtDistance = (EditText) rootView.findViewById(id);
      if (edtDistance == null) {
        break missingId;
      }

      id = R.id.edt_high;
      EditText edtHigh = (EditText) rootView.findViewById(id);
      if (edtHigh == null) {
        break missingId;
      }

      id = R.id.edt_location;
      EditText edtLocation = (EditText) rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditText edtNumber = (EditText) rootView.findViewById(id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.edt_stay;
      EditText edtStay = (EditText) rootView.findViewById(id);
      if (edtStay == null) {
        break missingId;
      }

      // Looked up as a plain View because the included layout is bound by its own binding class,
      // not cast to a widget type.
      id = R.id.include_status_bar;
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Any
      // exception it throws propagates out of this method uncaught.
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.iv_choose_super_hook;
      ImageView ivChooseSuperHook = (ImageView) rootView.findViewById(id);
      if (ivChooseSuperHook == null) {
        break missingId;
      }

      id = R.id.iv_choose_tansline;
      ImageView ivChooseTansline = (ImageView) rootView.findViewById(id);
      if (ivChooseTansline == null) {
        break missingId;
      }

      id = R.id.iv_icon_mark;
      ImageView ivIconMark = (ImageView) rootView.findViewById(id);
      if (ivIconMark == null) {
        break missingId;
      }

      id = R.id.ll_assets_owner_info;
      LinearLayout llAssetsOwnerInfo = (LinearLayout) rootView.findViewById(id);
      if (llAssetsOwnerInfo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayout llDistance = (LinearLayout) rootView.findViewById(id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_line_info;
      LinearLayout llLineInfo = (LinearLayout) rootView.findViewById(id);
      if (llLineInfo == null) {
        break missingId;
      }

      id = R.id.ll_not_simple_parent;
      LinearLayout llNotSimpleParent = (LinearLayout) rootView.findViewById(id);
      if (llNotSimpleParent == null) {
        break missingId;
      }

      id = R.id.ll_phy_pole_parent;
      LinearLayout llPhyPoleParent = (LinearLayout) rootView.findViewById(id);
      if (llPhyPoleParent == null) {
        break missingId;
      }

      id = R.id.ll_running_pole_parent;
      LinearLayout llRunningPoleParent = (LinearLayout) rootView.findViewById(id);
      if (llRunningPoleParent == null) {
        break missingId;
      }

      id = R.id.ll_surper_hookpoint_parent;
      LinearLayout llSurperHookpointParent = (LinearLayout) rootView.findViewById(id);
      if (llSurperHookpointParent == null) {
        break missingId;
      }

      id = R.id.radioGroup_line_type;
      RadioGroup radioGroupLineType = (RadioGroup) rootView.findViewById(id);
      if (radioGroupLineType == null) {
        break missingId;
      }

      // Cast to LinearLayout, the same type as the field, so the layout must declare this id on a
      // LinearLayout or a subclass of it.
      id = R.id.radioGroup_nature_type;
      LinearLayout radioGroupNatureType = (LinearLayout) rootView.findViewById(id);
      if (radioGroupNatureType == null) {
        break missingId;
      }

      id = R.id.radioGroup_one_pole_many_line;
      RadioGroup radioGroupOnePoleManyLine = (RadioGroup) rootView.findViewById(id);
      if (radioGroupOnePoleManyLine == null) {
        break missingId;
      }

      id = R.id.radio_line_type_0;
      RadioButton radioLineType0 = (RadioButton) rootView.findViewById(id);
      if (radioLineType0 == null) {
        break missingId;
      }

      id = R.id.radio_line_type_1;
      RadioButton radioLineType1 = (RadioButton) rootView.findViewById(id);
      if (radioLineType1 == null) {
        break missingId;
      }

      id = R.id.radio_line_type_2;
      RadioButton radioLineType2 = (RadioButton) rootView.findViewById(id);
      if (radioLineType2 == null) {
        break missingId;
      }

      id = R.id.radio_many_line_type_0;
      RadioButton radioManyLineType0 = (RadioButton) rootView.findViewById(id);
      if (radioManyLineType0 == null) {
        break missingId;
      }

      id = R.id.radio_many_line_type_1;
      RadioButton radioManyLineType1 = (RadioButton) rootView.findViewById(id);
      if (radioManyLineType1 == null) {
        break missingId;
      }

      id = R.id.radio_many_line_type_2;
      RadioButton radioManyLineType2 = (RadioButton) rootView.findViewById(id);
      if (radioManyLineType2 == null) {
        break missingId;
      }

      id = R.id.radio_owner;
      RadioGroup radioOwner = (RadioGroup) rootView.findViewById(id);
      if (radioOwner == null) {
        break missingId;
      }

      id = R.id.radio_owner_0;
      RadioButton radioOwner0 = (RadioButton) rootView.findViewById(id);
      if (radioOwner0 == null) {
        break missingId;
      }

      id = R.id.radio_owner_1;
      RadioButton radioOwner1 = (RadioButton) rootView.findViewById(id);
      if (radioOwner1 == null) {
        break missingId;
      }

      // The cast succeeds only if the layout places an ExpandRecyclerView or a subclass at this
      // id.
      id = R.id.rcyl_lines;
      ExpandRecyclerView rcylLines = (ExpandRecyclerView) rootView.findViewById(id);
      if (rcylLines == null) {
        break missingId;
      }

      id = R.id.rcyl_photos;
      ExpandRecyclerView rcylPhotos = (ExpandRecyclerView) rootView.findViewById(id);
      if (rcylPhotos == null) {
        break missingId;
      }

      id = R.id.spinner_line_model;
      Spinner spinnerLineModel = (Spinner) rootView.findViewById(id);
      if (spinnerLineModel == null) {
        break missingId;
      }

      id = R.id.spinner_nature_type;
      Spinner spinnerNatureType = (Spinner) rootView.findViewById(id);
      if (spinnerNatureType == null) {
        break missingId;
      }

      id = R.id.spinner_phy_type;
      Spinner spinnerPhyType = (Spinner) rootView.findViewById(id);
      if (spinnerPhyType == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = (TextView) rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_super_hook;
      TextView tvSuperHook = (TextView) rootView.findViewById(id);
      if (tvSuperHook == null) {
        break missingId;
      }

      id = R.id.tv_tansline;
      TextView tvTansline = (TextView) rootView.findViewById(id);
      if (tvTansline == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast here throws ClassCastException if
      // the layout root is not a ConstraintLayout, even though all children were found, and the
      // argument order must match the constructor exactly.
      return new ActivityPowerAddPoleBinding((ConstraintLayout) rootView, btnAddFlaw, btnDelete,
          btnSave, btnUpload, cbTypeArrester, cbTypeExpel, cbTypeFault, cbTypeFtu, cbTypeFuse,
          cbTypeGroundRing, cbTypeKnife, cbTypeOther, cbTypePillar, cbTypeTtu, edtAssetsOwnerName,
          edtAssetsOwnerNumber, edtCorss, edtDesc, edtDistance, edtHigh, edtLocation, edtNumber,
          edtStay, binding_includeStatusBar, ivChooseSuperHook, ivChooseTansline, ivIconMark,
          llAssetsOwnerInfo, llBottom, llDistance, llLineInfo, llNotSimpleParent, llPhyPoleParent,
          llRunningPoleParent, llSurperHookpointParent, radioGroupLineType, radioGroupNatureType,
          radioGroupOnePoleManyLine, radioLineType0, radioLineType1, radioLineType2,
          radioManyLineType0, radioManyLineType1, radioManyLineType2, radioOwner, radioOwner0,
          radioOwner1, rcylLines, rcylPhotos, spinnerLineModel, spinnerNatureType, spinnerPhyType,
          tvCopyright, tvSuperHook, tvTansline);
    }
    // Reached only through a break, with id left at the lookup that failed. getResourceName turns
    // the integer into a readable name of the form package:type/entry, so the message shows which
    // entry is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails right away during binding instead of
    // through a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
