/*
 * Binds the views of the activity_scanner layout, including a CameraGLSurfaceView and several
 * plain views, to typed, final fields. Both inflate methods inflate the layout and pass its root
 * to bind, which looks up all 13 ids in order. The private constructor runs only when every lookup
 * succeeds. The first missing id raises a NullPointerException that names it.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;
import com.lib.highvoltage.camera.view.CameraGLSurfaceView;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFastComplete;

  /**
   * bind casts this lookup to CameraGLSurfaceView, so a view of another class under glSurfaceView
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final CameraGLSurfaceView glSurfaceView;

  @NonNull
  public final ImageView ivSwitchLight;

  @NonNull
  public final RecyclerView rcylBoxItems;

  @NonNull
  public final ConstraintLayout rlPreviewContainer;

  /**
   * Typed as plain View, like vBottom through vTop, so bind applies no cast and accepts a view of
   * any class under scan_line.
   */
  @NonNull
  public final View scanLine;

  @NonNull
  public final TextView tvFastQrcode;

  @NonNull
  public final TextView tvFastTitle;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  @NonNull
  public final View vScanRect;

  @NonNull
  public final View vTop;

  /**
   * Private, so instances come only from bind once every view is non-null. Six parameters share
   * the type View, so their order must match the call in bind.
   */
  private ActivityScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFastComplete, @NonNull CameraGLSurfaceView glSurfaceView,
      @NonNull ImageView ivSwitchLight, @NonNull RecyclerView rcylBoxItems,
      @NonNull ConstraintLayout rlPreviewContainer, @NonNull View scanLine,
      @NonNull TextView tvFastQrcode, @NonNull TextView tvFastTitle, @NonNull View vBottom,
      @NonNull View vLeft, @NonNull View vRight, @NonNull View vScanRect, @NonNull View vTop) {
    this.rootView = rootView;
    this.btnFastComplete = btnFastComplete;
    this.glSurfaceView = glSurfaceView;
    this.ivSwitchLight = ivSwitchLight;
    this.rcylBoxItems = rcylBoxItems;
    this.rlPreviewContainer = rlPreviewContainer;
    this.scanLine = scanLine;
    this.tvFastQrcode = tvFastQrcode;
    this.tvFastTitle = tvFastTitle;
    this.vBottom = vBottom;
    this.vLeft = vLeft;
    this.vRight = vRight;
    this.vScanRect = vScanRect;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root below when asked, while parent still shapes the
    // layout params. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before calling findViewById, so when a lookup returns null and breaks
   * out, id names that view for the error. Lookups search rootView and all its descendants.
   */
  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.btn_fast_complete;
      Button btnFastComplete = (Button) rootView.findViewById(id);
      if (btnFastComplete == null) {
        break missingId;
      }

      id = R.id.glSurfaceView;
      CameraGLSurfaceView glSurfaceView = (CameraGLSurfaceView) rootView.findViewById(id);
      if (glSurfaceView == null) {
        break missingId;
      }

      id = R.id.iv_switch_light;
      ImageView ivSwitchLight = (ImageView) rootView.findViewById(id);
      if (ivSwitchLight == null) {
        break missingId;
      }

      id = R.id.rcyl_box_items;
      RecyclerView rcylBoxItems = (RecyclerView) rootView.findViewById(id);
      if (rcylBoxItems == null) {
        break missingId;
      }

      id = R.id.rl_preview_container;
      ConstraintLayout rlPreviewContainer = (ConstraintLayout) rootView.findViewById(id);
      if (rlPreviewContainer == null) {
        break missingId;
      }

      id = R.id.scan_line;
      View scanLine = rootView.findViewById(id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.tv_fast_qrcode;
      TextView tvFastQrcode = (TextView) rootView.findViewById(id);
      if (tvFastQrcode == null) {
        break missingId;
      }

      id = R.id.tv_fast_title;
      TextView tvFastTitle = (TextView) rootView.findViewById(id);
      if (tvFastTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = rootView.findViewById(id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.v_scan_rect;
      View vScanRect = rootView.findViewById(id);
      if (vScanRect == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all 13 views were found. The root is cast to ConstraintLayout only here,
      // after the lookups.
      return new ActivityScannerBinding((ConstraintLayout) rootView, btnFastComplete, glSurfaceView,
          ivSwitchLight, rcylBoxItems, rlPreviewContainer, scanLine, tvFastQrcode, tvFastTitle,
          vBottom, vLeft, vRight, vScanRect, vTop);
    }
    // For example, if v_scan_rect is the first absent view, getResourceName yields
    // "<package>:id/v_scan_rect" and the message reads "Missing required view with ID:
    // <package>:id/v_scan_rect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
