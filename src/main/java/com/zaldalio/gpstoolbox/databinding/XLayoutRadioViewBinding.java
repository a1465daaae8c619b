/*
 * Binds a layout that pairs an EditText with a RadioButton under a LinearLayout root. inflate
 * inflates R.layout.x_layout_radio_view and passes the root to bind, which finds both views by ID
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class XLayoutRadioViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRadioEdit;

  @NonNull
  public final RadioButton rbRadioTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked both
   * views for null.
   */
  private XLayoutRadioViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etRadioEdit,
      @NonNull RadioButton rbRadioTitle) {
    this.rootView = rootView;
    this.etRadioEdit = etRadioEdit;
    this.rbRadioTitle = rbRadioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XLayoutRadioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XLayoutRadioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent only decides whether addView runs afterwards,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.x_layout_radio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XLayoutRadioViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // The two lookups run in field order, and id keeps the ID of the current one so that the error
    // below can name it.
    missingId: {
      id = R.id.et_radio_edit;
      EditText etRadioEdit = rootView.findViewById(id);
      if (etRadioEdit == null) {
        break missingId;
      }

      id = R.id.rb_radio_title;
      RadioButton rbRadioTitle = rootView.findViewById(id);
      if (rbRadioTitle == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing view is reported before a wrong root type
      // would throw a ClassCastException.
      return new XLayoutRadioViewBinding((LinearLayout) rootView, etRadioEdit, rbRadioTitle);
    }
    // getResourceName converts the failing numeric ID into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
