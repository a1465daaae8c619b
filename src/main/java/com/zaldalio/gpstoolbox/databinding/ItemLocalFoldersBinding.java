/*
 * Gives typed access to the two checkboxes, the icon and the title in the item_local_folders
 * layout, whose root is a LinearLayout. Inflation in either overload leads to bind. bind looks up
 * the four children in order and builds the binding only when all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemLocalFoldersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbxChoose;

  @NonNull
  public final CheckBox cbxVisiable;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after all four lookups succeeded, so every field is non-null.
   */
  private ItemLocalFoldersBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbxChoose,
      @NonNull CheckBox cbxVisiable, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbxChoose = cbxChoose;
    this.cbxVisiable = cbxVisiable;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is added below when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_local_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalFoldersBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run cbx_choose, cbx_visiable, iv_icon, tv_title, and id keeps the last one tried; if
    // only iv_icon is absent, the break leaves id at iv_icon and the message names it.
    missingId: {
      id = R.id.cbx_choose;
      CheckBox cbxChoose = (CheckBox) rootView.findViewById(id);
      if (cbxChoose == null) {
        break missingId;
      }

      id = R.id.cbx_visiable;
      CheckBox cbxVisiable = (CheckBox) rootView.findViewById(id);
      if (cbxVisiable == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemLocalFoldersBinding((LinearLayout) rootView, cbxChoose, cbxVisiable, ivIcon,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
