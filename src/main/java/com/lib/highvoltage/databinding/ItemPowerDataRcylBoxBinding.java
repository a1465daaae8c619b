/*
 * Wraps the item_power_data_rcyl_box layout, holding its root ConstraintLayout together with a
 * CheckBox, an ImageView, a LinearLayout and ten TextViews, five of them the numbered tvFlag1 to
 * tvFlag5. The inflate overloads create the view tree and pass it to bind, which looks up all
 * thirteen children by ID in a fixed order. It builds the instance only when each child is found
 * and otherwise throws with the name of the first missing ID. Every field is final and set once,
 * so a binding stays tied to the one view tree it was built from.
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

public final class ItemPowerDataRcylBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView flagImg;

  @NonNull
  public final LinearLayout llFlagBar;

  /**
   * The five flag TextViews are separate fields with distinct IDs tv_flag_1 to tv_flag_5, so code
   * that walks them must name each one; no array holds them.
   */
  @NonNull
  public final TextView tvFlag1;

  @NonNull
  public final TextView tvFlag2;

  @NonNull
  public final TextView tvFlag3;

  @NonNull
  public final TextView tvFlag4;

  @NonNull
  public final TextView tvFlag5;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpdates;

  @NonNull
  public final TextView tvVerifying;

  private ItemPowerDataRcylBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView flagImg, @NonNull LinearLayout llFlagBar,
      @NonNull TextView tvFlag1, @NonNull TextView tvFlag2, @NonNull TextView tvFlag3,
      @NonNull TextView tvFlag4, @NonNull TextView tvFlag5, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvUpdates,
      @NonNull TextView tvVerifying) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.flagImg = flagImg;
    this.llFlagBar = llFlagBar;
    this.tvFlag1 = tvFlag1;
    this.tvFlag2 = tvFlag2;
    this.tvFlag3 = tvFlag3;
    this.tvFlag4 = tvFlag4;
    this.tvFlag5 = tvFlag5;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUpdates = tvUpdates;
    this.tvVerifying = tvVerifying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPowerDataRcylBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and the inflater has no parent
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerDataRcylBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the return value the item
    // root, whereas attaching inside inflate would return the parent; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_power_data_rcyl_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerDataRcylBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from checkBox to tvVerifying; a break leaves id at the first missing one, e.g.
    // if tv_flag_3 is absent then tv_flag_4 onward are never searched and the message names
    // tv_flag_3.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.flagImg;
      ImageView flagImg = rootView.findViewById(id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.ll_flag_bar;
      LinearLayout llFlagBar = rootView.findViewById(id);
      if (llFlagBar == null) {
        break missingId;
      }

      id = R.id.tv_flag_1;
      TextView tvFlag1 = rootView.findViewById(id);
      if (tvFlag1 == null) {
        break missingId;
      }

      id = R.id.tv_flag_2;
      TextView tvFlag2 = rootView.findViewById(id);
      if (tvFlag2 == null) {
        break missingId;
      }

      id = R.id.tv_flag_3;
      TextView tvFlag3 = rootView.findViewById(id);
      if (tvFlag3 == null) {
        break missingId;
      }

      id = R.id.tv_flag_4;
      TextView tvFlag4 = rootView.findViewById(id);
      if (tvFlag4 == null) {
        break missingId;
      }

      id = R.id.tv_flag_5;
      TextView tvFlag5 = rootView.findViewById(id);
      if (tvFlag5 == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_updates;
      TextView tvUpdates = rootView.findViewById(id);
      if (tvUpdates == null) {
        break missingId;
      }

      id = R.id.tv_verifying;
      TextView tvVerifying = rootView.findViewById(id);
      if (tvVerifying == null) {
        break missingId;
      }

      // Arguments follow the constructor order; two views of the same type, such as two TextViews,
      // placed in swapped positions would still compile, so keep this list aligned with the
      // constructor. The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ItemPowerDataRcylBoxBinding((ConstraintLayout) rootView, checkBox, flagImg,
          llFlagBar, tvFlag1, tvFlag2, tvFlag3, tvFlag4, tvFlag5, tvLocation, tvName, tvTime,
          tvUpdates, tvVerifying);
    }
    // Converts the integer ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
