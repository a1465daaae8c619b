/*
 * Wraps the inflated activity_power_add_switcher layout in typed final fields, including four
 * check boxes and a count field alongside the shared buttons, text fields, lists and status bar.
 * Both inflate overloads end in bind. bind looks up every required id in a fixed order, builds a
 * nested binding for the included status bar, and passes everything to the private constructor.
 * The first id that finds no view ends binding with a NullPointerException that names it. A
 * successful result therefore never holds a null field, and its root is a ConstraintLayout.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;
import com.lib.highvoltage.view.ExpandRecyclerView;

public final class ActivityPowerAddSwitcherBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a layout whose top view
   * has another type fails with ClassCastException.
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
   * The four type check boxes are stored independently. Binding neither reads nor sets their
   * checked state and does not link them to one another.
   */
  @NonNull
  public final CheckBox cbTypeFuse;

  @NonNull
  public final CheckBox cbTypeKnife;

  @NonNull
  public final CheckBox cbTypeOther;

  @NonNull
  public final CheckBox cbTypePillar;

  /**
   * Only the reference is stored. Reading or checking the entered text is left to the code that
   * uses this binding.
   */
  @NonNull
  public final EditText edtCount;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtNumber;

  /**
   * Holds a LayoutStatusBarPowerBinding built from the included view, so the status bar's own
   * widgets are reached through this nested object.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final ImageView ivChooseSuperHook;

  @NonNull
  public final ImageView ivChooseTansline;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLineInfo;

  /**
   * Both lists are declared as the project's ExpandRecyclerView. The layout must use that class
   * for these ids, or the generic findViewById assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandRecyclerView rcylLines;

  @NonNull
  public final ExpandRecyclerView rcylPhotos;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvSuperHook;

  @NonNull
  public final TextView tvTansline;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all lookups
   * have succeeded. The constructor itself stores references without checking them.
   */
  private ActivityPowerAddSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddFlaw, @NonNull Button btnDelete, @NonNull Button btnSave,
      @NonNull Button btnUpload, @NonNull CheckBox cbTypeFuse, @NonNull CheckBox cbTypeKnife,
      @NonNull CheckBox cbTypeOther, @NonNull CheckBox cbTypePillar, @NonNull EditText edtCount,
      @NonNull EditText edtDesc, @NonNull EditText edtLocation, @NonNull EditText edtNumber,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull ImageView ivChooseSuperHook,
      @NonNull ImageView ivChooseTansline, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llLineInfo, @NonNull ExpandRecyclerView rcylLines,
      @NonNull ExpandRecyclerView rcylPhotos, @NonNull TextView tvCopyright,
      @NonNull TextView tvSuperHook, @NonNull TextView tvTansline) {
    this.rootView = rootView;
    this.btnAddFlaw = btnAddFlaw;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnUpload = btnUpload;
    this.cbTypeFuse = cbTypeFuse;
    this.cbTypeKnife = cbTypeKnife;
    this.cbTypeOther = cbTypeOther;
    this.cbTypePillar = cbTypePillar;
    this.edtCount = edtCount;
    this.edtDesc = edtDesc;
    this.edtLocation = edtLocation;
    this.edtNumber = edtNumber;
    this.includeStatusBar = includeStatusBar;
    this.ivChooseSuperHook = ivChooseSuperHook;
    this.ivChooseTansline = ivChooseTansline;
    this.llBottom = llBottom;
    this.llLineInfo = llLineInfo;
    this.rcylLines = rcylLines;
    this.rcylPhotos = rcylPhotos;
    this.tvCopyright = tvCopyright;
    this.tvSuperHook = tvSuperHook;
    this.tvTansline = tvTansline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerAddSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The returned root is detached until the caller
    // adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerAddSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, because attaching here would make inflate
    // return the parent instead of the layout root that bind expects. The parent is still passed
    // so the inflater can create matching layout params.
    View root = inflater.inflate(R.layout.activity_power_add_switcher, parent, false);
    // attachToParent true requires a non-null parent. Otherwise addView runs on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerAddSwitcherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup writes its id before searching, so a break out of this labeled block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.btnAddFlaw;
      // findViewById checks rootView and then its descendants, returning the first view with the
      // id. A duplicated id binds whichever view comes first in that search.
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

      // The check boxes are looked up in the same fixed sequence as the other views, so only the
      // first absent one is reported. For example, if cb_type_knife and cb_type_pillar are both
      // missing, the error names cb_type_knife, and cb_type_other and cb_type_pillar are never
      // searched.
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

      id = R.id.edt_count;
      EditText edtCount = rootView.findViewById(id);
      if (edtCount == null) {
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

      id = R.id.edt_number;
      EditText edtNumber = rootView.findViewById(id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // Built after the null check, so the nested bind always receives the included view itself
      // and never null.
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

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

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_line_info;
      LinearLayout llLineInfo = rootView.findViewById(id);
      if (llLineInfo == null) {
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

      // Reached only after all lookups returned views. The cast of rootView happens here.
      return new ActivityPowerAddSwitcherBinding((ConstraintLayout) rootView, btnAddFlaw, btnDelete,
          btnSave, btnUpload, cbTypeFuse, cbTypeKnife, cbTypeOther, cbTypePillar, edtCount, edtDesc,
          edtLocation, edtNumber, binding_includeStatusBar, ivChooseSuperHook, ivChooseTansline,
          llBottom, llLineInfo, rcylLines, rcylPhotos, tvCopyright, tvSuperHook, tvTansline);
    }
    // Runs only after a break. If edt_count is the first missing view, id equals R.id.edt_count,
    // and getResourceName gives a name like <package>:id/edt_count, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
