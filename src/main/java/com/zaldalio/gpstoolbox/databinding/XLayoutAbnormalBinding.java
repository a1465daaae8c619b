/*
 * Holds typed references to the x_layout_abnormal layout, which is a ConstraintLayout root plus an
 * ImageView and a TextView. The inflate overloads create the tree and pass its root to bind. bind
 * requires both children by id and returns a holder, or throws naming the first id not found.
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

/** A view Binding object can inflate an XML layout. */
public final class XLayoutAbnormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root view for both parameters.
   */
  @NonNull
  public final ConstraintLayout abnormalLayout;

  @NonNull
  public final ImageView ivAbnormalIcon;

  @NonNull
  public final TextView tvAbnormalDesc;

  private XLayoutAbnormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout abnormalLayout, @NonNull ImageView ivAbnormalIcon,
      @NonNull TextView tvAbnormalDesc) {
    this.rootView = rootView;
    this.abnormalLayout = abnormalLayout;
    this.ivAbnormalIcon = ivAbnormalIcon;
    this.tvAbnormalDesc = tvAbnormalDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XLayoutAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XLayoutAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; the parent, if any, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.x_layout_abnormal, parent, false);
    if (attachToParent) {
      // An attachToParent of true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XLayoutAbnormalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout abnormalLayout = (ConstraintLayout) rootView;

      id = R.id.iv_abnormal_icon;
      ImageView ivAbnormalIcon = rootView.findViewById(id);
      if (ivAbnormalIcon == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_desc;
      TextView tvAbnormalDesc = rootView.findViewById(id);
      if (tvAbnormalDesc == null) {
        break missingId;
      }

      return new XLayoutAbnormalBinding((ConstraintLayout) rootView, abnormalLayout, ivAbnormalIcon,
          tvAbnormalDesc);
    }
    // id names the failed lookup: it is iv_abnormal_icon if the icon is missing, otherwise
    // tv_abnormal_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
