/*
 * Binds the map screen's layout to typed fields. bind finds eight views by ID in a fixed order,
 * wraps the compass include in its own binding, and passes everything to the private constructor.
 * inflate is a thin front end that inflates the map layout and gives the root to bind. The result
 * is either a complete binding or an exception that names the first ID not found.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.zaldalio.gpstoolbox.R;

public final class FragmentGaodeMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLoc;

  @NonNull
  public final TextView btnMapType;

  @NonNull
  public final ImageButton btnZoomin;

  @NonNull
  public final ImageButton btnZoomout;

  @NonNull
  public final LinearLayout layBtns;

  /**
   * Holds a nested binding rather than a view, so the compass layout's own children are reached
   * through this object and not through fields of this class.
   */
  @NonNull
  public final LayoutMapCompassBinding layoutMapCompass;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView tvGaodeNumber;

  private FragmentGaodeMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLoc,
      @NonNull TextView btnMapType, @NonNull ImageButton btnZoomin,
      @NonNull ImageButton btnZoomout, @NonNull LinearLayout layBtns,
      @NonNull LayoutMapCompassBinding layoutMapCompass, @NonNull MapView map,
      @NonNull TextView tvGaodeNumber) {
    this.rootView = rootView;
    this.btnLoc = btnLoc;
    this.btnMapType = btnMapType;
    this.btnZoomin = btnZoomin;
    this.btnZoomout = btnZoomout;
    this.layBtns = layBtns;
    this.layoutMapCompass = layoutMapCompass;
    this.map = map;
    this.tvGaodeNumber = tvGaodeNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGaodeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaodeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be turned into params for that parent.
    // False leaves any attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_gaode_map, parent, false);
    // A true flag needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGaodeMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.btnLoc;
      TextView btnLoc = rootView.findViewById(id);
      if (btnLoc == null) {
        break missingId;
      }

      id = R.id.btnMapType;
      TextView btnMapType = rootView.findViewById(id);
      if (btnMapType == null) {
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
      // Found as a plain View because only the nested binding needs its concrete type.
      View layoutMapCompass = rootView.findViewById(id);
      if (layoutMapCompass == null) {
        break missingId;
      }
      // The sub-binding is built before the remaining IDs are checked, so this call runs even if
      // map or tv_gaode_number later turns out to be missing.
      LayoutMapCompassBinding binding_layoutMapCompass = LayoutMapCompassBinding.bind(layoutMapCompass);

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tv_gaode_number;
      TextView tvGaodeNumber = rootView.findViewById(id);
      if (tvGaodeNumber == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentGaodeMapBinding((ConstraintLayout) rootView, btnLoc, btnMapType, btnZoomin,
          btnZoomout, layBtns, binding_layoutMapCompass, map, tvGaodeNumber);
    }
    // This is reached only through a break, with id holding the ID that failed. getResourceName
    // renders it as a full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
