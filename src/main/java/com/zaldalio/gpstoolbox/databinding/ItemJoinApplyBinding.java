/*
 * Holds typed references to the views of the item_join_apply layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds the agree, avatar, delete, icon and name views, then calls the private constructor,
 * so a binding exists only when all five were found. getRoot returns the row as a SwipeMenuView.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.SwipeMenuView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemJoinApplyBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to SwipeMenuView, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final SwipeMenuView rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only path to an instance, which keeps every public field non-null.
   */
  private ItemJoinApplyBinding(@NonNull SwipeMenuView rootView, @NonNull TextView btnAgree,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView tvDelete, @NonNull TextView tvIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.ivAvatar = ivAvatar;
    this.tvDelete = tvDelete;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeMenuView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater can take layout params from the
    // parent without adding the view; attaching happens below, and bind sees the same root either
    // way.
    View root = inflater.inflate(R.layout.item_join_apply, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinApplyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = (TextView) rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = (TextView) rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemJoinApplyBinding((SwipeMenuView) rootView, btnAgree, ivAvatar, tvDelete,
          tvIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
