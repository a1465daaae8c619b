/*
 * Binds the activity_recycling_box layout, whose ConstraintLayout root holds a RecyclerView, a
 * TitleView, a plain View, a constraint Group and three TextViews. Both inflate overloads feed the
 * inflated root to bind, which checks seven ids in order. bind either passes all the views to the
 * private constructor or throws a NullPointerException for the first id not found.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class ActivityRecyclingBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references.
   * Changing this Group's visibility in code therefore changes those views together.
   */
  @NonNull
  public final Group groupBottomFunction;

  @NonNull
  public final RecyclerView recyLocalDatas;

  /**
   * The field is typed as plain View, so bind accepts any view class at status_bar_view.
   */
  @NonNull
  public final View statusBarView;

  /**
   * The layout must place TitleView, or a subclass, at title_view; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRestore;

  private ActivityRecyclingBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBottomFunction, @NonNull RecyclerView recyLocalDatas,
      @NonNull View statusBarView, @NonNull TitleView titleView, @NonNull TextView tvDelete,
      @NonNull TextView tvHint, @NonNull TextView tvRestore) {
    this.rootView = rootView;
    this.groupBottomFunction = groupBottomFunction;
    this.recyLocalDatas = recyLocalDatas;
    this.statusBarView = statusBarView;
    this.titleView = titleView;
    this.tvDelete = tvDelete;
    this.tvHint = tvHint;
    this.tvRestore = tvRestore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclingBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclingBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params here; it receives the root only through the addView
    // call below.
    View root = inflater.inflate(R.layout.activity_recycling_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclingBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.group_bottom_function;
      Group groupBottomFunction = rootView.findViewById(id);
      if (groupBottomFunction == null) {
        break missingId;
      }

      id = R.id.recy_local_datas;
      RecyclerView recyLocalDatas = rootView.findViewById(id);
      if (recyLocalDatas == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = rootView.findViewById(id);
      if (tvRestore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups pass, so a root of
      // another type throws ClassCastException, not the missing-view error.
      return new ActivityRecyclingBoxBinding((ConstraintLayout) rootView, groupBottomFunction,
          recyLocalDatas, statusBarView, titleView, tvDelete, tvHint, tvRestore);
    }
    // If id has no resource name, getResourceName throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
