/*
 * Wraps the views of the custom_dialog_layout resource in one object whose public fields give
 * typed access to a title, a message, a content area, a divider view and two buttons. Both inflate
 * overloads end in bind. bind looks up each child by id under the root and either builds the
 * binding or throws. A binding that is returned therefore has every field set. The root must be a
 * LinearLayout, because bind casts it to that type.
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

public final class CustomDialogLayoutBinding implements ViewBinding {
  /**
   * The root view that getRoot returns; every public field below is a descendant found under it by
   * id.
   */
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

  /**
   * Typed as plain View, so any view class may carry this id in the layout without breaking the
   * lookup.
   */
  @NonNull
  public final View viewSplit;

  private CustomDialogLayoutBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; callers attach it themselves, for example by passing getRoot() to a dialog.
   */
  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root can get matching layout params; attaching is
   * always left to the explicit addView call. If attachToParent is true and parent is null,
   * addView throws a NullPointerException.
   */
  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order inside the labeled block. The first null breaks out while id
   * still holds that view's id, so only the first missing view is reported even when several are
   * absent.
   */
  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewSplit;
      View viewSplit = rootView.findViewById(id);
      if (viewSplit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; this is a different
      // failure from the missing-id path below.
      return new CustomDialogLayoutBinding((LinearLayout) rootView, content, message,
          negativeButton, positiveButton, title, viewSplit);
    }
    // Example: if message is absent, id holds R.id.message, and getResourceName returns a
    // package:type/entry name ending in id/message, which becomes the tail of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
