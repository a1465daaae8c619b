/*
 * Provides a holder for the item_bank_data layout, whose RelativeLayout root contains a check box,
 * an image view and five text views. The inflate overloads create the tree and delegate to bind,
 * which looks up each child by id, exposes the root a second time through the public root field,
 * and throws naming the first absent id. Callers read views from the fields rather than searching
 * the tree again.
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

public final class ItemBankDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbData;

  @NonNull
  public final ImageView ivImg;

  /**
   * Refers to the same RelativeLayout that getRoot returns; bind fills both from its one rootView
   * argument.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCardid;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTelephone;

  private ItemBankDataBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbData,
      @NonNull ImageView ivImg, @NonNull RelativeLayout root, @NonNull TextView tvAddress,
      @NonNull TextView tvCardid, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvTelephone) {
    this.rootView = rootView;
    this.cbData = cbData;
    this.ivImg = ivImg;
    this.root = root;
    this.tvAddress = tvAddress;
    this.tvCardid = tvCardid;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTelephone = tvTelephone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the inflater itself never attaches, so
    // the view is added to the parent exactly once, here.
    View root = inflater.inflate(R.layout.item_bank_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankDataBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cb_data;
      CheckBox cbData = rootView.findViewById(id);
      if (cbData == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The root field needs no lookup because it is the bound view itself, so no id is set here
      // and a failure at the next step still reports tv_address; a root that is not a
      // RelativeLayout throws ClassCastException before any text view is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cardid;
      TextView tvCardid = rootView.findViewById(id);
      if (tvCardid == null) {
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

      id = R.id.tv_telephone;
      TextView tvTelephone = rootView.findViewById(id);
      if (tvTelephone == null) {
        break missingId;
      }

      return new ItemBankDataBinding((RelativeLayout) rootView, cbData, ivImg, root, tvAddress,
          tvCardid, tvName, tvState, tvTelephone);
    }
    // getResourceName returns the full package:type/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
