/*
 * Binds the back button, parameter ListView and title TextView of
 * coordinate_param_select_activity, whose root is a LinearLayout. inflate builds the tree and
 * passes it to bind. bind checks btn_back, lv_param and tv_title in that order, throws on the
 * first id not found, and otherwise wraps the views in a fixed holder.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class CoordinateParamSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * A ListView, so any adapter set on it must be a ListAdapter.
   */
  @NonNull
  public final ListView lvParam;

  @NonNull
  public final TextView tvTitle;

  private CoordinateParamSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack, @NonNull ListView lvParam, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lvParam = lvParam;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinateParamSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinateParamSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachment is requested, it happens next
    // through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.coordinate_param_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinateParamSelectActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // btn_back and tv_title are ids shared with other layouts. findViewById searches only this
      // root's subtree, so matches in other screens are never picked up.
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lv_param;
      ListView lvParam = rootView.findViewById(id);
      if (lvParam == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CoordinateParamSelectActivityBinding((LinearLayout) rootView, btnBack, lvParam,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
