/*
 * Binds the fragment_select_datas_in_show layout's root ConstraintLayout to five children. These
 * are an ImageView, a LinearLayout index bar and two RecyclerViews. The fifth, cl_bottom_menu, is
 * stored as its own HeaderFilterMenuBinding rather than as a plain view. inflate builds the tree
 * and calls bind, which resolves the children in a fixed order. bind then builds the binding or
 * throws a NullPointerException naming the first missing ID.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FragmentSelectDatasInShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding instead of a view, so its inner views are reached through this object.
   */
  @NonNull
  public final HeaderFilterMenuBinding clBottomMenu;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llTopIndexBar;

  @NonNull
  public final RecyclerView recyLocalDatas;

  @NonNull
  public final RecyclerView recylistFolderIndex;

  private FragmentSelectDatasInShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderFilterMenuBinding clBottomMenu, @NonNull ImageView ivUp,
      @NonNull LinearLayout llTopIndexBar, @NonNull RecyclerView recyLocalDatas,
      @NonNull RecyclerView recylistFolderIndex) {
    this.rootView = rootView;
    this.clBottomMenu = clBottomMenu;
    this.ivUp = ivUp;
    this.llTopIndexBar = llTopIndexBar;
    this.recyLocalDatas = recyLocalDatas;
    this.recylistFolderIndex = recylistFolderIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDatasInShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDatasInShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root and not the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_datas_in_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDatasInShowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    // A missing view breaks out before the remaining lookups run, so later views are never
    // searched.
    missingId: {
      id = R.id.cl_bottom_menu;
      // Kept as a plain View because only its presence is checked here; its inner views are
      // resolved by the nested binding.
      View clBottomMenu = rootView.findViewById(id);
      if (clBottomMenu == null) {
        break missingId;
      }
      // Runs before iv_up is looked up. If the nested bind throws, that exception leaves this
      // method directly and skips the missing-ID report below.
      HeaderFilterMenuBinding binding_clBottomMenu = HeaderFilterMenuBinding.bind(clBottomMenu);

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ll_top_index_bar;
      LinearLayout llTopIndexBar = rootView.findViewById(id);
      if (llTopIndexBar == null) {
        break missingId;
      }

      id = R.id.recy_local_datas;
      RecyclerView recyLocalDatas = rootView.findViewById(id);
      if (recyLocalDatas == null) {
        break missingId;
      }

      id = R.id.recylist_folder_index;
      RecyclerView recylistFolderIndex = rootView.findViewById(id);
      if (recylistFolderIndex == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new FragmentSelectDatasInShowBinding((ConstraintLayout) rootView,
          binding_clBottomMenu, ivUp, llTopIndexBar, recyLocalDatas, recylistFolderIndex);
    }
    // id holds the ID that was just looked up and came back null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
