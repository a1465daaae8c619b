/*
 * Gives typed access to the views of the camera activity layout. inflate builds the view tree from
 * R.layout.activity_camera, then bind looks up each required child by ID and hands them to the
 * private constructor. Because the constructor is private, inflate and bind are the only ways to
 * get an instance, and bind either finds every view or throws. Fields are final and set once, so
 * they point at the views that existed when bind ran.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;
import com.lib.highvoltage.camera.view.CameraGLSurfaceView;
import com.lib.highvoltage.camera.view.WatermarkLayout;
import com.lib.highvoltage.camera.view.WatermarkTextView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTakePicture;

  @NonNull
  public final FrameLayout framePreviewContainer;

  @NonNull
  public final CameraGLSurfaceView glSurfaceView;

  @NonNull
  public final ImageView ivPhotoPreview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WatermarkLayout watermarkContainer;

  @NonNull
  public final WatermarkTextView watermarkText;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnTakePicture, @NonNull FrameLayout framePreviewContainer,
      @NonNull CameraGLSurfaceView glSurfaceView, @NonNull ImageView ivPhotoPreview,
      @NonNull TextView tvTitle, @NonNull WatermarkLayout watermarkContainer,
      @NonNull WatermarkTextView watermarkText) {
    this.rootView = rootView;
    this.btnTakePicture = btnTakePicture;
    this.framePreviewContainer = framePreviewContainer;
    this.glSurfaceView = glSurfaceView;
    this.ivPhotoPreview = ivPhotoPreview;
    this.tvTitle = tvTitle;
    this.watermarkContainer = watermarkContainer;
    this.watermarkText = watermarkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false yields a detached root, which a caller can
    // pass to setContentView through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and attachment is done by hand below, so inflate returns
    // the layout's own root rather than the parent, which bind needs; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_take_picture;
      TextView btnTakePicture = rootView.findViewById(id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.frame_preview_container;
      FrameLayout framePreviewContainer = rootView.findViewById(id);
      if (framePreviewContainer == null) {
        break missingId;
      }

      id = R.id.glSurfaceView;
      CameraGLSurfaceView glSurfaceView = rootView.findViewById(id);
      if (glSurfaceView == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview;
      ImageView ivPhotoPreview = rootView.findViewById(id);
      if (ivPhotoPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.watermark_container;
      WatermarkLayout watermarkContainer = rootView.findViewById(id);
      if (watermarkContainer == null) {
        break missingId;
      }

      id = R.id.watermark_text;
      WatermarkTextView watermarkText = rootView.findViewById(id);
      if (watermarkText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCameraBinding((ConstraintLayout) rootView, btnTakePicture,
          framePreviewContainer, glSurfaceView, ivPhotoPreview, tvTitle, watermarkContainer,
          watermarkText);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing tv_title is
    // reported by its name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
