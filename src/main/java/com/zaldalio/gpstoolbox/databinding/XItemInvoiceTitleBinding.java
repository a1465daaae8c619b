/*
 * Binds the x_item_invoice_title layout, whose root is a SwipeMenuView, to typed fields. Either
 * inflate overload inflates the layout and passes its root to bind. bind finds seven required
 * children by ID and reuses the root itself as swipeMenuView, so getRoot and swipeMenuView return
 * the same object. A missing child ends bind with a NullPointerException naming that ID, and a
 * root of another type ends it with a ClassCastException.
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
import com.zaldalio.gpstoolbox.view.SwipeMenuView;

public final class XItemInvoiceTitleBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Holds the same object as rootView, because bind stores the cast root here instead of looking
   * it up by ID.
   */
  @NonNull
  public final SwipeMenuView swipeMenuView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIsDefault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSettingDefault;

  private XItemInvoiceTitleBinding(@NonNull SwipeMenuView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivArrow,
      @NonNull SwipeMenuView swipeMenuView, @NonNull TextView tvDelete, @NonNull TextView tvDesc,
      @NonNull TextView tvIsDefault, @NonNull TextView tvName, @NonNull TextView tvSettingDefault) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivArrow = ivArrow;
    this.swipeMenuView = swipeMenuView;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvIsDefault = tvIsDefault;
    this.tvName = tvName;
    this.tvSettingDefault = tvSettingDefault;
  }

  @Override
  @NonNull
  public SwipeMenuView getRoot() {
    return rootView;
  }

  @NonNull
  public static XItemInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XItemInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the SwipeMenuView root and not the parent.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.x_item_invoice_title, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XItemInvoiceTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null lookup breaks out with id still set to that view's ID. For example, a
      // layout lacking iv_arrow stops at the second step, and the later views are never searched.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // The swipe menu view is the root view itself
      SwipeMenuView swipeMenuView = (SwipeMenuView) rootView;

      // The root has already been cast by this point, so the order of failures is fixed. A missing
      // content_layout or iv_arrow is reported first. Otherwise, a root that is not a
      // SwipeMenuView throws a ClassCastException before tv_delete is searched.
      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_is_default;
      TextView tvIsDefault = rootView.findViewById(id);
      if (tvIsDefault == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_setting_default;
      TextView tvSettingDefault = rootView.findViewById(id);
      if (tvSettingDefault == null) {
        break missingId;
      }

      // The root is cast a second time here, and this cast cannot fail because the same cast
      // already succeeded above.
      return new XItemInvoiceTitleBinding((SwipeMenuView) rootView, contentLayout, ivArrow,
          swipeMenuView, tvDelete, tvDesc, tvIsDefault, tvName, tvSettingDefault);
    }
    // getResourceName gives "package:type/entry", e.g. "com.zaldalio.gpstoolbox:id/tv_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
