/*
 * Binds the fragment_search_cloud_data layout: a root ConstraintLayout and twelve children. These
 * are an EditText, two ImageViews, a LinearLayout of top menus, an LRecyclerView and seven
 * TextViews. Callers either inflate the layout through one of the two inflate overloads, or pass
 * an existing tree to bind. Both paths end in bind, which checks each ID in a fixed order. bind
 * then returns a binding whose public fields are all non-null, or throws a NullPointerException
 * naming the first missing ID. getRoot gives back the ConstraintLayout that owns every bound view.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;

public final class FragmentSearchCloudDataBinding implements ViewBinding {
  /**
   * The only reference to the whole tree; the twelve public fields all sit below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final LinearLayout llTopMenus;

  @NonNull
  public final LRecyclerView recyclerView;

  @NonNull
  public final TextView tvEditCopy;

  @NonNull
  public final TextView tvEditDelete;

  @NonNull
  public final TextView tvEditMove;

  @NonNull
  public final TextView tvEditReview;

  @NonNull
  public final TextView tvEditSelectAll;

  @NonNull
  public final TextView tvEdtSelectedSize;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so bind is the only way to create an instance, and every argument it receives has
   * already passed a null check.
   */
  private FragmentSearchCloudDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivDone,
      @NonNull LinearLayout llTopMenus, @NonNull LRecyclerView recyclerView,
      @NonNull TextView tvEditCopy, @NonNull TextView tvEditDelete, @NonNull TextView tvEditMove,
      @NonNull TextView tvEditReview, @NonNull TextView tvEditSelectAll,
      @NonNull TextView tvEdtSelectedSize, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.llTopMenus = llTopMenus;
    this.recyclerView = recyclerView;
    this.tvEditCopy = tvEditCopy;
    this.tvEditDelete = tvEditDelete;
    this.tvEditMove = tvEditMove;
    this.tvEditReview = tvEditReview;
    this.tvEditSelectAll = tvEditSelectAll;
    this.tvEdtSelectedSize = tvEdtSelectedSize;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCloudDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCloudDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind requires;
    // attaching happens afterwards. A null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_search_cloud_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCloudDataBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    // Each step first stores the ID in id and then looks it up. That order lets the report after
    // the block name exactly the view that was not found.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ll_top_menus;
      LinearLayout llTopMenus = rootView.findViewById(id);
      if (llTopMenus == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view with this ID must actually be an LRecyclerView. findViewById's generic return is
      // cast on assignment, so a different widget type fails here with a ClassCastException
      // instead of producing a report.
      LRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_edit_copy;
      TextView tvEditCopy = rootView.findViewById(id);
      if (tvEditCopy == null) {
        break missingId;
      }

      id = R.id.tv_edit_delete;
      TextView tvEditDelete = rootView.findViewById(id);
      if (tvEditDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_move;
      TextView tvEditMove = rootView.findViewById(id);
      if (tvEditMove == null) {
        break missingId;
      }

      id = R.id.tv_edit_review;
      TextView tvEditReview = rootView.findViewById(id);
      if (tvEditReview == null) {
        break missingId;
      }

      id = R.id.tv_edit_select_all;
      TextView tvEditSelectAll = rootView.findViewById(id);
      if (tvEditSelectAll == null) {
        break missingId;
      }

      // The ID is used as it stands; its spelling differs from the tv_edit_ prefix of the
      // neighbouring lookups.
      id = R.id.tv_edt_selected_size;
      TextView tvEdtSelectedSize = rootView.findViewById(id);
      if (tvEdtSelectedSize == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentSearchCloudDataBinding((ConstraintLayout) rootView, etSearch, ivBack,
          ivDone, llTopMenus, recyclerView, tvEditCopy, tvEditDelete, tvEditMove, tvEditReview,
          tvEditSelectAll, tvEdtSelectedSize, tvSearch);
    }
    // id still holds the last ID tried. If et_search is absent, the message ends in a name of the
    // form package:id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
