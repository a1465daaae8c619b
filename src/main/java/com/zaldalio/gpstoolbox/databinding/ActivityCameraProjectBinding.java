/*
 * Holds the views of the activity_camera_project layout: a capture container, an image view, a
 * photo list, and an included status bar wrapped in its own LayoutStatusBarBinding. bind resolves
 * them in that order. The first one not found raises a NullPointerException naming its resource.
 * inflate builds the layout and delegates to bind.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityCameraProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RelativeLayout, not Button, so bind casts the view under btn_capture to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout btnCapture;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView rcylPhotos;

  /**
   * A nested binding for the included status bar layout, not a view; its children are reached
   * through this object.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  private ActivityCameraProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnCapture, @NonNull ImageView imageView2,
      @NonNull RecyclerView rcylPhotos, @NonNull LayoutStatusBarBinding statusBar) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.imageView2 = imageView2;
    this.rcylPhotos = rcylPhotos;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root is returned, then attaches it below only when asked;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_camera_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraProjectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the code after this block, with id naming the view that was
    // absent.
    missingId: {
      id = R.id.btn_capture;
      RelativeLayout btnCapture = (RelativeLayout) rootView.findViewById(id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rcyl_photos;
      RecyclerView rcylPhotos = (RecyclerView) rootView.findViewById(id);
      if (rcylPhotos == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // Found as a plain View with no cast, since it is only passed to
      // LayoutStatusBarBinding.bind.
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // Runs only after the status bar root was found, so LayoutStatusBarBinding.bind never
      // receives null from here.
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCameraProjectBinding((ConstraintLayout) rootView, btnCapture, imageView2,
          rcylPhotos, binding_statusBar);
    }
    // For example, if rcyl_photos is missing, the lookup stops there, status_bar is never
    // searched, and the message names rcyl_photos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
