/*
 * Inflates the item_member_select_or_no layout and keeps its avatar, an inner state container, a
 * switch, four text views and the root. inflate creates the tree and passes its root to bind,
 * which looks up each child by ID in a fixed order and builds the instance only after all are
 * found. rlItem is the root itself, while rlState is a separate child found by lookup. A missing
 * ID stops bind with a NullPointerException naming the first absent view.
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

public final class ItemMemberSelectOrNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlState;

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

  private ItemMemberSelectOrNoBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout rlState, @NonNull Switch swState, @NonNull TextView tvHint,
      @NonNull TextView tvIcon, @NonNull TextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlItem = rlItem;
    this.rlState = rlState;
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
  public static ItemMemberSelectOrNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; inserting the view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSelectOrNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the inflated layout's top view, and the manual addView attaches
    // it only on request. This requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_select_or_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSelectOrNoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // rlItem is the root cast to RelativeLayout rather than a looked-up child. It has no null
      // check and does not change id.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      // Unlike rlItem, rl_state is a child container and must be found by ID. A missing one stops
      // binding here with rl_state reported.
      id = R.id.rl_state;
      RelativeLayout rlState = rootView.findViewById(id);
      if (rlState == null) {
        break missingId;
      }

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

      // Reached once all seven looked-up views are non-null.
      return new ItemMemberSelectOrNoBinding((RelativeLayout) rootView, ivAvatar, rlItem, rlState,
          swState, tvHint, tvIcon, tvName, tvState);
    }
    // Converts the ID of the first missing view into its package:id/name form. If sw_state and
    // tv_state are both absent, only sw_state is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
