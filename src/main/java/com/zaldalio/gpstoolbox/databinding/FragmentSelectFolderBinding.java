/*
 * Binds the fragment_select_folder layout: a root ConstraintLayout with two RecyclerViews, a
 * TitleView and two TextViews. inflate builds the tree and hands it to bind. bind looks up the
 * five IDs in order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentSelectFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvFolderIndex;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCreate;

  /**
   * Private, so instances come only from bind, and every field is set once to a view that was
   * checked for null.
   */
  private FragmentSelectFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvData, @NonNull RecyclerView rvFolderIndex,
      @NonNull TitleView titleView, @NonNull TextView tvConfirm, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.rvFolderIndex = rvFolderIndex;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind receives the layout's root; the parent only
    // supplies layout params. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectFolderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    // Checks run in the written order, and the first failure ends the block, so only one missing
    // ID is ever reported.
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_folder_index;
      RecyclerView rvFolderIndex = rootView.findViewById(id);
      if (rvFolderIndex == null) {
        break missingId;
      }

      // R.id.title_view is also looked up by the map-level binding; the lookup is scoped to this
      // root, so only this tree's view is matched.
      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentSelectFolderBinding((ConstraintLayout) rootView, rvData, rvFolderIndex,
          titleView, tvConfirm, tvCreate);
    }
    // id still holds the failed ID, so a missing tv_create yields a name of the form
    // package:id/tv_create.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
