/*
 * Binds the fragment_map_example layout, casting its root to ConstraintLayout and exposing only
 * one child, a FrameLayout found by layout_map_layer. inflate creates the tree and passes its root
 * to bind. If that single lookup finds nothing, the labeled block is left early and the missing ID
 * is reported in an exception.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FragmentMapExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a FrameLayout, so children placed in it draw in the order they are added, with later
   * ones on top.
   */
  @NonNull
  public final FrameLayout layoutMapLayer;

  private FragmentMapExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutMapLayer) {
    this.rootView = rootView;
    this.layoutMapLayer = layoutMapLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapExampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_map_layer;
      FrameLayout layoutMapLayer = (FrameLayout) rootView.findViewById(id);
      if (layoutMapLayer == null) {
        break missingId;
      }

      return new FragmentMapExampleBinding((ConstraintLayout) rootView, layoutMapLayer);
    }
    // Reached only when layout_map_layer is absent, since id is assigned just once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
