/*
 * Gives typed access to the three EditText fields (location, memo, name) of the alert_dialog_add
 * layout, whose root is a LinearLayout. Instances come only from bind, which looks up each field
 * by ID after inflate has built the tree and optionally attached it.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class AlertDialogAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editLocation;

  @NonNull
  public final EditText editMemo;

  @NonNull
  public final EditText editName;

  private AlertDialogAddBinding(@NonNull LinearLayout rootView, @NonNull EditText editLocation,
      @NonNull EditText editMemo, @NonNull EditText editName) {
    this.rootView = rootView;
    this.editLocation = editLocation;
    this.editMemo = editMemo;
    this.editName = editName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating so the returned view is the layout root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.alert_dialog_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    missingId: {
      id = R.id.editLocation;
      // findViewById searches rootView and its descendants. A view found under this ID that is not
      // an EditText fails the assignment with ClassCastException.
      EditText editLocation = rootView.findViewById(id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.editMemo;
      EditText editMemo = rootView.findViewById(id);
      if (editMemo == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      return new AlertDialogAddBinding((LinearLayout) rootView, editLocation, editMemo, editName);
    }
    // For example, if editMemo is absent, id still holds R.id.editMemo here, so the message names
    // that resource, and editName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
