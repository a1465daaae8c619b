/*
 * Gives typed, named access to the views of the x_fragment_vip_explain layout: a ConstraintLayout
 * root holding a background View, a TitleView and four TextViews. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind. Both
 * inflate overloads end in bind, which finds each child by id and hands them all to the private
 * constructor. The fields are final and set only there, so a binding stays tied to the view tree
 * it was built from.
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

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class XFragmentVipExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentBgView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvMemberCenter;

  @NonNull
  public final TextView tvMemberCenterDesc;

  @NonNull
  public final TextView tvMemberExplain;

  @NonNull
  public final TextView tvMemberExplainDesc;

  private XFragmentVipExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentBgView, @NonNull TitleView titleView, @NonNull TextView tvMemberCenter,
      @NonNull TextView tvMemberCenterDesc, @NonNull TextView tvMemberExplain,
      @NonNull TextView tvMemberExplainDesc) {
    this.rootView = rootView;
    this.contentBgView = contentBgView;
    this.titleView = titleView;
    this.tvMemberCenter = tvMemberCenter;
    this.tvMemberCenterDesc = tvMemberCenterDesc;
    this.tvMemberExplain = tvMemberExplain;
    this.tvMemberExplainDesc = tvMemberExplainDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XFragmentVipExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XFragmentVipExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true LayoutInflater
    // returns the parent instead of the layout root, and bind needs the root. A given parent still
    // supplies the layout params, and the root is added to it by hand below.
    View root = inflater.inflate(R.layout.x_fragment_vip_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XFragmentVipExplainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.content_bg_view;
      View contentBgView = rootView.findViewById(id);
      if (contentBgView == null) {
        break missingId;
      }

      // A view found under this id that is not a TitleView fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_member_center;
      TextView tvMemberCenter = rootView.findViewById(id);
      if (tvMemberCenter == null) {
        break missingId;
      }

      id = R.id.tv_member_center_desc;
      TextView tvMemberCenterDesc = rootView.findViewById(id);
      if (tvMemberCenterDesc == null) {
        break missingId;
      }

      id = R.id.tv_member_explain;
      TextView tvMemberExplain = rootView.findViewById(id);
      if (tvMemberExplain == null) {
        break missingId;
      }

      id = R.id.tv_member_explain_desc;
      TextView tvMemberExplainDesc = rootView.findViewById(id);
      if (tvMemberExplainDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root passes every lookup above and then
      // fails here with ClassCastException.
      return new XFragmentVipExplainBinding((ConstraintLayout) rootView, contentBgView, titleView,
          tvMemberCenter, tvMemberCenterDesc, tvMemberExplain, tvMemberExplainDesc);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns that int into a name of the form package:id/entry, so the message
    // names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
