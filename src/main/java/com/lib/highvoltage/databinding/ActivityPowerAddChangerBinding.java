/*
 * Holds typed references to every view of the activity_power_add_changer layout, so screen code
 * reads text fields, check boxes and radio choices without id lookups. inflate builds the view
 * tree and passes it to bind. bind looks up each required view by id in a fixed order, wraps the
 * included status bar in its own binding, and only then calls the private constructor. Because a
 * binding is built only after all lookups succeed, each public field is non-null. The root
 * ConstraintLayout is held twice, privately for getRoot and in the public rootView field, both set
 * from the view bind received.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;
import com.lib.highvoltage.view.ExpandRecyclerView;

public final class ActivityPowerAddChangerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button btnAddFlaw;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUpload;

  /**
   * Each of the four type check boxes keeps its own checked state, so callers must read each field
   * separately to learn which types are selected.
   */
  @NonNull
  public final CheckBox cbTypeFuse;

  @NonNull
  public final CheckBox cbTypeKnife;

  @NonNull
  public final CheckBox cbTypeOther;

  @NonNull
  public final CheckBox cbTypePillar;

  @NonNull
  public final EditText edtAssetsOwnerName;

  @NonNull
  public final EditText edtAssetsOwnerNumber;

  @NonNull
  public final EditText edtChangerRegionName;

  @NonNull
  public final EditText edtChangerRegionNumber;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtLocation;

  /**
   * Holds only text; any count must be parsed by the caller, and an untouched field yields empty
   * text rather than zero.
   */
  @NonNull
  public final EditText edtSwitchCount;

  /**
   * Nested binding for the included status bar; its own fields give access to the views inside the
   * include.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final ImageView ivChooseOwnerInfo;

  @NonNull
  public final ImageView ivChooseOwnerInfo1;

  @NonNull
  public final ImageView ivChooseSuperHook;

  @NonNull
  public final ImageView ivChooseTansline;

  @NonNull
  public final LinearLayout llAssetsOwnerInfo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChangerPhyPaent;

  /**
   * Typed as a TextView, and bind looks it up as a TextView under ll_changer_phy_paent_lable, so
   * it cannot be used as a LinearLayout despite its prefix.
   */
  @NonNull
  public final TextView llChangerPhyPaentLable;

  @NonNull
  public final LinearLayout llLineInfo;

  @NonNull
  public final LinearLayout llSurperHookpointParent;

  /**
   * Held as a field separate from radioOwner0 and radioOwner1. The group's getCheckedRadioButtonId
   * returns the checked button's id, or -1 when none of its buttons is checked.
   */
  @NonNull
  public final RadioGroup radioOwner;

  @NonNull
  public final RadioButton radioOwner0;

  @NonNull
  public final RadioButton radioOwner1;

  @NonNull
  public final RadioButton radioSwitch0;

  @NonNull
  public final RadioButton radioSwitch1;

  @NonNull
  public final RadioButton radioSwitch2;

  @NonNull
  public final RadioButton radioSwitch3;

  /**
   * Like radioOwner, the checked choice can be read from this group's id or from each radioSwitch
   * button's isChecked.
   */
  @NonNull
  public final RadioGroup radioSwitchType;

  @NonNull
  public final RadioGroup radioType;

  @NonNull
  public final RadioButton radioType0;

  @NonNull
  public final RadioButton radioType1;

  @NonNull
  public final ExpandRecyclerView rcylLines;

  @NonNull
  public final ExpandRecyclerView rcylPhotos;

  /**
   * Same object as rootView_, set from the local root that bind casts from the view it received.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvSuperHook;

  @NonNull
  public final TextView tvTansline;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded; parameters are
   * stored in the order they are declared, with no checks.
   */
  private ActivityPowerAddChangerBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Button btnAddFlaw, @NonNull Button btnDelete, @NonNull Button btnSave,
      @NonNull Button btnUpload, @NonNull CheckBox cbTypeFuse, @NonNull CheckBox cbTypeKnife,
      @NonNull CheckBox cbTypeOther, @NonNull CheckBox cbTypePillar,
      @NonNull EditText edtAssetsOwnerName, @NonNull EditText edtAssetsOwnerNumber,
      @NonNull EditText edtChangerRegionName, @NonNull EditText edtChangerRegionNumber,
      @NonNull EditText edtDesc, @NonNull EditText edtLocation, @NonNull EditText edtSwitchCount,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull ImageView ivChooseOwnerInfo,
      @NonNull ImageView ivChooseOwnerInfo1, @NonNull ImageView ivChooseSuperHook,
      @NonNull ImageView ivChooseTansline, @NonNull LinearLayout llAssetsOwnerInfo,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llChangerPhyPaent,
      @NonNull TextView llChangerPhyPaentLable, @NonNull LinearLayout llLineInfo,
      @NonNull LinearLayout llSurperHookpointParent, @NonNull RadioGroup radioOwner,
      @NonNull RadioButton radioOwner0, @NonNull RadioButton radioOwner1,
      @NonNull RadioButton radioSwitch0, @NonNull RadioButton radioSwitch1,
      @NonNull RadioButton radioSwitch2, @NonNull RadioButton radioSwitch3,
      @NonNull RadioGroup radioSwitchType, @NonNull RadioGroup radioType,
      @NonNull RadioButton radioType0, @NonNull RadioButton radioType1,
      @NonNull ExpandRecyclerView rcylLines, @NonNull ExpandRecyclerView rcylPhotos,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvCopyright,
      @NonNull TextView tvSuperHook, @NonNull TextView tvTansline) {
    this.rootView_ = rootView_;
    this.btnAddFlaw = btnAddFlaw;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnUpload = btnUpload;
    this.cbTypeFuse = cbTypeFuse;
    this.cbTypeKnife = cbTypeKnife;
    this.cbTypeOther = cbTypeOther;
    this.cbTypePillar = cbTypePillar;
    this.edtAssetsOwnerName = edtAssetsOwnerName;
    this.edtAssetsOwnerNumber = edtAssetsOwnerNumber;
    this.edtChangerRegionName = edtChangerRegionName;
    this.edtChangerRegionNumber = edtChangerRegionNumber;
    this.edtDesc = edtDesc;
    this.edtLocation = edtLocation;
    this.edtSwitchCount = edtSwitchCount;
    this.includeStatusBar = includeStatusBar;
    this.ivChooseOwnerInfo = ivChooseOwnerInfo;
    this.ivChooseOwnerInfo1 = ivChooseOwnerInfo1;
    this.ivChooseSuperHook = ivChooseSuperHook;
    this.ivChooseTansline = ivChooseTansline;
    this.llAssetsOwnerInfo = llAssetsOwnerInfo;
    this.llBottom = llBottom;
    this.llChangerPhyPaent = llChangerPhyPaent;
    this.llChangerPhyPaentLable = llChangerPhyPaentLable;
    this.llLineInfo = llLineInfo;
    this.llSurperHookpointParent = llSurperHookpointParent;
    this.radioOwner = radioOwner;
    this.radioOwner0 = radioOwner0;
    this.radioOwner1 = radioOwner1;
    this.radioSwitch0 = radioSwitch0;
    this.radioSwitch1 = radioSwitch1;
    this.radioSwitch2 = radioSwitch2;
    this.radioSwitch3 = radioSwitch3;
    this.radioSwitchType = radioSwitchType;
    this.radioType = radioType;
    this.radioType0 = radioType0;
    this.radioType1 = radioType1;
    this.rcylLines = rcylLines;
    this.rcylPhotos = rcylPhotos;
    this.rootView = rootView;
    this.tvCopyright = tvCopyright;
    this.tvSuperHook = tvSuperHook;
    this.tvTansline = tvTansline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView_, which is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityPowerAddChangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller must place the returned root in a
    // hierarchy, and it gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerAddChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params.
    // addView below attaches, which keeps root as the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_power_add_changer, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerAddChangerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Views are checked in this order and the block exits at the first one missing, so with
    // several absent only the earliest in this sequence is named. findViewById matches rootView
    // itself as well as its descendants, and returns the first match for a repeated id.
    missingId: {
      id = R.id.btnAddFlaw;
      Button btnAddFlaw = rootView.findViewById(id);
      if (btnAddFlaw == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cb_type_fuse;
      CheckBox cbTypeFuse = rootView.findViewById(id);
      if (cbTypeFuse == null) {
        break missingId;
      }

      id = R.id.cb_type_knife;
      CheckBox cbTypeKnife = rootView.findViewById(id);
      if (cbTypeKnife == null) {
        break missingId;
      }

      id = R.id.cb_type_other;
      CheckBox cbTypeOther = rootView.findViewById(id);
      if (cbTypeOther == null) {
        break missingId;
      }

      id = R.id.cb_type_pillar;
      CheckBox cbTypePillar = rootView.findViewById(id);
      if (cbTypePillar == null) {
        break missingId;
      }

      id = R.id.edt_assets_owner_name;
      EditText edtAssetsOwnerName = rootView.findViewById(id);
      if (edtAssetsOwnerName == null) {
        break missingId;
      }

      id = R.id.edt_assets_owner_number;
      EditText edtAssetsOwnerNumber = rootView.findViewById(id);
      if (edtAssetsOwnerNumber == null) {
        break missingId;
      }

      id = R.id.edt_changer_region_name;
      EditText edtChangerRegionName = rootView.findViewById(id);
      if (edtChangerRegionName == null) {
        break missingId;
      }

      id = R.id.edt_changer_region_number;
      EditText edtChangerRegionNumber = rootView.findViewById(id);
      if (edtChangerRegionNumber == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      EditText edtDesc = rootView.findViewById(id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edt_location;
      EditText edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edt_switch_count;
      EditText edtSwitchCount = rootView.findViewById(id);
      if (edtSwitchCount == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      // Fetched as a plain View since only the nested binding needs its children; errors raised
      // inside the nested bind are its own and bypass the missing-id message below.
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the nested bind has already run even when a later
      // view such as ll_bottom is missing.
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.iv_choose_owner_info;
      ImageView ivChooseOwnerInfo = rootView.findViewById(id);
      if (ivChooseOwnerInfo == null) {
        break missingId;
      }

      id = R.id.iv_choose_owner_info1;
      ImageView ivChooseOwnerInfo1 = rootView.findViewById(id);
      if (ivChooseOwnerInfo1 == null) {
        break missingId;
      }

      id = R.id.iv_choose_super_hook;
      ImageView ivChooseSuperHook = rootView.findViewById(id);
      if (ivChooseSuperHook == null) {
        break missingId;
      }

      id = R.id.iv_choose_tansline;
      ImageView ivChooseTansline = rootView.findViewById(id);
      if (ivChooseTansline == null) {
        break missingId;
      }

      id = R.id.ll_assets_owner_info;
      LinearLayout llAssetsOwnerInfo = rootView.findViewById(id);
      if (llAssetsOwnerInfo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_changer_phy_paent;
      LinearLayout llChangerPhyPaent = rootView.findViewById(id);
      if (llChangerPhyPaent == null) {
        break missingId;
      }

      id = R.id.ll_changer_phy_paent_lable;
      TextView llChangerPhyPaentLable = rootView.findViewById(id);
      if (llChangerPhyPaentLable == null) {
        break missingId;
      }

      id = R.id.ll_line_info;
      LinearLayout llLineInfo = rootView.findViewById(id);
      if (llLineInfo == null) {
        break missingId;
      }

      id = R.id.ll_surper_hookpoint_parent;
      LinearLayout llSurperHookpointParent = rootView.findViewById(id);
      if (llSurperHookpointParent == null) {
        break missingId;
      }

      id = R.id.radio_owner;
      RadioGroup radioOwner = rootView.findViewById(id);
      if (radioOwner == null) {
        break missingId;
      }

      id = R.id.radio_owner_0;
      RadioButton radioOwner0 = rootView.findViewById(id);
      if (radioOwner0 == null) {
        break missingId;
      }

      id = R.id.radio_owner_1;
      RadioButton radioOwner1 = rootView.findViewById(id);
      if (radioOwner1 == null) {
        break missingId;
      }

      id = R.id.radio_switch_0;
      RadioButton radioSwitch0 = rootView.findViewById(id);
      if (radioSwitch0 == null) {
        break missingId;
      }

      id = R.id.radio_switch_1;
      RadioButton radioSwitch1 = rootView.findViewById(id);
      if (radioSwitch1 == null) {
        break missingId;
      }

      id = R.id.radio_switch_2;
      RadioButton radioSwitch2 = rootView.findViewById(id);
      if (radioSwitch2 == null) {
        break missingId;
      }

      id = R.id.radio_switch_3;
      RadioButton radioSwitch3 = rootView.findViewById(id);
      if (radioSwitch3 == null) {
        break missingId;
      }

      id = R.id.radio_switch_type;
      RadioGroup radioSwitchType = rootView.findViewById(id);
      if (radioSwitchType == null) {
        break missingId;
      }

      id = R.id.radio_type;
      RadioGroup radioType = rootView.findViewById(id);
      if (radioType == null) {
        break missingId;
      }

      id = R.id.radio_type_0;
      RadioButton radioType0 = rootView.findViewById(id);
      if (radioType0 == null) {
        break missingId;
      }

      id = R.id.radio_type_1;
      RadioButton radioType1 = rootView.findViewById(id);
      if (radioType1 == null) {
        break missingId;
      }

      id = R.id.rcyl_lines;
      ExpandRecyclerView rcylLines = rootView.findViewById(id);
      if (rcylLines == null) {
        break missingId;
      }

      id = R.id.rcyl_photos;
      ExpandRecyclerView rcylPhotos = rootView.findViewById(id);
      if (rcylPhotos == null) {
        break missingId;
      }

      // Cast here, after rcylPhotos but before the three TextView lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before a missing tv_copyright,
      // tv_super_hook or tv_tansline could be reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_super_hook;
      TextView tvSuperHook = rootView.findViewById(id);
      if (tvSuperHook == null) {
        break missingId;
      }

      id = R.id.tv_tansline;
      TextView tvTansline = rootView.findViewById(id);
      if (tvTansline == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Several neighbouring parameters share a
      // type (four Buttons, four CheckBoxes, seven EditTexts), so a swap would still compile but
      // bind the wrong view to a field. The cast rootView fills rootView_, and root fills the
      // public rootView field.
      return new ActivityPowerAddChangerBinding((ConstraintLayout) rootView, btnAddFlaw, btnDelete,
          btnSave, btnUpload, cbTypeFuse, cbTypeKnife, cbTypeOther, cbTypePillar,
          edtAssetsOwnerName, edtAssetsOwnerNumber, edtChangerRegionName, edtChangerRegionNumber,
          edtDesc, edtLocation, edtSwitchCount, binding_includeStatusBar, ivChooseOwnerInfo,
          ivChooseOwnerInfo1, ivChooseSuperHook, ivChooseTansline, llAssetsOwnerInfo, llBottom,
          llChangerPhyPaent, llChangerPhyPaentLable, llLineInfo, llSurperHookpointParent,
          radioOwner, radioOwner0, radioOwner1, radioSwitch0, radioSwitch1, radioSwitch2,
          radioSwitch3, radioSwitchType, radioType, radioType0, radioType1, rcylLines, rcylPhotos,
          root, tvCopyright, tvSuperHook, tvTansline);
    }
    // Only a break reaches here, with id holding the failed lookup. For example, if radio_switch_2
    // is absent, the four checks before it passed, id is R.id.radio_switch_2, and the message ends
    // with its name in package:id/radio_switch_2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
