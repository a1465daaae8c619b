/*
 * Builds the item_mark_item layout and holds direct references to eight of its child views, so
 * callers need no repeated lookups. Both inflate overloads create the view tree and pass its root
 * to bind, which finds each child by ID and hands them all to the private constructor. Only bind
 * calls that constructor, and only after every lookup has succeeded, so every instance holds eight
 * non-null views plus the root. If the layout lacks any of the IDs, bind throws a
 * NullPointerException instead of returning a partly filled binding.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemMarkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final RadioGroup rgOption;

  @NonNull
  public final TextView tvTitle;

  private ItemMarkItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clInfo,
      @NonNull EditText etTitle, @NonNull ImageView ivAdd, @NonNull ImageView ivMore,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llOption, @NonNull RadioGroup rgOption,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.etTitle = etTitle;
    this.ivAdd = ivAdd;
    this.ivMore = ivMore;
    this.llAdd = llAdd;
    this.llOption = llOption;
    this.rgOption = rgOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere. The caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards makes root the layout's own top view,
    // whereas inflate with true would return parent. The parent still supplies layout params.
    // Passing true for attachToParent requires a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_mark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID set for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one is
      // reported. For example, if both cl_info and tv_title are absent, the error names cl_info.
      id = R.id.cl_info;
      ConstraintLayout clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.rg_option;
      RadioGroup rgOption = rootView.findViewById(id);
      if (rgOption == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemMarkItemBinding((ConstraintLayout) rootView, clInfo, etTitle, ivAdd, ivMore,
          llAdd, llOption, rgOption, tvTitle);
    }
    // getResourceName turns the numeric ID left in id into its readable package:id/name form. A
    // missing et_title is therefore reported by name, not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
