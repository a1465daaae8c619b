/*
 * Wraps one inflated copy of the fragment_updata_data_download layout and exposes a RecyclerView
 * and a nested TopBarTeamBinding. inflate builds the tree and calls bind. bind finds the view with
 * id rlayoutTop and binds it through TopBarTeamBinding.bind. It then finds the list, throwing with
 * the id's name if either view is absent.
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

public final class FragmentUpdataDataDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding rather than a View; bind builds it from the view with id rlayoutTop.
   */
  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  @NonNull
  public final RecyclerView rvList;

  private FragmentUpdataDataDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarTeamBinding rlayoutTop, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rlayoutTop = rlayoutTop;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdataDataDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdataDataDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. Attachment, when requested, is done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_updata_data_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdataDataDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rlayoutTop;
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      // The nested binding is created before rv_list is checked. If rv_list is missing, this
      // object is discarded when the exception is thrown.
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, even after both lookups have
      // succeeded.
      return new FragmentUpdataDataDownloadBinding((ConstraintLayout) rootView,
          binding_rlayoutTop, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
