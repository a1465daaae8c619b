/*
 * Binds the item_high_recy_show_img_camera layout, whose root is a RelativeLayout and which
 * exposes a second RelativeLayout found by id rl_camera. inflate and bind both end in the same
 * single-view check.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ItemHighRecyShowImgCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCamera;

  /**
   * Private; instances exist only after bind has found rl_camera.
   */
  private ItemHighRecyShowImgCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCamera) {
    this.rootView = rootView;
    this.rlCamera = rlCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighRecyShowImgCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighRecyShowImgCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root rather than parent, which is
    // what bind expects to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.item_high_recy_show_img_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighRecyShowImgCameraBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, id holds its resource id.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. A null result means the id is absent
      // from the layout, and control jumps to the throw below.
      id = R.id.rl_camera;
      RelativeLayout rlCamera = rootView.findViewById(id);
      if (rlCamera == null) {
        break missingId;
      }

      return new ItemHighRecyShowImgCameraBinding((RelativeLayout) rootView, rlCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
