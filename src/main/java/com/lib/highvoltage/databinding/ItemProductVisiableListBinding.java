/*
 * Binds the item_product_visiable_list layout to a checkbox, two text views and a ConstraintLayout
 * root. Either inflate overload builds the tree and hands it to bind, and bind can also wrap a
 * view that was inflated elsewhere. bind checks the ids in a fixed order and throws on the first
 * missing one, so a returned binding never holds a null view.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ItemProductVisiableListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbxChoose;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private ItemProductVisiableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbxChoose, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbxChoose = cbxChoose;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductVisiableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductVisiableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root, not the parent, is what bind receives. The
    // optional addView then attaches it. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_product_visiable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductVisiableListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result exits this block early. Reaching its return means every lookup found a
    // view.
    missingId: {
      id = R.id.cbx_choose;
      CheckBox cbxChoose = rootView.findViewById(id);
      if (cbxChoose == null) {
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

      // The root is cast only here, after the lookups. A non-ConstraintLayout root fails with
      // ClassCastException instead of the missing-view error.
      return new ItemProductVisiableListBinding((ConstraintLayout) rootView, cbxChoose, tvNumber,
          tvTitle);
    }
    // Turns the recorded id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
