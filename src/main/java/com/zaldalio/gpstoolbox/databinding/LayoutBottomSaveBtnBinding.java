/*
 * Gives typed access to the layout_bottom_save_btn layout, a LinearLayout holding three Buttons
 * exposed as fields. The inflate overloads create the tree and funnel into bind. bind looks the
 * buttons up in a fixed order and stops at the first one missing. As a result, the error names
 * only that first absent id, even when later buttons are missing too.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class LayoutBottomSaveBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBrowser;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnSave;

  private LayoutBottomSaveBtnBinding(@NonNull LinearLayout rootView, @NonNull Button btnBrowser,
      @NonNull Button btnPhoto, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.btnBrowser = btnBrowser;
    this.btnPhoto = btnPhoto;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, so callers need no cast to use it as one.
    return rootView;
  }

  @NonNull
  public static LayoutBottomSaveBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSaveBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the root when requested, so
    // bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_bottom_save_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSaveBtnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // Lookups run browser, photo, save; if btnBrowser and btnSave are both absent, id still equals
    // R.id.btnBrowser when the break fires, so only that name is reported.
    missingId: {
      id = R.id.btnBrowser;
      Button btnBrowser = rootView.findViewById(id);
      if (btnBrowser == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = rootView.findViewById(id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // The three buttons share one type, so swapping constructor arguments would compile yet bind
      // the wrong button to each field; the order must match the parameter list.
      return new LayoutBottomSaveBtnBinding((LinearLayout) rootView, btnBrowser, btnPhoto, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
