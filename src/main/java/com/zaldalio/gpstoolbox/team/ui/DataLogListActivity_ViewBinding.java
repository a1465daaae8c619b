/*
 * Wires DataLogListActivity's layout into four fields: a back button, a title, a LuRecyclerView
 * and a SwipeRefreshLayout. It finds each required view under the source view and casts it. No
 * click listeners are installed here, so any handling on btnBack must be set by the activity
 * itself, and unbind only nulls the four fields.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of DataLogListActivity by id; every view is required.
 */
public class DataLogListActivity_ViewBinding implements Unbinder {
  private DataLogListActivity target;

  public DataLogListActivity_ViewBinding(DataLogListActivity target) {
    // Searches from the activity's decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DataLogListActivity_ViewBinding(DataLogListActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lrvData = Utils.findRequiredViewAsType(source, R.id.lrv_data, "field 'lrvData'", LuRecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DataLogListActivity target = this.target;
    // A repeated unbind throws instead of silently nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.lrvData = null;
    target.srlRefresh = null;
  }
}
