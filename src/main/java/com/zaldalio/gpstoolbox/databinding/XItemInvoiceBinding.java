/*
 * Binds the x_item_invoice layout's views to typed fields. Either inflate overload inflates the
 * layout and passes its root to bind, which finds seven required child views by ID and builds the
 * holder, or throws if any of them is absent. Callers then read the public fields and getRoot
 * instead of searching the view tree again. The root must be a ConstraintLayout, because bind
 * casts it.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class XItemInvoiceBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts the root to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDownloadInvoice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaymentTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVipType;

  private XItemInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvAmount, @NonNull TextView tvDownloadInvoice, @NonNull TextView tvName,
      @NonNull TextView tvPaymentTime, @NonNull TextView tvStatus, @NonNull TextView tvVipType) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvAmount = tvAmount;
    this.tvDownloadInvoice = tvDownloadInvoice;
    this.tvName = tvName;
    this.tvPaymentTime = tvPaymentTime;
    this.tvStatus = tvStatus;
    this.tvVipType = tvVipType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the view comes back unattached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. When a parent is given, it only supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.x_item_invoice, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XItemInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so the exception names the first missing view, e.g. "Missing
    // required view with ID: com.zaldalio.gpstoolbox:id/tv_amount".
    missingId: {
      // The lookups run in this order, and the first one that returns null breaks out of the
      // block, skipping the remaining lookups and the return.
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_download_invoice;
      TextView tvDownloadInvoice = rootView.findViewById(id);
      if (tvDownloadInvoice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_payment_time;
      TextView tvPaymentTime = rootView.findViewById(id);
      if (tvPaymentTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_vip_type;
      TextView tvVipType = rootView.findViewById(id);
      if (tvVipType == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, so every field passed here is non-null.
      return new XItemInvoiceBinding((ConstraintLayout) rootView, ivSelect, tvAmount,
          tvDownloadInvoice, tvName, tvPaymentTime, tvStatus, tvVipType);
    }
    // Reached only through a break, and getResourceName turns the failing ID into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
