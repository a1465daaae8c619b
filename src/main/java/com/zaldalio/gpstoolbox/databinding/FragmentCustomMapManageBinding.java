/*
 * Binds the fragment_custom_map_manage layout: a ConstraintLayout root holding a RecyclerView and
 * a TitleView. inflate creates the tree and forwards it to bind, which checks both ids and builds
 * the instance only when both exist.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

/**
 * A view binding class for the layout file R.layout.fragment_custom_map_manage.
 */
public final class FragmentCustomMapManageBinding implements ViewBinding {
  /**
   * The root view of the bound layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID rv_list.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * The view with ID title_view.
   */
  @NonNull
  public final TitleView titleView;

  private FragmentCustomMapManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomMapManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams for the root during inflation; attaching is a separate
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentCustomMapManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_map_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks rv_list before title_view, so if both are missing the exception names rv_list; a root
   * that is not a ConstraintLayout fails the cast in the return.
   */
  @NonNull
  public static FragmentCustomMapManageBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first required view that is not found.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentCustomMapManageBinding((ConstraintLayout) rootView, rvList, titleView);
    }
    // Converts the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
