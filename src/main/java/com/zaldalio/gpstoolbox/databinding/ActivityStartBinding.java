/*
 * Holds the start screen's views: two ImageViews, a VideoView, a ConstraintLayout, a FrameLayout
 * and two TextViews under a ConstraintLayout root. inflate loads activity_start and passes the
 * root to bind. bind resolves all seven children in a fixed order before calling the private
 * constructor, and the first missing one raises a NullPointerException naming its ID. Because
 * every field is final and filled, code using a returned binding needs no null checks on them.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout. bind casts its argument to that type, so binding a view whose
   * root is of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final VideoView adVideoView;

  @NonNull
  public final ConstraintLayout defaultSplash;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final FrameLayout ttSplashContainer;

  @NonNull
  public final TextView tvProgress;

  /**
   * skip跳过
   */
  @NonNull
  public final TextView tvSkipAuditing;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adImage,
      @NonNull VideoView adVideoView, @NonNull ConstraintLayout defaultSplash,
      @NonNull ImageView ivStart, @NonNull FrameLayout ttSplashContainer,
      @NonNull TextView tvProgress, @NonNull TextView tvSkipAuditing) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adVideoView = adVideoView;
    this.defaultSplash = defaultSplash;
    this.ivStart = ivStart;
    this.ttSplashContainer = ttSplashContainer;
    this.tvProgress = tvProgress;
    this.tvSkipAuditing = tvSkipAuditing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached hierarchy: with a null parent, no layout params come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is the layout's own root.
    // If the inflater attached, it would return parent instead, and bind would search the wrong
    // root.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each findViewById result is checked right away. A null result jumps past the constructor
    // call with id still holding that view's ID; for example, a layout that has the first five
    // views but lacks tv_progress reports tv_progress.
    missingId: {
      id = R.id.ad_image;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_videoView;
      VideoView adVideoView = rootView.findViewById(id);
      if (adVideoView == null) {
        break missingId;
      }

      id = R.id.default_splash;
      ConstraintLayout defaultSplash = rootView.findViewById(id);
      if (defaultSplash == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tt_splash_container;
      FrameLayout ttSplashContainer = rootView.findViewById(id);
      if (ttSplashContainer == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_skip_auditing;
      TextView tvSkipAuditing = rootView.findViewById(id);
      if (tvSkipAuditing == null) {
        break missingId;
      }

      // The seven references are passed in lookup order, which matches the constructor's parameter
      // order.
      return new ActivityStartBinding((ConstraintLayout) rootView, adImage, adVideoView,
          defaultSplash, ivStart, ttSplashContainer, tvProgress, tvSkipAuditing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
