/*
 * Inflates the item_member_log layout and binds three text views under a RelativeLayout root.
 * inflate builds the tree and bind finds tv_add, tv_name and tv_up by ID before building the
 * instance. If any of them is missing, a NullPointerException names the first one absent.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemMemberLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUp;

  private ItemMemberLogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAdd,
      @NonNull TextView tvName, @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own top view, and parent only supplies
    // layout params. addView then attaches it, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberLogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID set for the error below.
    int id;
    missingId: {
      // Checked in the order tv_add, tv_name, tv_up. The first absent one stops the lookups and is
      // the only one reported.
      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = rootView.findViewById(id);
      if (tvUp == null) {
        break missingId;
      }

      return new ItemMemberLogBinding((RelativeLayout) rootView, tvAdd, tvName, tvUp);
    }
    // Resolves the ID recorded before the break into its package:id/name form, so the message
    // names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
