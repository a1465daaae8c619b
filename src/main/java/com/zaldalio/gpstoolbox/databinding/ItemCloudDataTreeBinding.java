/*
 * Builds typed handles for the item_cloud_data_tree layout: a ConstraintLayout root holding a
 * CheckBox, a RadioButton, three ImageViews, three LinearLayouts and five TextViews. The two
 * inflate overloads create the tree and pass it to bind. bind resolves the thirteen children one
 * by one in a fixed order and returns the binding only when all are found. Otherwise it throws a
 * NullPointerException whose message is the resource name of the first missing id. The instance
 * keeps no other state, and getRoot returns the root that bind received.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemCloudDataTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbxMultiSelect;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Held as containers here; this binding does not look inside them beyond the ids resolved in
   * bind.
   */
  @NonNull
  public final LinearLayout llIconContainer;

  @NonNull
  public final LinearLayout llMenuBar;

  @NonNull
  public final LinearLayout llStatusBar;

  @NonNull
  public final RadioButton radioSingle;

  @NonNull
  public final TextView tvLineIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvWaitCheckStatus;

  @NonNull
  public final TextView tvWaitCommit;

  private ItemCloudDataTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbxMultiSelect, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llIconContainer,
      @NonNull LinearLayout llMenuBar, @NonNull LinearLayout llStatusBar,
      @NonNull RadioButton radioSingle, @NonNull TextView tvLineIcon, @NonNull TextView tvName,
      @NonNull TextView tvSubName, @NonNull TextView tvWaitCheckStatus,
      @NonNull TextView tvWaitCommit) {
    this.rootView = rootView;
    this.cbxMultiSelect = cbxMultiSelect;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivSetting = ivSetting;
    this.llIconContainer = llIconContainer;
    this.llMenuBar = llMenuBar;
    this.llStatusBar = llStatusBar;
    this.radioSingle = radioSingle;
    this.tvLineIcon = tvLineIcon;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
    this.tvWaitCheckStatus = tvWaitCheckStatus;
    this.tvWaitCommit = tvWaitCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudDataTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes have no
    // parent to produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudDataTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the inflater never adds the view to parent. The addView call
    // below does that only when asked, and then parent must not be null or a NullPointerException
    // follows.
    View root = inflater.inflate(R.layout.item_cloud_data_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the view was just added to parent, so a missing id throws after the view
    // is already attached.
    return bind(root);
  }

  @NonNull
  public static ItemCloudDataTreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and goes straight to the error
    // path, with id holding the lookup that failed. Lookups stop there, so any later missing ids
    // stay unreported.
    missingId: {
      id = R.id.cbx_multi_select;
      // findViewById searches rootView and its descendants and returns the first match. If that
      // view has a different class than the local's type, ClassCastException is raised instead of
      // the missing-view error.
      CheckBox cbxMultiSelect = rootView.findViewById(id);
      if (cbxMultiSelect == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_icon_container;
      LinearLayout llIconContainer = rootView.findViewById(id);
      if (llIconContainer == null) {
        break missingId;
      }

      id = R.id.ll_menu_bar;
      LinearLayout llMenuBar = rootView.findViewById(id);
      if (llMenuBar == null) {
        break missingId;
      }

      id = R.id.ll_status_bar;
      LinearLayout llStatusBar = rootView.findViewById(id);
      if (llStatusBar == null) {
        break missingId;
      }

      id = R.id.radio_single;
      // A view with this id that is not a RadioButton, such as a plain CheckBox, fails the cast at
      // this assignment.
      RadioButton radioSingle = rootView.findViewById(id);
      if (radioSingle == null) {
        break missingId;
      }

      id = R.id.tv_line_icon;
      TextView tvLineIcon = rootView.findViewById(id);
      if (tvLineIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = rootView.findViewById(id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tv_wait_check_status;
      TextView tvWaitCheckStatus = rootView.findViewById(id);
      if (tvWaitCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_wait_commit;
      TextView tvWaitCommit = rootView.findViewById(id);
      if (tvWaitCommit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. rootView must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ItemCloudDataTreeBinding((ConstraintLayout) rootView, cbxMultiSelect, ivArrow,
          ivIcon, ivSetting, llIconContainer, llMenuBar, llStatusBar, radioSingle, tvLineIcon,
          tvName, tvSubName, tvWaitCheckStatus, tvWaitCommit);
    }
    // For example, if every lookup through tv_sub_name succeeds but tv_wait_check_status is
    // absent, id equals R.id.tv_wait_check_status and the message ends in
    // "...:id/tv_wait_check_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
