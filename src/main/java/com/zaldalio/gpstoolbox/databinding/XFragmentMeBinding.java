/*
 * Gives typed access to the x_fragment_me view tree. inflate creates the tree and passes its root
 * to bind, which resolves thirteen plain views and one included header by ID, wraps the header in
 * HeaderUserInfoLayoutBinding, and only then builds the binding. Capacity and points each have a
 * card, a progress bar and three text views, alongside a Group, a list and a title bar. Every
 * reference is final and set once, so the object reflects the tree as it was at bind time.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class XFragmentMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewCapacity;

  @NonNull
  public final CardView cardViewPoints;

  /**
   * A ConstraintLayout Group is a helper rather than a container: changing its visibility also
   * changes the views it references, and the layout decides which views those are.
   */
  @NonNull
  public final Group groupCardView;

  @NonNull
  public final ProgressBar progressBarCapacity;

  @NonNull
  public final ProgressBar progressBarPoints;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvCapacityPercent;

  @NonNull
  public final TextView tvCapacityRatio;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsPercent;

  @NonNull
  public final TextView tvPointsRatio;

  /**
   * A nested binding for the included header, not a View; the header's children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final HeaderUserInfoLayoutBinding userInfoLayout;

  /**
   * Private, so instances exist only through bind, after every lookup has succeeded.
   */
  private XFragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewCapacity, @NonNull CardView cardViewPoints,
      @NonNull Group groupCardView, @NonNull ProgressBar progressBarCapacity,
      @NonNull ProgressBar progressBarPoints, @NonNull RecyclerView recyclerView,
      @NonNull TitleView titleView, @NonNull TextView tvCapacity,
      @NonNull TextView tvCapacityPercent, @NonNull TextView tvCapacityRatio,
      @NonNull TextView tvPoints, @NonNull TextView tvPointsPercent,
      @NonNull TextView tvPointsRatio, @NonNull HeaderUserInfoLayoutBinding userInfoLayout) {
    this.rootView = rootView;
    this.cardViewCapacity = cardViewCapacity;
    this.cardViewPoints = cardViewPoints;
    this.groupCardView = groupCardView;
    this.progressBarCapacity = progressBarCapacity;
    this.progressBarPoints = progressBarPoints;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvCapacity = tvCapacity;
    this.tvCapacityPercent = tvCapacityPercent;
    this.tvCapacityRatio = tvCapacityRatio;
    this.tvPoints = tvPoints;
    this.tvPointsPercent = tvPointsPercent;
    this.tvPointsRatio = tvPointsRatio;
    this.userInfoLayout = userInfoLayout;
  }

  /**
   * The narrowed return type lets callers use ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against, so the
   * container the view is later added to decides its size.
   */
  @NonNull
  public static XFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach false, so a non-null parent only supplies layout params and
   * addView below does the attaching; true therefore needs a non-null parent.
   */
  @NonNull
  public static XFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x_fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XFragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // When several views are absent, the one reported is whichever is checked first here; for
    // example, card_view_capacity is reported before tv_points.
    missingId: {
      id = R.id.card_view_capacity;
      CardView cardViewCapacity = rootView.findViewById(id);
      if (cardViewCapacity == null) {
        break missingId;
      }

      id = R.id.card_view_points;
      CardView cardViewPoints = rootView.findViewById(id);
      if (cardViewPoints == null) {
        break missingId;
      }

      id = R.id.group_card_view;
      Group groupCardView = rootView.findViewById(id);
      if (groupCardView == null) {
        break missingId;
      }

      id = R.id.progress_bar_capacity;
      ProgressBar progressBarCapacity = rootView.findViewById(id);
      if (progressBarCapacity == null) {
        break missingId;
      }

      id = R.id.progress_bar_points;
      ProgressBar progressBarPoints = rootView.findViewById(id);
      if (progressBarPoints == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      TextView tvCapacity = rootView.findViewById(id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_capacity_percent;
      TextView tvCapacityPercent = rootView.findViewById(id);
      if (tvCapacityPercent == null) {
        break missingId;
      }

      id = R.id.tv_capacity_ratio;
      TextView tvCapacityRatio = rootView.findViewById(id);
      if (tvCapacityRatio == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_percent;
      TextView tvPointsPercent = rootView.findViewById(id);
      if (tvPointsPercent == null) {
        break missingId;
      }

      id = R.id.tv_points_ratio;
      TextView tvPointsRatio = rootView.findViewById(id);
      if (tvPointsRatio == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      // Fetched as a plain View because only the include's root is needed here; its children are
      // resolved by the nested bind that follows.
      View userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }
      // Runs before the constructor, so anything the header's own bind throws aborts this bind as
      // well.
      HeaderUserInfoLayoutBinding binduserInfoLayout = HeaderUserInfoLayoutBinding.bind(userInfoLayout);

      // The cast throws ClassCastException unless the root passed in is a ConstraintLayout.
      return new XFragmentMeBinding((ConstraintLayout) rootView, cardViewCapacity, cardViewPoints,
          groupCardView, progressBarCapacity, progressBarPoints, recyclerView, titleView,
          tvCapacity, tvCapacityPercent, tvCapacityRatio, tvPoints, tvPointsPercent, tvPointsRatio,
          binduserInfoLayout);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
