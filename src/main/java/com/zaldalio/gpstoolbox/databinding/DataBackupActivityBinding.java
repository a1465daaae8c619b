/*
 * Gives typed access to the views of the data_backup_activity layout. These are a RecyclerView
 * list, a TitleView header, a status bar spacer view, and a bottom option area holding six text
 * views used as actions. Callers either inflate the layout through the inflate overloads or pass
 * an existing root to bind. bind resolves all eleven children by id and builds the binding only
 * when every lookup succeeds. Otherwise it throws naming the first missing id. The root must be a
 * RelativeLayout.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

/**
 * Holds view references only; it has no logic beyond the lookups in bind.
 */
public final class DataBackupActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout layoutItemBottomOption;

  @NonNull
  public final LinearLayout llBottomOption;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as plain View, so the layout may use any view class under status_bar_view.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvIncrementRestore;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so bind is the only way to create a binding and the all-found rule cannot be
   * bypassed.
   */
  private DataBackupActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout layoutItemBottomOption, @NonNull LinearLayout llBottomOption,
      @NonNull RecyclerView recyclerView, @NonNull View statusBarView,
      @NonNull TitleView titleView, @NonNull TextView tvBackup, @NonNull TextView tvDelete,
      @NonNull TextView tvImport, @NonNull TextView tvIncrementRestore,
      @NonNull TextView tvRestore, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.layoutItemBottomOption = layoutItemBottomOption;
    this.llBottomOption = llBottomOption;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.titleView = titleView;
    this.tvBackup = tvBackup;
    this.tvDelete = tvDelete;
    this.tvImport = tvImport;
    this.tvIncrementRestore = tvIncrementRestore;
    this.tvRestore = tvRestore;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; an activity
   * typically hands getRoot() to setContentView.
   */
  @NonNull
  public static DataBackupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, because false is always passed. Attaching happens only through
   * addView below, and that call needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DataBackupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_backup_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven lookups run in a fixed order, and the first null ends the block with id still set to
   * that view's id. The order decides which id is reported when several views are missing.
   */
  @NonNull
  public static DataBackupActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.layout_item_bottom_option;
      // findViewById is generic, so the result is cast to ConstraintLayout at this assignment. A
      // view of another class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      ConstraintLayout layoutItemBottomOption = rootView.findViewById(id);
      if (layoutItemBottomOption == null) {
        break missingId;
      }

      id = R.id.ll_bottom_option;
      LinearLayout llBottomOption = rootView.findViewById(id);
      if (llBottomOption == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_view;
      // The same cast rule applies: the view under title_view must be a TitleView or a subclass of
      // it.
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      TextView tvBackup = rootView.findViewById(id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = rootView.findViewById(id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_increment_restore;
      TextView tvIncrementRestore = rootView.findViewById(id);
      if (tvIncrementRestore == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = rootView.findViewById(id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast to RelativeLayout here.
      return new DataBackupActivityBinding((RelativeLayout) rootView, layoutItemBottomOption,
          llBottomOption, recyclerView, statusBarView, titleView, tvBackup, tvDelete, tvImport,
          tvIncrementRestore, tvRestore, tvShare);
    }
    // Runs only after a break. Because id was updated before each lookup, it names exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
