/*
 * Gives typed access to the selection image and level text of item_select_map_level. Both inflate
 * overloads end in bind. bind looks up iv_sel and then tv_level and returns a holder with the
 * ConstraintLayout root and both views. It throws with the first missing view's resource name if
 * either is absent.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemSelectMapLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvLevel;

  private ItemSelectMapLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSel,
      @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.ivSel = ivSel;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMapLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMapLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the root is only ever added through the explicit addView below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_map_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMapLevelBinding bind(@NonNull View rootView) {
    // Remember the ID of the first missing view so the error can name it.
    int id;
    // Leaving the labeled block by break skips the return, so the code after it runs only on
    // failure and id is always set there. If iv_sel is absent, tv_level is never looked up.
    missingId: {
      ImageView ivSel = rootView.findViewById(R.id.iv_sel);
      if (ivSel == null) {
        id = R.id.iv_sel;
        break missingId;
      }
      TextView tvLevel = rootView.findViewById(R.id.tv_level);
      if (tvLevel == null) {
        id = R.id.tv_level;
        break missingId;
      }
      return new ItemSelectMapLevelBinding((ConstraintLayout) rootView, ivSel, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
