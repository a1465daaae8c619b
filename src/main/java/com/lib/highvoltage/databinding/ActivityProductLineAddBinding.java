/*
 * Binds the views of the activity_product_line_add layout, whose root must be a ConstraintLayout,
 * to typed final fields. inflate creates the hierarchy and hands its root to bind. bind looks up
 * eleven required ids in order, wraps the included status bar in LayoutStatusBarPowerBinding and
 * builds the binding through the private constructor. A missing id ends bind with a
 * NullPointerException naming that id, so a returned instance has every field set.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ActivityProductLineAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * btnPlus and btnReduce are typed as TextView, so any TextView or subclass under btn_plus and
   * btn_reduce is accepted, while btnDelete and btnSave must be Button instances.
   */
  @NonNull
  public final TextView btnPlus;

  @NonNull
  public final TextView btnReduce;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtLineLevel;

  @NonNull
  public final EditText edtLineName;

  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvLineColor;

  @NonNull
  public final TextView tvLineWidth;

  private ActivityProductLineAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDelete,
      @NonNull TextView btnPlus, @NonNull TextView btnReduce, @NonNull Button btnSave,
      @NonNull EditText edtLineLevel, @NonNull EditText edtLineName,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull LinearLayout llBottom,
      @NonNull TextView tvCopyright, @NonNull TextView tvLineColor, @NonNull TextView tvLineWidth) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPlus = btnPlus;
    this.btnReduce = btnReduce;
    this.btnSave = btnSave;
    this.edtLineLevel = edtLineLevel;
    this.edtLineName = edtLineName;
    this.includeStatusBar = includeStatusBar;
    this.llBottom = llBottom;
    this.tvCopyright = tvCopyright;
    this.tvLineColor = tvLineColor;
    this.tvLineWidth = tvLineWidth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductLineAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductLineAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's own root, which bind
    // casts to ConstraintLayout. Attaching, when requested, happens on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_product_line_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductLineAddBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order, and the first null leaves the labeled block with id naming
    // that view. For example, if edt_line_name is absent, the include, ll_bottom and later text
    // views are never searched.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      TextView btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btn_reduce;
      TextView btnReduce = rootView.findViewById(id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_line_level;
      EditText edtLineLevel = rootView.findViewById(id);
      if (edtLineLevel == null) {
        break missingId;
      }

      id = R.id.edt_line_name;
      EditText edtLineName = rootView.findViewById(id);
      if (edtLineName == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // The status bar is stored as a nested binding built from the view found under
      // include_status_bar, not as a raw View.
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_line_color;
      TextView tvLineColor = rootView.findViewById(id);
      if (tvLineColor == null) {
        break missingId;
      }

      id = R.id.tv_line_width;
      TextView tvLineWidth = rootView.findViewById(id);
      if (tvLineWidth == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if rootView is not a ConstraintLayout, even
      // after every lookup has succeeded.
      return new ActivityProductLineAddBinding((ConstraintLayout) rootView, btnDelete, btnPlus,
          btnReduce, btnSave, edtLineLevel, edtLineName, binding_includeStatusBar, llBottom,
          tvCopyright, tvLineColor, tvLineWidth);
    }
    // getResourceName yields the package-qualified name, for example one ending in
    // id/tv_line_width, and the exception message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
