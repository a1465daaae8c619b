/*
 * Holds typed references to the x_item_vip layout, which is a CardView root with two ImageViews
 * and eight TextViews. The inflate overloads build the view tree and pass its root to bind. bind
 * resolves each child by id in a fixed order, then either returns a complete holder or throws
 * naming the first id it could not resolve. bind may also be used on an already-inflated root,
 * which must be a CardView.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/** A view Binding object can inflate an XML layout. */
public final class XItemVipBinding implements ViewBinding {
  /**
   * Same object as cardView, since bind passes the root view for both parameters.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A second public reference to the root view; callers reach the root either here or through
   * getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNotAd;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvSeason;

  @NonNull
  public final TextView tvVipActivity;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipName;

  /**
   * Private, so instances come only from bind, which passes all twelve arguments only after every
   * lookup succeeded.
   */
  private XItemVipBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivNotAd, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountValue, @NonNull TextView tvExperience,
      @NonNull TextView tvOperation, @NonNull TextView tvSeason, @NonNull TextView tvVipActivity,
      @NonNull TextView tvVipDesc, @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivIcon = ivIcon;
    this.ivNotAd = ivNotAd;
    this.tvAmount = tvAmount;
    this.tvAmountValue = tvAmountValue;
    this.tvExperience = tvExperience;
    this.tvOperation = tvOperation;
    this.tvSeason = tvSeason;
    this.tvVipActivity = tvVipActivity;
    this.tvVipDesc = tvVipDesc;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, while a given parent
    // still supplies layout params. Attaching, if asked for, is done afterward and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.x_item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XItemVipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException instead
      // of the missing-view error.
      CardView cardView = (CardView) rootView;

      // Lookups run in this order, and the order decides which id is reported when several are
      // missing.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_not_ad;
      ImageView ivNotAd = rootView.findViewById(id);
      if (ivNotAd == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      TextView tvAmountValue = rootView.findViewById(id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = rootView.findViewById(id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_season;
      TextView tvSeason = rootView.findViewById(id);
      if (tvSeason == null) {
        break missingId;
      }

      id = R.id.tv_vip_activity;
      TextView tvVipActivity = rootView.findViewById(id);
      if (tvVipActivity == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = rootView.findViewById(id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = rootView.findViewById(id);
      if (tvVipName == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned views.
      return new XItemVipBinding((CardView) rootView, cardView, ivIcon, ivNotAd, tvAmount,
          tvAmountValue, tvExperience, tvOperation, tvSeason, tvVipActivity, tvVipDesc, tvVipName);
    }
    // id is the id of the failed lookup; getResourceName turns it into a full resource name, such
    // as one ending in tv_season, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
