/*
 * Binds the views of the map_baidu layout, whose root is a RelativeLayout, to typed fields.
 * inflate builds the tree from R.layout.map_baidu and passes its root to bind, which requires
 * every listed view and wraps the layout_map_compass view in a nested LayoutMapCompassBinding.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MapBaiduBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLoc;

  @NonNull
  public final ImageButton btnZoomin;

  @NonNull
  public final ImageButton btnZoomout;

  @NonNull
  public final LinearLayout layBtns;

  /**
   * Nested binding over the view with id layout_map_compass; unlike the other fields, it exposes
   * that view's children and not the view itself.
   */
  @NonNull
  public final LayoutMapCompassBinding layoutMapCompass;

  @NonNull
  public final TextView layoutMapLayer;

  @NonNull
  public final ProgressBar progressBarFrag;

  @NonNull
  public final TextView tvBaiduNumber;

  private MapBaiduBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLoc,
      @NonNull ImageButton btnZoomin, @NonNull ImageButton btnZoomout,
      @NonNull LinearLayout layBtns, @NonNull LayoutMapCompassBinding layoutMapCompass,
      @NonNull TextView layoutMapLayer, @NonNull ProgressBar progressBarFrag,
      @NonNull TextView tvBaiduNumber) {
    this.rootView = rootView;
    this.btnLoc = btnLoc;
    this.btnZoomin = btnZoomin;
    this.btnZoomout = btnZoomout;
    this.layBtns = layBtns;
    this.layoutMapCompass = layoutMapCompass;
    this.layoutMapLayer = layoutMapLayer;
    this.progressBarFrag = progressBarFrag;
    this.tvBaiduNumber = tvBaiduNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind receives the layout's own root; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.map_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first missing one ends binding with a
   * NullPointerException that names its id.
   */
  @NonNull
  public static MapBaiduBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btnLoc;
      TextView btnLoc = rootView.findViewById(id);
      if (btnLoc == null) {
        break missingId;
      }

      id = R.id.btnZoomin;
      ImageButton btnZoomin = rootView.findViewById(id);
      if (btnZoomin == null) {
        break missingId;
      }

      id = R.id.btnZoomout;
      ImageButton btnZoomout = rootView.findViewById(id);
      if (btnZoomout == null) {
        break missingId;
      }

      id = R.id.layBtns;
      LinearLayout layBtns = rootView.findViewById(id);
      if (layBtns == null) {
        break missingId;
      }

      id = R.id.layout_map_compass;
      // Required: a missing compass view breaks out before LayoutMapCompassBinding.bind is
      // reached.
      View layoutMapCompass = rootView.findViewById(id);
      if (layoutMapCompass == null) {
        break missingId;
      }
      LayoutMapCompassBinding binding_layoutMapCompass = LayoutMapCompassBinding.bind(layoutMapCompass);

      id = R.id.layout_map_layer;
      TextView layoutMapLayer = rootView.findViewById(id);
      if (layoutMapLayer == null) {
        break missingId;
      }

      id = R.id.progressBarFrag;
      ProgressBar progressBarFrag = rootView.findViewById(id);
      if (progressBarFrag == null) {
        break missingId;
      }

      id = R.id.tv_baidu_number;
      TextView tvBaiduNumber = rootView.findViewById(id);
      if (tvBaiduNumber == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has succeeded.
      return new MapBaiduBinding((RelativeLayout) rootView, btnLoc, btnZoomin, btnZoomout, layBtns,
          binding_layoutMapCompass, layoutMapLayer, progressBarFrag, tvBaiduNumber);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
