/*
 * Holds typed references to the views of the site_list_export_dialog layout: two check boxes, a
 * LinearLayout, a Spinner and an EditText under a RelativeLayout root. Either inflate overload
 * builds the layout and then hands its root to bind. bind finds each required view by id and
 * constructs the object only once all of them are present. A missing view ends binding with a
 * NullPointerException naming that view's resource, so a caller gets either a complete binding or
 * none.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class SiteListExportDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkAll;

  @NonNull
  public final CheckBox chkSelect;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final EditText text;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null.
   */
  private SiteListExportDialogBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkAll,
      @NonNull CheckBox chkSelect, @NonNull LinearLayout layoutCategory, @NonNull Spinner spinner1,
      @NonNull EditText text) {
    this.rootView = rootView;
    this.chkAll = chkAll;
    this.chkSelect = chkSelect;
    this.layoutCategory = layoutCategory;
    this.spinner1 = spinner1;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteListExportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteListExportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is left to the next step, so attachToParent true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.site_list_export_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteListExportDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still
    // holding the id being looked up. For example, if chkAll is found but chkSelect is not, the
    // message names chkSelect's resource.
    missingId: {
      id = R.id.chkAll;
      CheckBox chkAll = rootView.findViewById(id);
      if (chkAll == null) {
        break missingId;
      }

      id = R.id.chkSelect;
      CheckBox chkSelect = rootView.findViewById(id);
      if (chkSelect == null) {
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

      id = R.id.text;
      EditText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new SiteListExportDialogBinding((RelativeLayout) rootView, chkAll, chkSelect,
          layoutCategory, spinner1, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
