/*
 * Wraps one inflated copy of the fragment_work layout, whose root is a LinearLayout, and exposes
 * two RecyclerViews and a nested TopBarTeamBinding. inflate creates the tree and calls bind. bind
 * resolves rcy_item first, then rlayoutTop, which it wraps with TopBarTeamBinding.bind, then
 * rv_data. It throws naming the first id it cannot find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FragmentWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyItem;

  /**
   * A binding for the top bar rather than a view, built from the view with id rlayoutTop.
   */
  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  @NonNull
  public final RecyclerView rvData;

  private FragmentWorkBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcyItem,
      @NonNull TopBarTeamBinding rlayoutTop, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.rcyItem = rcyItem;
    this.rlayoutTop = rlayoutTop;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. Attaching with attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rcy_item;
      RecyclerView rcyItem = rootView.findViewById(id);
      if (rcyItem == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      // Fetched as a plain View because only TopBarTeamBinding.bind needs it. That call runs
      // before rv_data is checked.
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this cast requires the layout root to be a
      // LinearLayout.
      return new FragmentWorkBinding((LinearLayout) rootView, rcyItem, binding_rlayoutTop, rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
