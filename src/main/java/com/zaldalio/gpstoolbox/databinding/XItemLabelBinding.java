/*
 * Binds the x_item_label layout, whose root is a LinearLayout, to eight typed child views. Either
 * inflate overload inflates the layout and hands its root to bind. bind finds each child by ID in
 * a fixed order and stops with a NullPointerException naming the first ID it cannot find. Two
 * children, headerTransparentView and vLine, are held only as plain View.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class XItemLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as View, so bind accepts whatever view class carries this ID, and callers must cast it
   * themselves to use anything more specific.
   */
  @NonNull
  public final View headerTransparentView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTipsNew;

  /**
   * Typed as plain View, like headerTransparentView, so any view class with this ID satisfies
   * bind.
   */
  @NonNull
  public final View vLine;

  private XItemLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View headerTransparentView,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightIcon, @NonNull TextView tvLeftText,
      @NonNull TextView tvRightText, @NonNull TextView tvTipsNew, @NonNull View vLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerTransparentView = headerTransparentView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvTipsNew = tvTipsNew;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root. A given parent only
    // shapes the layout params the root receives.
    View root = inflater.inflate(R.layout.x_item_label, parent, false);
    // A non-null parent is needed whenever attachToParent is true, because with null, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XItemLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When several lookups would fail, only the first in this order is reported. For example, a
      // layout missing both iv_left_icon and v_line is reported as missing iv_left_icon.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_transparent_view;
      View headerTransparentView = rootView.findViewById(id);
      if (headerTransparentView == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = rootView.findViewById(id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_tips_new;
      TextView tvTipsNew = rootView.findViewById(id);
      if (tvTipsNew == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children were found, so a root of
      // another type throws a ClassCastException here and not the missing-view exception.
      return new XItemLabelBinding((LinearLayout) rootView, contentLayout, headerTransparentView,
          ivLeftIcon, ivRightIcon, tvLeftText, tvRightText, tvTipsNew, vLine);
    }
    // id still holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
