/*
 * Holds typed references to the two required children of activity_data_log_list, an LuRecyclerView
 * and a SwipeRefreshLayout, under a LinearLayout root. inflate builds the tree and passes its root
 * to bind. bind finds both children by id, throws on the first one that is absent, and otherwise
 * passes them to the private constructor.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

public final class ActivityDataLogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuRecyclerView lrvData;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  private ActivityDataLogListBinding(@NonNull LinearLayout rootView,
      @NonNull LuRecyclerView lrvData, @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.lrvData = lrvData;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the returned view is the layout's root rather than parent;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_data_log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataLogListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so if lrv_data is found but srl_refresh is not, the break
      // leaves id equal to R.id.srl_refresh for the message.
      id = R.id.lrv_data;
      LuRecyclerView lrvData = (LuRecyclerView) rootView.findViewById(id);
      if (lrvData == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise this line
      // throws ClassCastException.
      return new ActivityDataLogListBinding((LinearLayout) rootView, lrvData, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
