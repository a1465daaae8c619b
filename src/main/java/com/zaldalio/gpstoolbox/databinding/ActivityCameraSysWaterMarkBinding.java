/*
 * Binds the activity_camera_sys_water_mark layout, a ConstraintLayout with two buttons, a
 * PhotoView preview and a bottom LinearLayout. bind finds all four by id in order and returns the
 * binding. If any one is missing, the lookup stops and a NullPointerException carries the first
 * missing resource name. inflate creates the tree and calls bind with its root.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.railway.view.photoview.PhotoView;

public final class ActivityCameraSysWaterMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnRedo;

  /**
   * The view under iv_photo_preview must be this PhotoView class or a subclass, or the cast in
   * bind throws.
   */
  @NonNull
  public final PhotoView ivPhotoPreview;

  @NonNull
  public final LinearLayout llBottomMenus;

  /**
   * Private and called only from bind, after all four lookups succeed.
   */
  private ActivityCameraSysWaterMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplete, @NonNull Button btnRedo, @NonNull PhotoView ivPhotoPreview,
      @NonNull LinearLayout llBottomMenus) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnRedo = btnRedo;
    this.ivPhotoPreview = ivPhotoPreview;
    this.llBottomMenus = llBottomMenus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSysWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSysWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens afterwards, so the returned view
    // is always the inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_sys_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSysWaterMarkBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it pointing at the first view that
    // was not found.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = (Button) rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      Button btnRedo = (Button) rootView.findViewById(id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview;
      PhotoView ivPhotoPreview = (PhotoView) rootView.findViewById(id);
      if (ivPhotoPreview == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menus;
      LinearLayout llBottomMenus = (LinearLayout) rootView.findViewById(id);
      if (llBottomMenus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCameraSysWaterMarkBinding((ConstraintLayout) rootView, btnComplete, btnRedo,
          ivPhotoPreview, llBottomMenus);
    }
    // Converts the failing id to its resource name, such as package:id/btn_redo when only that
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
