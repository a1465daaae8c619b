/*
 * Inflates the item_member_py layout and keeps its rounded avatar image, three text views and the
 * root. inflate creates the tree and bind looks up each child by ID, then builds the instance
 * through the private constructor. The rlItem field is the root RelativeLayout itself. Because
 * every looked-up view is null-checked first, a returned binding has no null fields, and a layout
 * lacking one of the IDs ends in a NullPointerException.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMemberPyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  private ItemMemberPyBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvHint, @NonNull TextView tvIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlItem = rlItem;
    this.tvHint = tvHint;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflating with false means bind receives the layout root, not the
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_member_py, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Not a lookup: the root itself serves as rlItem, so this step sets no id and has no null
      // check. rlItem and getRoot() return one object.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when iv_avatar, tv_hint, tv_icon and tv_name were all found.
      return new ItemMemberPyBinding((RelativeLayout) rootView, ivAvatar, rlItem, tvHint, tvIcon,
          tvName);
    }
    // id holds whichever ID failed last before the break, for example tv_icon's. getResourceName
    // converts it to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
