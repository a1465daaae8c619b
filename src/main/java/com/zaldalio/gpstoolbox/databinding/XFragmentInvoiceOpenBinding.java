/*
 * Binds the x_fragment_invoice_open layout to typed fields; its top ConstraintLayout holds an
 * LRecyclerView, a TitleView and six TextViews. inflate creates the layout and hands its top view
 * to bind. bind looks up eight ids in order and either builds the binding with all of them or
 * throws for the first id it cannot find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class XFragmentInvoiceOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LRecyclerView from an outside library package. The element under recycler_view must
   * be that class or a subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final LRecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInvoiced;

  @NonNull
  public final TextView tvNotInvoiced;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTopTips;

  private XFragmentInvoiceOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LRecyclerView recyclerView, @NonNull TitleView titleView, @NonNull TextView tvAll,
      @NonNull TextView tvConfirm, @NonNull TextView tvInvoiced, @NonNull TextView tvNotInvoiced,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTopTips) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvAll = tvAll;
    this.tvConfirm = tvConfirm;
    this.tvInvoiced = tvInvoiced;
    this.tvNotInvoiced = tvNotInvoiced;
    this.tvSelectAll = tvSelectAll;
    this.tvTopTips = tvTopTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XFragmentInvoiceOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XFragmentInvoiceOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the new top view, not parent; with true, the returned
    // view would be parent and bind would treat parent as the root.
    View root = inflater.inflate(R.layout.x_fragment_invoice_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XFragmentInvoiceOpenBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here with id still set to that view. For instance, if
    // tv_invoiced (the 5th of 8) is absent, tv_not_invoiced, tv_select_all and tv_top_tips are
    // never searched.
    missingId: {
      id = R.id.recycler_view;
      LRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_invoiced;
      TextView tvInvoiced = rootView.findViewById(id);
      if (tvInvoiced == null) {
        break missingId;
      }

      id = R.id.tv_not_invoiced;
      TextView tvNotInvoiced = rootView.findViewById(id);
      if (tvNotInvoiced == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = rootView.findViewById(id);
      if (tvTopTips == null) {
        break missingId;
      }

      // Every field is non-null at this point; the cast requires the top view to be a
      // ConstraintLayout.
      return new XFragmentInvoiceOpenBinding((ConstraintLayout) rootView, recyclerView, titleView,
          tvAll, tvConfirm, tvInvoiced, tvNotInvoiced, tvSelectAll, tvTopTips);
    }
    // The resource name of the first absent id is appended to the message, so the exception states
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
