/*
 * Binds the two EditText fields of the textinput_dialog layout, whose root is a ScrollView, to
 * typed public fields. Both inflate overloads lead to bind, which checks text and then txtId and
 * throws on the first one missing, so a returned binding never holds a null field.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class TextinputDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText text;

  @NonNull
  public final EditText txtId;

  private TextinputDialogBinding(@NonNull ScrollView rootView, @NonNull EditText text,
      @NonNull EditText txtId) {
    this.rootView = rootView;
    this.text = text;
    this.txtId = txtId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextinputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextinputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the new ScrollView is added to parent only when attachToParent is true,
    // and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.textinput_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextinputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.text;
      EditText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txtId;
      EditText txtId = rootView.findViewById(id);
      if (txtId == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is handed a view that is not a
      // ScrollView.
      return new TextinputDialogBinding((ScrollView) rootView, text, txtId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
