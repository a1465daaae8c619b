/*
 * Binds the dialog_input_layout tree to seven typed view fields plus its LinearLayout root, so
 * dialog code can reach the input field, title, both buttons, cancel image and divider directly.
 * Either inflate overload or a direct call to bind leads to the same lookup. The lookup runs once
 * and stores every view in a final field, so the binding never queries the tree again.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class DialogInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewSplit;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already confirmed that every argument is non-null.
   */
  private DialogInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout content,
      @NonNull EditText edtInput, @NonNull ImageView ivCancel, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull TextView title, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.content = content;
    this.edtInput = edtInput;
    this.ivCancel = ivCancel;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_width and layout_height attributes on the root have no parent
    // to build parameters from, so the caller sizes it when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in the order listed, so when several IDs are missing the exception
    // reports only the first. For example, with content present but edt_input and title both
    // absent, id becomes R.id.edt_input and the message ends in id/edt_input.
    missingId: {
      RelativeLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      EditText edtInput = rootView.findViewById(R.id.edt_input);
      if (edtInput == null) {
        id = R.id.edt_input;
        break missingId;
      }
      ImageView ivCancel = rootView.findViewById(R.id.iv_cancel);
      if (ivCancel == null) {
        id = R.id.iv_cancel;
        break missingId;
      }
      Button negativeButton = rootView.findViewById(R.id.negativeButton);
      if (negativeButton == null) {
        id = R.id.negativeButton;
        break missingId;
      }
      Button positiveButton = rootView.findViewById(R.id.positiveButton);
      if (positiveButton == null) {
        id = R.id.positiveButton;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      View viewSplit = rootView.findViewById(R.id.viewSplit);
      if (viewSplit == null) {
        id = R.id.viewSplit;
        break missingId;
      }
      // The cast assumes the inflated root is a LinearLayout; binding a view of another type
      // throws ClassCastException here even when every child was found.
      return new DialogInputLayoutBinding((LinearLayout) rootView, content, edtInput, ivCancel,
          negativeButton, positiveButton, title, viewSplit);
    }
    // getResourceName turns the numeric ID into a package:type/entry string so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
