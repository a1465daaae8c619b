/*
 * Binds the fragment_server_data layout. Unlike the other bindings, its root is a RelativeLayout.
 * The root holds a confirm Button, an ImageView, an index LinearLayout, a LuRecyclerView, a
 * RecyclerView, an inner RelativeLayout and a SwipeRefreshLayout. It also holds cl_bottom_menu,
 * which is wrapped in a nested HeaderFilterMenuBinding. inflate builds the tree and calls bind,
 * which resolves the eight children in order. bind then builds the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

public final class FragmentServerDataBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, and getRoot returns that type, so callers get RelativeLayout methods
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * A nested binding, not a view; its inner views are reached through this object.
   */
  @NonNull
  public final HeaderFilterMenuBinding clBottomMenu;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llTopIndexBar;

  @NonNull
  public final LuRecyclerView lrvTeam;

  @NonNull
  public final RecyclerView recylistFolderIndex;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  private FragmentServerDataBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull HeaderFilterMenuBinding clBottomMenu, @NonNull ImageView ivUp,
      @NonNull LinearLayout llTopIndexBar, @NonNull LuRecyclerView lrvTeam,
      @NonNull RecyclerView recylistFolderIndex, @NonNull RelativeLayout rlBottom,
      @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clBottomMenu = clBottomMenu;
    this.ivUp = ivUp;
    this.llTopIndexBar = llTopIndexBar;
    this.lrvTeam = lrvTeam;
    this.recylistFolderIndex = recylistFolderIndex;
    this.rlBottom = rlBottom;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so bind receives the layout's root rather than the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_server_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerDataBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    // The first null lookup ends the block, so later IDs are not searched and only that ID is
    // reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_bottom_menu;
      View clBottomMenu = rootView.findViewById(id);
      if (clBottomMenu == null) {
        break missingId;
      }
      // Built as soon as its container is found; any exception from the nested bind propagates as
      // is, instead of going through the report below.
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

      id = R.id.lrv_team;
      LuRecyclerView lrvTeam = rootView.findViewById(id);
      if (lrvTeam == null) {
        break missingId;
      }

      id = R.id.recylist_folder_index;
      RecyclerView recylistFolderIndex = rootView.findViewById(id);
      if (recylistFolderIndex == null) {
        break missingId;
      }

      // This ID is written rlBottom, unlike the underscored IDs around it, and is used as it
      // stands.
      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a ConstraintLayout root, as in
      // the other bindings, would fail here.
      return new FragmentServerDataBinding((RelativeLayout) rootView, btnConfirm,
          binding_clBottomMenu, ivUp, llTopIndexBar, lrvTeam, recylistFolderIndex, rlBottom,
          srlRefresh);
    }
    // id holds the failed ID; a missing srl_refresh gives a name of the form
    // package:id/srl_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
