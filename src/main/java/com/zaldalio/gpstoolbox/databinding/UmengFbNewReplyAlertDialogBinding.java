/*
 * Wraps a dialog layout whose root is a LinearLayout and exposes no child views, so the binding
 * carries only the root. inflate builds the tree, and bind wraps it without any id lookups.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class UmengFbNewReplyAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UmengFbNewReplyAlertDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbNewReplyAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbNewReplyAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.umeng_fb_new_reply_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbNewReplyAlertDialogBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so this null check is the only validation. A null argument
    // raises NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new UmengFbNewReplyAlertDialogBinding((LinearLayout) rootView);
  }
}
