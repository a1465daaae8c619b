/*
 * Inflates the item_member_data_edit layout and keeps references to its avatar image, switch, four
 * text views and root. inflate produces the view tree and bind collects the children into the
 * private constructor. One field, rlItem, is the root view itself rather than a child. Each view
 * other than the root is looked up and null-checked, so a finished instance never holds a null
 * view, and a missing ID ends in a NullPointerException naming it.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMemberDataEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final Switch swState;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  private ItemMemberDataEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull RelativeLayout rlItem, @NonNull Switch swState,
      @NonNull TextView tvHint, @NonNull TextView tvIcon, @NonNull TextView tvName,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlItem = rlItem;
    this.swState = swState;
    this.tvHint = tvHint;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberDataEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberDataEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating with false, so the value handed to bind is the
    // layout root, never parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_data_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberDataEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // rlItem is the root view itself, taken by a cast rather than a lookup. It needs no null
      // check and leaves id unchanged, and rlItem and getRoot() refer to the same object.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.sw_state;
      Switch swState = rootView.findViewById(id);
      if (swState == null) {
        break missingId;
      }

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

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Only reached once all five child lookups succeed. A root that is not a RelativeLayout
      // fails already at the cast that produces rlItem.
      return new ItemMemberDataEditBinding((RelativeLayout) rootView, ivAvatar, rlItem, swState,
          tvHint, tvIcon, tvName, tvState);
    }
    // id still holds the ID of the first view that was not found, and this resolves it to a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
