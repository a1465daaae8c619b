/*
 * Gives typed access to a layout holding a back button, two icon views, a LinearLayout and a
 * description TextView under a ConstraintLayout root. Inflation and binding are split: inflate
 * builds the view tree, then bind resolves the five views by ID and passes them to the private
 * constructor. Because construction happens only after every lookup succeeds, a returned binding
 * never carries a null view; a missing one throws instead.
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

public final class ActivityAlipayEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * errIcon and successIcon are separate ImageViews with separate IDs, so both must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final ImageView errIcon;

  @NonNull
  public final LinearLayout llCenterBar;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView tvDesc;

  private ActivityAlipayEntryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView errIcon, @NonNull LinearLayout llCenterBar,
      @NonNull ImageView successIcon, @NonNull TextView tvDesc) {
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
  public static ActivityAlipayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here. Passing attachToParent true with a
    // null parent fails at the addView call.
    View root = inflater.inflate(R.layout.activity_alipay_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlipayEntryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Snake_case resource IDs such as btn_back are stored in camelCase fields such as btnBack.
      // The order of these checks decides which missing ID gets reported: with both err_icon and
      // tv_desc absent, err_icon is named.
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

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all five
      // lookups have already succeeded.
      return new ActivityAlipayEntryBinding((ConstraintLayout) rootView, btnBack, errIcon,
          llCenterBar, successIcon, tvDesc);
    }
    // id holds the last value assigned before the break, which is the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
