/*
 * Binds the map function layout, whose root LinearLayout also serves as the layoutOption field,
 * together with three TextViews looked up by ID. inflate inflates R.layout.x_layout_map_function
 * and passes the root to bind. A missing TextView aborts with a NullPointerException naming its
 * ID.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class XLayoutMapFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvMarkerNameStatus;

  @NonNull
  public final TextView tvOverlay;

  private XLayoutMapFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOption, @NonNull TextView tvData,
      @NonNull TextView tvMarkerNameStatus, @NonNull TextView tvOverlay) {
    this.rootView = rootView;
    this.layoutOption = layoutOption;
    this.tvData = tvData;
    this.tvMarkerNameStatus = tvMarkerNameStatus;
    this.tvOverlay = tvOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XLayoutMapFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XLayoutMapFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by addView afterwards, so the same root
    // is returned either way, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.x_layout_map_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * layoutOption is the root itself rather than the result of a lookup, so it needs no null check.
   * Its cast runs before any lookup, so a root that is not a LinearLayout throws a
   * ClassCastException before any missing-view error can be raised.
   */
  @NonNull
  public static XLayoutMapFunctionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    LinearLayout layoutOption = (LinearLayout) rootView;

    int id;
    // The first lookup that returns null breaks out with id still set to that view's ID, which the
    // message below then names.
    missingId: {
      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_marker_name_status;
      TextView tvMarkerNameStatus = rootView.findViewById(id);
      if (tvMarkerNameStatus == null) {
        break missingId;
      }

      id = R.id.tv_overlay;
      TextView tvOverlay = rootView.findViewById(id);
      if (tvOverlay == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as layoutOption, so both
      // fields refer to one object.
      return new XLayoutMapFunctionBinding((LinearLayout) rootView, layoutOption, tvData,
          tvMarkerNameStatus, tvOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
