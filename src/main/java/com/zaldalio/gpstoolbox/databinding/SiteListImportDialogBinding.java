/*
 * Gives typed access to the site_list_import_dialog views: three check boxes, a LinearLayout, a
 * Spinner and a TextView below a RelativeLayout root. inflate creates the tree from the layout and
 * delegates to bind. bind resolves the six views by id one after another and builds the binding
 * only after all of them resolve. The first absent id aborts with a NullPointerException carrying
 * its resource name, so a view the layout lacks breaks binding at runtime rather than leaving a
 * null field.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class SiteListImportDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkCharset;

  @NonNull
  public final CheckBox chkEmpty;

  @NonNull
  public final CheckBox chkOrigin;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final TextView txtEmptyTips;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private SiteListImportDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chkCharset, @NonNull CheckBox chkEmpty, @NonNull CheckBox chkOrigin,
      @NonNull LinearLayout layoutCategory, @NonNull Spinner spinner1,
      @NonNull TextView txtEmptyTips) {
    this.rootView = rootView;
    this.chkCharset = chkCharset;
    this.chkEmpty = chkEmpty;
    this.chkOrigin = chkOrigin;
    this.layoutCategory = layoutCategory;
    this.spinner1 = spinner1;
    this.txtEmptyTips = txtEmptyTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteListImportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteListImportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.site_list_import_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteListImportDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the checks below, so if several views are missing, only the
    // first one reached, starting from chkCharset, is reported.
    missingId: {
      id = R.id.chkCharset;
      CheckBox chkCharset = rootView.findViewById(id);
      if (chkCharset == null) {
        break missingId;
      }

      id = R.id.chkEmpty;
      CheckBox chkEmpty = rootView.findViewById(id);
      if (chkEmpty == null) {
        break missingId;
      }

      id = R.id.chkOrigin;
      CheckBox chkOrigin = rootView.findViewById(id);
      if (chkOrigin == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = rootView.findViewById(id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = rootView.findViewById(id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.txtEmptyTips;
      TextView txtEmptyTips = rootView.findViewById(id);
      if (txtEmptyTips == null) {
        break missingId;
      }

      // bind expects the root of this layout, a RelativeLayout; handing it any other view type
      // throws ClassCastException here.
      return new SiteListImportDialogBinding((RelativeLayout) rootView, chkCharset, chkEmpty,
          chkOrigin, layoutCategory, spinner1, txtEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
