/*
 * Holds the views of the input popup layout under a root ConstraintLayout: title and warning
 * texts, an EditText, a close icon, three item texts (left, center, right) and three plain View
 * divider lines. Both inflate overloads end in bind, which finds all ten child views or throws, so
 * every public field is non-null once an instance exists. The constructor is private, so inflate
 * and bind are the only ways to build one.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class PopwindowInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * driverLine, itemDriverCenterRight and itemDriverLeftCenter are exposed as plain View, so
   * callers get no widget-specific methods on them.
   */
  @NonNull
  public final View driverLine;

  @NonNull
  public final EditText editText;

  @NonNull
  public final View itemDriverCenterRight;

  @NonNull
  public final View itemDriverLeftCenter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvItemCenter;

  @NonNull
  public final TextView tvItemLeft;

  @NonNull
  public final TextView tvItemRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarn;

  private PopwindowInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View driverLine, @NonNull EditText editText,
      @NonNull View itemDriverCenterRight, @NonNull View itemDriverLeftCenter,
      @NonNull ImageView ivClose, @NonNull TextView tvItemCenter, @NonNull TextView tvItemLeft,
      @NonNull TextView tvItemRight, @NonNull TextView tvTitle, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.driverLine = driverLine;
    this.editText = editText;
    this.itemDriverCenterRight = itemDriverCenterRight;
    this.itemDriverLeftCenter = itemDriverLeftCenter;
    this.ivClose = ivClose;
    this.tvItemCenter = tvItemCenter;
    this.tvItemLeft = tvItemLeft;
    this.tvItemRight = tvItemRight;
    this.tvTitle = tvTitle;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root the parent's layout params yet returns
    // the root rather than the parent, and bind needs the root. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.popwindow_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowInputDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the view that was not
    // found. Lookups run in the order listed, so only the first missing view is reported: if both
    // tv_title and tv_warn are absent, the message names tv_title.
    missingId: {
      id = R.id.driver_line;
      View driverLine = rootView.findViewById(id);
      if (driverLine == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.item_driver_center_right;
      View itemDriverCenterRight = rootView.findViewById(id);
      if (itemDriverCenterRight == null) {
        break missingId;
      }

      id = R.id.item_driver_left_center;
      View itemDriverLeftCenter = rootView.findViewById(id);
      if (itemDriverLeftCenter == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_item_center;
      TextView tvItemCenter = rootView.findViewById(id);
      if (tvItemCenter == null) {
        break missingId;
      }

      id = R.id.tv_item_left;
      TextView tvItemLeft = rootView.findViewById(id);
      if (tvItemLeft == null) {
        break missingId;
      }

      id = R.id.tv_item_right;
      TextView tvItemRight = rootView.findViewById(id);
      if (tvItemRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = rootView.findViewById(id);
      if (tvWarn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PopwindowInputDialogBinding((ConstraintLayout) rootView, driverLine, editText,
          itemDriverCenterRight, itemDriverLeftCenter, ivClose, tvItemCenter, tvItemLeft,
          tvItemRight, tvTitle, tvWarn);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
