/*
 * Binds the children of the item_manage_member layout to typed fields beneath a RelativeLayout
 * root: a checkbox, the avatar and edit images, and four text views. The rlItem field is not
 * looked up; it refers to the root itself. Either inflate overload ends in bind, which builds the
 * binding only when every looked-up child exists. A missing child raises a NullPointerException
 * that names it.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemManageMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbMember;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Holds the same object as rootView, so rlItem and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after every lookup succeeded, so all fields are non-null.
   */
  private ItemManageMemberBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbMember,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivEdit,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvDelete, @NonNull TextView tvHint,
      @NonNull TextView tvIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbMember = cbMember;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.rlItem = rlItem;
    this.tvDelete = tvDelete;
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
  public static ItemManageMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the flag below adds the view and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.item_manage_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageMemberBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so on a break it names the absent view; for example, if
    // tv_hint and tv_name are both absent, the block stops at tv_hint.
    missingId: {
      id = R.id.cb_member;
      CheckBox cbMember = (CheckBox) rootView.findViewById(id);
      if (cbMember == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      // The item container is the root view itself.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      // Assigning rlItem did not touch id; from here on it names tv_delete, so a missing delete
      // view is reported under its own id.
      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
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

      // rootView is cast to RelativeLayout a second time here; a root of another type would
      // already have thrown ClassCastException when rlItem was assigned.
      return new ItemManageMemberBinding((RelativeLayout) rootView, cbMember, ivAvatar, ivEdit,
          rlItem, tvDelete, tvHint, tvIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
