/*
 * Gives typed access to the two RelativeLayout children of item_recy_add_img. The inflate
 * overloads produce the root from that layout and delegate to bind. bind checks rl_browser and
 * then rl_camera, returning a holder with both only if both exist, or throwing with the first
 * missing ID.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemRecyAddImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBrowser;

  @NonNull
  public final RelativeLayout rlCamera;

  private ItemRecyAddImgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBrowser, @NonNull RelativeLayout rlCamera) {
    this.rootView = rootView;
    this.rlBrowser = rlBrowser;
    this.rlCamera = rlCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never requested from the inflater itself. The optional addView call below does it
    // instead, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_recy_add_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyAddImgBinding bind(@NonNull View rootView) {
    // Remember the ID of the first missing view so the error can name it.
    int id;
    missingId: {
      // Assigning findViewById's result to a RelativeLayout local casts it. A view with this ID
      // but of another type throws ClassCastException instead of reaching the null check.
      RelativeLayout rlBrowser = rootView.findViewById(R.id.rl_browser);
      if (rlBrowser == null) {
        id = R.id.rl_browser;
        break missingId;
      }
      RelativeLayout rlCamera = rootView.findViewById(R.id.rl_camera);
      if (rlCamera == null) {
        id = R.id.rl_camera;
        break missingId;
      }
      return new ItemRecyAddImgBinding((RelativeLayout) rootView, rlBrowser, rlCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
