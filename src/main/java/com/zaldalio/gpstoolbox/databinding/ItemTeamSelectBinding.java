/*
 * Wraps the item_team_select layout, a RelativeLayout root holding a check box, a RoundedImageView
 * from the roundedimageview library and a text view. Both inflate overloads go through bind, which
 * resolves the three children by id in a fixed order. It returns a holder only when all three
 * exist; otherwise it throws with the resource name of the first absent one.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTeamSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbName;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvIcon;

  /**
   * Reached only from bind, so every field is non-null once a holder exists.
   */
  private ItemTeamSelectBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbName,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView tvIcon) {
    this.rootView = rootView;
    this.cbName = cbName;
    this.ivAvatar = ivAvatar;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the item root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_team_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cb_name;
      CheckBox cbName = rootView.findViewById(id);
      if (cbName == null) {
        // Example: if cb_name is absent, id still holds R.id.cb_name, so the message names it even
        // when later views are also missing.
        break missingId;
      }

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

      return new ItemTeamSelectBinding((RelativeLayout) rootView, cbName, ivAvatar, tvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
