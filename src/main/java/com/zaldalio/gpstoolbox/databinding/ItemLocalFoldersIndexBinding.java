/*
 * Binds the two text views of the item_local_folders_index layout beneath a LinearLayout root. The
 * inflate overloads hand the tree to bind. bind returns a binding only when tv_divier and tv_title
 * are both found; otherwise it throws, naming the missing one.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemLocalFoldersIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDivier;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this, after both views were found, so neither field is null.
   */
  private ItemLocalFoldersIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDivier,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDivier = tvDivier;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalFoldersIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalFoldersIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only takes layout params from the parent; the flag
    // below does any adding and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_local_folders_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalFoldersIndexBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // tv_divier is checked before tv_title, so when both are absent the message names tv_divier.
    missingId: {
      id = R.id.tv_divier;
      TextView tvDivier = (TextView) rootView.findViewById(id);
      if (tvDivier == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemLocalFoldersIndexBinding((LinearLayout) rootView, tvDivier, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
