/*
 * Gives typed access to the single ImageView in item_recy_show_img. Inflating produces the
 * RelativeLayout root and binds it. bind either returns a holder or throws naming iv_show when
 * that view is missing.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemRecyShowImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShow;

  private ItemRecyShowImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShow) {
    this.rootView = rootView;
    this.ivShow = ivShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recy_show_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyShowImgBinding bind(@NonNull View rootView) {
    // Remember the ID of the first missing view so the error can name it.
    int id;
    missingId: {
      ImageView ivShow = rootView.findViewById(R.id.iv_show);
      if (ivShow == null) {
        id = R.id.iv_show;
        break missingId;
      }

      return new ItemRecyShowImgBinding((RelativeLayout) rootView, ivShow);
    }
    // This is reached only through the break above, so id is always iv_show when the message is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
