/*
 * Gives typed access to the avatar, switch and four text views of item_select_member, plus the
 * root under a second name. The inflate overloads build the RelativeLayout tree and pass it to
 * bind. bind fills each field by ID lookup, except rlItem, which is set to the root itself. It
 * returns a holder only if no lookup comes back null; otherwise it throws with the first missing
 * view's resource name.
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

public final class ItemSelectMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * rlItem is not looked up by ID. bind sets it to the root view, so it and getRoot return the
   * same RelativeLayout.
   */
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

  private ItemSelectMemberBinding(@NonNull RelativeLayout rootView,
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
  public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMemberBinding bind(@NonNull View rootView) {
    // Remember the ID of the first missing view so the error can name it.
    int id;
    missingId: {
      // The result is assigned to a RoundedImageView local, so a view with iv_avatar of any other
      // type throws ClassCastException at this line.
      RoundedImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        id = R.id.iv_avatar;
        break missingId;
      }
      // The cast comes right after the avatar check and before sw_state. A root that is not a
      // RelativeLayout throws ClassCastException even when sw_state or a later text view is also
      // missing.
      RelativeLayout rlItem = (RelativeLayout) rootView;
      Switch swState = rootView.findViewById(R.id.sw_state);
      if (swState == null) {
        id = R.id.sw_state;
        break missingId;
      }
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        id = R.id.tv_hint;
        break missingId;
      }
      TextView tvIcon = rootView.findViewById(R.id.tv_icon);
      if (tvIcon == null) {
        id = R.id.tv_icon;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvState = rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        id = R.id.tv_state;
        break missingId;
      }
      return new ItemSelectMemberBinding((RelativeLayout) rootView, ivAvatar, rlItem, swState,
          tvHint, tvIcon, tvName, tvState);
    }
    // Only one ID is reported per failure. With tv_hint and tv_state both absent, the message
    // names tv_hint because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
