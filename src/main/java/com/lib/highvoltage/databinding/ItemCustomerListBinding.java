/*
 * Binds the seven views of the item_customer_list layout (a CheckBox, an ImageView and five
 * TextViews) to public final fields of one holder whose root is a ConstraintLayout. Both inflate
 * overloads funnel into bind, so every instance has passed the same lookup. The one-argument form
 * delegates with no parent.
 */
package com.lib.highvoltage.databinding;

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

import com.lib.highvoltage.R;

public final class ItemCustomerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbxChoose;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvMeterNumber;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTitle;

  private ItemCustomerListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbxChoose,
      @NonNull ImageView ivSetting, @NonNull TextView tvMeterNumber, @NonNull TextView tvMobile,
      @NonNull TextView tvNumber, @NonNull TextView tvTel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbxChoose = cbxChoose;
    this.ivSetting = ivSetting;
    this.tvMeterNumber = tvMeterNumber;
    this.tvMobile = tvMobile;
    this.tvNumber = tvNumber;
    this.tvTel = tvTel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is done
    // separately so bind always receives the inflated root, not the container.
    View root = inflater.inflate(R.layout.item_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss: if both tv_mobile and tv_tel were
      // absent, the exception would name only tv_mobile.
      id = R.id.cbx_choose;
      CheckBox cbxChoose = rootView.findViewById(id);
      if (cbxChoose == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_meter_number;
      TextView tvMeterNumber = rootView.findViewById(id);
      if (tvMeterNumber == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; a view of another type passed
      // to bind throws ClassCastException here.
      return new ItemCustomerListBinding((ConstraintLayout) rootView, cbxChoose, ivSetting,
          tvMeterNumber, tvMobile, tvNumber, tvTel, tvTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message shows
    // a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
