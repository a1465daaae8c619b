/*
 * Gives typed access to the root and five child views of the activity_wxpay_entry layout: a back
 * button, two icons, a centre bar and a description text. inflate builds the view tree without
 * attaching it, adds it to parent on request, then passes it to bind. bind looks up each child by
 * ID and fails with an error naming any child that is absent. The private constructor is reached
 * only through bind, so every field is non-null once an instance exists.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityWxpayEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView errIcon;

  @NonNull
  public final LinearLayout llCenterBar;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView tvDesc;

  private ActivityWxpayEntryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView errIcon, @NonNull LinearLayout llCenterBar, @NonNull ImageView successIcon,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.errIcon = errIcon;
    this.llCenterBar = llCenterBar;
    this.successIcon = successIcon;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, while parent
    // still supplies layout params. Attaching happens on the next line, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_wxpay_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxpayEntryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw below. Checks run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.err_icon;
      ImageView errIcon = rootView.findViewById(id);
      if (errIcon == null) {
        break missingId;
      }

      id = R.id.ll_center_bar;
      LinearLayout llCenterBar = rootView.findViewById(id);
      if (llCenterBar == null) {
        break missingId;
      }

      id = R.id.success_icon;
      ImageView successIcon = rootView.findViewById(id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ActivityWxpayEntryBinding((ConstraintLayout) rootView, btnBack, errIcon,
          llCenterBar, successIcon, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
