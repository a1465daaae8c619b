/*
 * Binds the root ConstraintLayout of x_fragment_vip to its required children, including an
 * ImageView, an LRecyclerView, a RelativeLayout, a TitleView, a TextView and an included
 * sub-layout. The included sub-layout is exposed as an XLayoutUserInfoBinding rather than a raw
 * view. inflate builds the tree and passes the root to bind. bind finds each child by id in order,
 * hands the included view to XLayoutUserInfoBinding.bind, and either returns a full instance or
 * throws naming the first id not found.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class XFragmentVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightTop;

  @NonNull
  public final LRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvHint;

  /**
   * Holds the result of XLayoutUserInfoBinding.bind on the view with user_info_layout, not that
   * view itself.
   */
  @NonNull
  public final XLayoutUserInfoBinding userInfoLayout;

  @NonNull
  public final CardView v1;

  @NonNull
  public final RelativeLayout v2;

  @NonNull
  public final View v3;

  /**
   * Private; reached only from bind once every lookup, including the nested bind, has finished.
   */
  private XFragmentVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRightTop,
      @NonNull LRecyclerView recyclerView, @NonNull RelativeLayout rlList,
      @NonNull TitleView titleView, @NonNull TextView tvHint,
      @NonNull XLayoutUserInfoBinding userInfoLayout, @NonNull CardView v1,
      @NonNull RelativeLayout v2, @NonNull View v3) {
    this.rootView = rootView;
    this.ivRightTop = ivRightTop;
    this.recyclerView = recyclerView;
    this.rlList = rlList;
    this.titleView = titleView;
    this.tvHint = tvHint;
    this.userInfoLayout = userInfoLayout;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  /**
   * Returns the root passed in by bind; the ConstraintLayout type narrows ViewBinding's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is left detached, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static XFragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XFragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the inflated root as the return value, which bind needs; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.x_fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup ends the search, so if tv_hint and v3 were both missing, the exception
   * would name tv_hint.
   */
  @NonNull
  public static XFragmentVipBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_right_top;
      ImageView ivRightTop = rootView.findViewById(id);
      if (ivRightTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RelativeLayout rlList = rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      // Looked up as plain View because only the included layout's root is needed to pass on to
      // the nested bind.
      View userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }
      // The nested bind runs before v1, v2 and v3 are searched, so whatever it does with its own
      // missing views happens before those later checks.
      XLayoutUserInfoBinding binduserInfoLayout = XLayoutUserInfoBinding.bind(userInfoLayout);

      id = R.id.v1;
      CardView v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      RelativeLayout v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of x_fragment_vip is not a
      // ConstraintLayout.
      return new XFragmentVipBinding((ConstraintLayout) rootView, ivRightTop, recyclerView, rlList,
          titleView, tvHint, binduserInfoLayout, v1, v2, v3);
    }
    // getResourceName turns the numeric id into a readable name, for example one ending in
    // "id/rl_list" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
