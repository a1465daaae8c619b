/*
 * Binds the item_power_line layout to typed fields: inflate builds the view tree, and bind looks
 * up eight child views by id and passes them, with the ConstraintLayout root, to the private
 * constructor. Both inflate overloads end in bind, so any instance they return holds all eight
 * views as non-null final fields, and callers reach the tree only through getRoot and those
 * fields. If the layout lacks any of the ids, bind throws instead of returning a partial binding.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ItemPowerLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbxChoose;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llIconContainer;

  @NonNull
  public final LinearLayout llMenuBar;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvLastUsed;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private ItemPowerLineBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbxChoose,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llIconContainer,
      @NonNull LinearLayout llMenuBar, @NonNull TextView tvFlag, @NonNull TextView tvLastUsed,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbxChoose = cbxChoose;
    this.ivSetting = ivSetting;
    this.llIconContainer = llIconContainer;
    this.llMenuBar = llMenuBar;
    this.tvFlag = tvFlag;
    this.tvLastUsed = tvLastUsed;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPowerLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container. With
    // attachToParent false, nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The inflater can still take layout
    // parameters from parent, but the returned view is the item root rather than the parent. The
    // addView below then does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_power_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one shared exit to the error path below. Only
    // the return inside the block yields a binding.
    missingId: {
      id = R.id.cbx_choose;
      CheckBox cbxChoose = rootView.findViewById(id);
      if (cbxChoose == null) {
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

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_last_used;
      TextView tvLastUsed = rootView.findViewById(id);
      if (tvLastUsed == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ItemPowerLineBinding((ConstraintLayout) rootView, cbxChoose, ivSetting,
          llIconContainer, llMenuBar, tvFlag, tvLastUsed, tvNumber, tvTitle);
    }
    // id still holds the first id whose lookup returned null. For example, if tv_flag is absent,
    // the lookups stop there and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
