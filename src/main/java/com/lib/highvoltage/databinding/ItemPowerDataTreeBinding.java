/*
 * Wraps the item_power_data_tree layout, holding its root ConstraintLayout with thirteen children:
 * a CheckBox, three ImageViews, three LinearLayouts, a RadioButton and five TextViews. The inflate
 * overloads create the view tree and pass it to bind, which looks each child up by ID in a fixed
 * order. It builds the instance only when all are found and otherwise throws naming the first
 * missing ID. Each field is final and assigned once in the private constructor, so a binding
 * always refers to the tree it was bound from.
 */
package com.lib.highvoltage.databinding;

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

import com.lib.highvoltage.R;

public final class ItemPowerDataTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cbxMultiSelect and radioSingle are separate views with their own IDs; the binding holds both
   * and sets no link between them.
   */
  @NonNull
  public final CheckBox cbxMultiSelect;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSetting;

  /**
   * The three LinearLayouts llIconContainer, llMenuBar and llStatusBar are exposed as plain
   * containers, so callers can add or hide children through them.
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

  private ItemPowerDataTreeBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPowerDataTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerDataTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is done by addView below, so the
    // method returns the item root rather than the parent, and a true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_power_data_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerDataTreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so a break leaves it at the first absent view, e.g. a
    // missing radio_single means tv_line_icon through tv_wait_commit are never searched and the
    // message names radio_single.
    missingId: {
      id = R.id.cbx_multi_select;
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

      // Arguments must match the constructor order; several share a type, so a swap would compile
      // and bind the wrong view. The cast throws ClassCastException when rootView is not a
      // ConstraintLayout.
      return new ItemPowerDataTreeBinding((ConstraintLayout) rootView, cbxMultiSelect, ivArrow,
          ivIcon, ivSetting, llIconContainer, llMenuBar, llStatusBar, radioSingle, tvLineIcon,
          tvName, tvSubName, tvWaitCheckStatus, tvWaitCommit);
    }
    // Turns the integer ID held by id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
