/*
 * Holds typed references to the views of the fragment_server_filter layout, so callers use fields
 * instead of repeated lookups. Either inflate overload inflates that layout and hands the root to
 * bind. bind looks up five required ids in a fixed order and wraps the bottom-menu view in its own
 * HeaderFilterMenuBinding. It builds the instance only when every lookup succeeds, so each view
 * field of a returned binding is non-null. A missing view stops binding at once with an exception
 * that names the resource of that id.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;

public final class FragmentServerFilterBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the view it receives to ConstraintLayout, so binding a
   * tree whose root is any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderFilterMenuBinding clBottomMenu;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llTopIndexBar;

  @NonNull
  public final LRecyclerView lrvCloud;

  @NonNull
  public final RecyclerView recylistFolderIndex;

  private FragmentServerFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderFilterMenuBinding clBottomMenu, @NonNull ImageView ivUp,
      @NonNull LinearLayout llTopIndexBar, @NonNull LRecyclerView lrvCloud,
      @NonNull RecyclerView recylistFolderIndex) {
    this.rootView = rootView;
    this.clBottomMenu = clBottomMenu;
    this.ivUp = ivUp;
    this.llTopIndexBar = llTopIndexBar;
    this.lrvCloud = lrvCloud;
    this.recylistFolderIndex = recylistFolderIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false but still passes parent, so the root gets layout params
    // generated by parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_server_filter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_bottom_menu;
      // findViewById searches the whole tree under rootView and returns the first match, so if an
      // id is duplicated only that first view is bound.
      View clBottomMenu = rootView.findViewById(id);
      if (clBottomMenu == null) {
        break missingId;
      }
      // The bottom menu is held as a nested binding, built from the view just found and before the
      // next id is checked.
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

      id = R.id.lrv_cloud;
      LRecyclerView lrvCloud = rootView.findViewById(id);
      if (lrvCloud == null) {
        break missingId;
      }

      id = R.id.recylist_folder_index;
      RecyclerView recylistFolderIndex = rootView.findViewById(id);
      if (recylistFolderIndex == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast here is where a non-ConstraintLayout
      // root would fail.
      return new FragmentServerFilterBinding((ConstraintLayout) rootView, binding_clBottomMenu,
          ivUp, llTopIndexBar, lrvCloud, recylistFolderIndex);
    }
    // Turns the numeric id into its full resource name. For example, if iv_up is absent, the
    // lookup before it succeeds, id still holds R.id.iv_up at the break, and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
