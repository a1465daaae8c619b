/*
 * Binds the top_bar_team view tree to an object whose public final fields point at five of its
 * descendants, with the root kept private behind getRoot. Either inflate overload creates the tree
 * from the layout and delegates to bind. bind can also take a tree inflated elsewhere: it resolves
 * each id in a fixed order and builds the object only when all are found. Otherwise it throws a
 * NullPointerException naming the missing id, so a binding never holds a null view.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/** @noinspection ALL*/
public final class TopBarTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView ivCloseView;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private TopBarTeamBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView ivCloseView, @NonNull Guideline toolbarTopGuideline,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivCloseView = ivCloseView;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. A given parent only provides layout params for
    // the root, and addView below runs only when attachToParent is true, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.top_bar_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarTeamBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_close_view;
      ImageView ivCloseView = rootView.findViewById(id);
      if (ivCloseView == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; a different root type
      // throws ClassCastException.
      return new TopBarTeamBinding((RelativeLayout) rootView, btnBack, ivCloseView,
          toolbarTopGuideline, tvRight, tvTitle);
    }
    // Example: if btn_back is found but iv_close_view is not, id is left as R.id.iv_close_view.
    // The message names that id, and the lookups for the guideline and both text views never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
