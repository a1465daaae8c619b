/*
 * Binds dialog_progress_msg: a RelativeLayout root with a ProgressBar, error and success
 * ImageViews, a Guideline and a description TextView. bind resolves all five children once. Code
 * holding the binding can then switch between the progress bar and the two icons and set
 * tvDescription without repeated lookups. Every field is final and non-null once an instance
 * exists.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class DialogProgressMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView errIcon;

  /**
   * Guideline is a View subclass, so it is found and required like any other child; a layout
   * without the guideline ID fails to bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView tvDescription;

  private DialogProgressMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView errIcon,
      @NonNull Guideline guideline, @NonNull ProgressBar progressBar,
      @NonNull ImageView successIcon, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.errIcon = errIcon;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.successIcon = successIcon;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; if attachToParent is true, the addView below does it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_progress_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order err_icon, guideline, progressBar, success_icon, tv_description. For
    // example, if success_icon and tv_description are both absent, the three earlier checks pass,
    // id becomes R.id.success_icon, and only that name is reported.
    missingId: {
      ImageView errIcon = rootView.findViewById(R.id.err_icon);
      if (errIcon == null) {
        id = R.id.err_icon;
        break missingId;
      }
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      ImageView successIcon = rootView.findViewById(R.id.success_icon);
      if (successIcon == null) {
        id = R.id.success_icon;
        break missingId;
      }
      TextView tvDescription = rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        id = R.id.tv_description;
        break missingId;
      }
      // The root must be a RelativeLayout for this cast to succeed; a missing child is reported
      // before the cast is ever tried.
      return new DialogProgressMsgBinding((RelativeLayout) rootView, errIcon, guideline,
          progressBar, successIcon, tvDescription);
    }
    // The resource name replaces the bare integer ID, so the message states which entry in the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
