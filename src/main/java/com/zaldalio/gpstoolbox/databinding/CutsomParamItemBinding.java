/*
 * Binds the cutsom_param_item layout, a check box with a name label under a RelativeLayout root,
 * such as a row that pairs a selectable option with its caption. The inflate overloads hand the
 * inflated root to bind, which resolves both children by id. bind throws on the first one that is
 * missing, so a returned binding always has non-null fields.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class CutsomParamItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbParam;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, and only after both lookups have succeeded.
   */
  private CutsomParamItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbParam,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbParam = cbParam;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutsomParamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false gives the root the parent's layout params without attaching it;
   * addView then attaches it only on request. A null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static CutsomParamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cutsom_param_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * cb_param is checked before tv_name, so when both are missing the error names cb_param. The
   * final cast needs a RelativeLayout root.
   */
  @NonNull
  public static CutsomParamItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.cb_param;
      CheckBox cbParam = rootView.findViewById(id);
      if (cbParam == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new CutsomParamItemBinding((RelativeLayout) rootView, cbParam, tvName);
    }
    // Turns the numeric id into its resource name so the message is readable; the message is
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
