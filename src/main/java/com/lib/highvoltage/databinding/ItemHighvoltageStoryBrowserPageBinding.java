/*
 * Binds the item_highvoltage_story_browser_page layout, which has a RelativeLayout root and one
 * PhotoView from this library's photoview package. inflate creates the layout and bind checks that
 * img_panel is present.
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
import com.lib.highvoltage.view.photoview.PhotoView;

public final class ItemHighvoltageStoryBrowserPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView imgPanel;

  /**
   * Only called from bind after img_panel has been found.
   */
  private ItemHighvoltageStoryBrowserPageBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView imgPanel) {
    this.rootView = rootView;
    this.imgPanel = imgPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighvoltageStoryBrowserPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented inflation: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighvoltageStoryBrowserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the RelativeLayout root, which bind casts.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_highvoltage_story_browser_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighvoltageStoryBrowserPageBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, id holds its resource id.
    int id;
    missingId: {
      id = R.id.img_panel;
      // The view under img_panel must be a PhotoView; the assignment casts it, throwing
      // ClassCastException for another type.
      PhotoView imgPanel = rootView.findViewById(id);
      if (imgPanel == null) {
        break missingId;
      }

      return new ItemHighvoltageStoryBrowserPageBinding((RelativeLayout) rootView, imgPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
