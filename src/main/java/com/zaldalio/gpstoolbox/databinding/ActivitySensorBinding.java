/*
 * Binds the sensor screen layout, exposing a LevelView, four TextViews and the top RelativeLayout.
 * inflate loads activity_sensor and passes the root to bind. bind fetches the six children by ID
 * in declaration order and constructs the binding only when all of them are found. The first
 * absent ID is reported through a NullPointerException, and no partly filled binding is returned.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.LevelView;

public final class ActivitySensorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the result of findViewById for gv_hv to this type, so a view of another class
   * under that ID fails with ClassCastException.
   */
  @NonNull
  public final LevelView gvHv;

  /**
   * 顶部
   */
  @NonNull
  public final RelativeLayout rlayoutTop;

  @NonNull
  public final TextView tvlHorz;

  @NonNull
  public final TextView tvlVertical;

  @NonNull
  public final TextView tvvHorz;

  @NonNull
  public final TextView tvvVertical;

  private ActivitySensorBinding(@NonNull RelativeLayout rootView, @NonNull LevelView gvHv,
      @NonNull RelativeLayout rlayoutTop, @NonNull TextView tvlHorz, @NonNull TextView tvlVertical,
      @NonNull TextView tvvHorz, @NonNull TextView tvvVertical) {
    this.rootView = rootView;
    this.gvHv = gvHv;
    this.rlayoutTop = rlayoutTop;
    this.tvlHorz = tvlHorz;
    this.tvlVertical = tvlVertical;
    this.tvvHorz = tvvHorz;
    this.tvvVertical = tvvVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order gv_hv, rlayoutTop, tvl_horz, tvl_vertical, tvv_horz, tvv_vertical.
    // If several views are missing, only the earliest in this order appears in the exception.
    missingId: {
      id = R.id.gv_hv;
      LevelView gvHv = rootView.findViewById(id);
      if (gvHv == null) {
        break missingId;
      }

      // Here rlayoutTop is a plain RelativeLayout rather than an include, so no nested binding is
      // created for it.
      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.tvl_horz;
      TextView tvlHorz = rootView.findViewById(id);
      if (tvlHorz == null) {
        break missingId;
      }

      id = R.id.tvl_vertical;
      TextView tvlVertical = rootView.findViewById(id);
      if (tvlVertical == null) {
        break missingId;
      }

      id = R.id.tvv_horz;
      TextView tvvHorz = rootView.findViewById(id);
      if (tvvHorz == null) {
        break missingId;
      }

      id = R.id.tvv_vertical;
      TextView tvvVertical = rootView.findViewById(id);
      if (tvvVertical == null) {
        break missingId;
      }

      return new ActivitySensorBinding((RelativeLayout) rootView, gvHv, rlayoutTop, tvlHorz,
          tvlVertical, tvvHorz, tvvVertical);
    }
    // The numeric ID left in id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
