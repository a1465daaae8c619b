/*
 * Gives typed access to the activity_add_line layout, a LinearLayout holding a save button and two
 * text fields, so callers skip repeated ID lookups. Either inflate overload ends in bind, which
 * finds each required view under the root and only then builds the binding. A missing view or a
 * root of another type fails inside bind, not later when a field is used.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityAddLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editNumber;

  private ActivityAddLineBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText editName, @NonNull EditText editNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editName = editName;
    this.editNumber = editNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no LayoutParams from a container and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself rather than the parent, which
    // is what bind needs. Attaching is done by the addView below, so a caller passing true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editNumber;
      EditText editNumber = rootView.findViewById(id);
      if (editNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddLineBinding((LinearLayout) rootView, btnSave, editName, editNumber);
    }
    // Reached only through a break, so id still holds the ID of the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
