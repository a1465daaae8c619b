/*
 * Holds typed references to the x_layout_base_map layout, which is a ConstraintLayout root with
 * three Guidelines, a FrameLayout and three TextViews. Either inflate overload builds the view
 * tree and passes its root to bind. bind resolves the seven children by id in a fixed order. It
 * then either returns a holder whose fields all point into that tree or throws naming the first id
 * not found. The root is cast to ConstraintLayout only after all children are found.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/** A view Binding object can inflate an XML layout. */
public final class XLayoutBaseMapBinding implements ViewBinding {
  /**
   * Returned by getRoot and not exposed as a separate public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up like any other child, so a layout without one fails bind just as a
   * missing TextView would.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final FrameLayout layoutMapLayer;

  @NonNull
  public final TextView tvLayer;

  @NonNull
  public final TextView tvLayerDownload;

  @NonNull
  public final TextView tvLocationMode;

  private XLayoutBaseMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineVerticalCenter, @NonNull FrameLayout layoutMapLayer,
      @NonNull TextView tvLayer, @NonNull TextView tvLayerDownload,
      @NonNull TextView tvLocationMode) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.layoutMapLayer = layoutMapLayer;
    this.tvLayer = tvLayer;
    this.tvLayerDownload = tvLayerDownload;
    this.tvLocationMode = tvLocationMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XLayoutBaseMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XLayoutBaseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root rather than the parent; attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.x_layout_base_map, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XLayoutBaseMapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The order of these lookups fixes which id the error names when more than one view is
      // missing.
      id = R.id.guideline_left;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = rootView.findViewById(id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.layout_map_layer;
      FrameLayout layoutMapLayer = rootView.findViewById(id);
      if (layoutMapLayer == null) {
        break missingId;
      }

      id = R.id.tv_layer;
      TextView tvLayer = rootView.findViewById(id);
      if (tvLayer == null) {
        break missingId;
      }

      id = R.id.tv_layer_download;
      TextView tvLayerDownload = rootView.findViewById(id);
      if (tvLayerDownload == null) {
        break missingId;
      }

      id = R.id.tv_location_mode;
      TextView tvLocationMode = rootView.findViewById(id);
      if (tvLocationMode == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new XLayoutBaseMapBinding((ConstraintLayout) rootView, guidelineLeft, guidelineRight,
          guidelineVerticalCenter, layoutMapLayer, tvLayer, tvLayerDownload, tvLocationMode);
    }
    // For example, with layout_map_layer and tv_layer both absent, the break at the FrameLayout
    // check fires first, so id is R.id.layout_map_layer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
