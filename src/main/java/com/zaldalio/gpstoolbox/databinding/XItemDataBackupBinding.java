/*
 * Gives typed access to the five child views of the x_item_data_backup layout: two ImageViews, a
 * plain divider View and two TextViews under a ConstraintLayout root. Both inflate overloads end
 * in bind. bind checks the children by id in a fixed order and builds the binding only when all
 * are present. The result keeps final references to exactly those views.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class XItemDataBackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineBottomSplit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private XItemDataBackupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFileIcon,
      @NonNull ImageView ivSelect, @NonNull View lineBottomSplit, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.ivSelect = ivSelect;
    this.lineBottomSplit = lineBottomSplit;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XItemDataBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XItemDataBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, and the optional
    // attach happens by hand just after.
    View root = inflater.inflate(R.layout.x_item_data_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XItemDataBackupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // id is set before every lookup so it still names the failing view after a break.
      id = R.id.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line_bottom_split;
      View lineBottomSplit = rootView.findViewById(id);
      if (lineBottomSplit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all five lookups and then fails at this cast
      // with ClassCastException.
      return new XItemDataBackupBinding((ConstraintLayout) rootView, ivFileIcon, ivSelect,
          lineBottomSplit, tvDesc, tvName);
    }
    // For example, with iv_file_icon and iv_select found but line_bottom_split absent, id holds
    // R.id.line_bottom_split, and the message ends in a name of the form
    // package:id/line_bottom_split.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
