/*
 * Binds the ten child views of the item_line_point layout to typed final fields under a
 * ConstraintLayout root: one choose checkbox, three images and six text views. Either inflate
 * overload passes the inflated tree to bind. bind checks the views in a fixed order and constructs
 * the binding only when all are present; otherwise it throws, naming the first absent id. Callers
 * reach single views through the fields and the whole row through getRoot.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemLinePointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbxChoose;

  @NonNull
  public final ImageView ivFavoriteCion;

  @NonNull
  public final ImageView ivHaveImgs;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is ever null.
   */
  private ItemLinePointBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbxChoose,
      @NonNull ImageView ivFavoriteCion, @NonNull ImageView ivHaveImgs, @NonNull ImageView ivIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvEdit, @NonNull TextView tvLocation,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbxChoose = cbxChoose;
    this.ivFavoriteCion = ivFavoriteCion;
    this.ivHaveImgs = ivHaveImgs;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvEdit = tvEdit;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinePointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to take layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the flag below decides attaching; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_line_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinePointBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break jumps straight past the return to the error path. id always holds the last id tried,
    // so it names the absent view; for example, if tv_time and tv_type are both absent, the block
    // stops at tv_time and the message names tv_time.
    missingId: {
      id = R.id.cbx_choose;
      // findViewById searches the root and its descendants; a view that has this id but another
      // type fails the cast with ClassCastException and never reaches the null check.
      CheckBox cbxChoose = (CheckBox) rootView.findViewById(id);
      if (cbxChoose == null) {
        break missingId;
      }

      id = R.id.iv_favorite_cion;
      ImageView ivFavoriteCion = (ImageView) rootView.findViewById(id);
      if (ivFavoriteCion == null) {
        break missingId;
      }

      id = R.id.iv_have_imgs;
      ImageView ivHaveImgs = (ImageView) rootView.findViewById(id);
      if (ivHaveImgs == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // bind accepts any view, so a root that is not a ConstraintLayout throws ClassCastException
      // here, after all ten lookups succeeded.
      return new ItemLinePointBinding((ConstraintLayout) rootView, cbxChoose, ivFavoriteCion,
          ivHaveImgs, ivIcon, tvDesc, tvEdit, tvLocation, tvTime, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
