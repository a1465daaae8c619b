/*
 * Binds the five views of the team_list_item layout, under a RelativeLayout root, to typed public
 * fields; the avatar is a RoundedImageView from the com.makeramen library. Either inflate overload
 * leads to bind, which checks the views in order and throws at the first missing one, so a
 * returned binding has no null fields.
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

public final class TeamListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the library's RoundedImageView, so the lookup in bind needs the view with that ID
   * to be of that class.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTipsNew;

  private TeamListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView tvIcon, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvTipsNew) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvIcon = tvIcon;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTipsNew = tvTipsNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new row is inflated detached and added to parent only on request; a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.team_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Checked last, so a layout lacking both tv_name and tv_tips_new is reported as missing
      // tv_name, since the first failure ends the search.
      id = R.id.tv_tips_new;
      TextView tvTipsNew = rootView.findViewById(id);
      if (tvTipsNew == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if bind is given a differently
      // typed view.
      return new TeamListItemBinding((RelativeLayout) rootView, ivAvatar, tvIcon, tvInfo, tvName,
          tvTipsNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
