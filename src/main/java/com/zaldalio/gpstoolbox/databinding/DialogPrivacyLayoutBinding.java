/*
 * Binds the dialog_privacy_layout tree: a LinearLayout root holding a content RelativeLayout,
 * title and message TextViews, positive and negative buttons, and a split view. inflate creates
 * the tree, and bind looks up each child once and stores it in a final field. An instance is
 * returned only when all six lookups succeed, so dialog code can wire the two buttons and set the
 * text without null checks.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class DialogPrivacyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewSplit;

  /**
   * Reachable only from bind, which passes the root and the six found children in declaration
   * order.
   */
  private DialogPrivacyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout content, @NonNull TextView message, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull TextView title, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.content = content;
    this.message = message;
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
  public static DialogPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView yields the same tree as attaching
    // during inflation. This way the method always has the inflated root itself to pass to bind.
    View root = inflater.inflate(R.layout.dialog_privacy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup is followed by its own null check, so the first missing ID wins. For example, a
    // layout without message or viewSplit stops at message, and the message ends in id/message.
    missingId: {
      RelativeLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        id = R.id.message;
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
      // By this point every local is non-null. The root cast assumes the layout's top element is a
      // LinearLayout.
      return new DialogPrivacyLayoutBinding((LinearLayout) rootView, content, message,
          negativeButton, positiveButton, title, viewSplit);
    }
    // The exception is a NullPointerException carrying the missing view's resource name, not a
    // resource-specific exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
