/*
 * Binds the fragment_switch_custom_mark layout to typed fields: an LRecyclerView list and a
 * TitleView header under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind checks recycler_view first, then title_view, and throws a NullPointerException naming
 * the first id it does not find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentSwitchCustomMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LRecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  private FragmentSwitchCustomMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LRecyclerView recyclerView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchCustomMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchCustomMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root and not the parent; attaching,
    // when requested, happens on the next line, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_switch_custom_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchCustomMarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Same early-exit pattern as the other bindings: if recycler_view is missing, id still holds
    // R.id.recycler_view and title_view is never looked up.
    missingId: {
      id = R.id.recycler_view;
      LRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is raised here instead of the missing-view error.
      return new FragmentSwitchCustomMarkBinding((ConstraintLayout) rootView, recyclerView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
