/*
 * Binds DataDetailFragment's views from the given root view. The constructor looks up each id,
 * writes the view into the matching fragment field, and routes the four button clicks to the
 * fragment's onClick through debouncing listeners. It keeps those four views so that unbind can
 * detach their listeners and null every field.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class DataDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private DataDetailFragment target;

  /**
   * Held only so unbind can remove this button's click listener.
   */
  private View tvNavView;
  private View tvCanningView;
  private View tvEditView;
  private View tvLookView;

  @UiThread
  public DataDetailFragment_ViewBinding(final DataDetailFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, and the quoted text names
    // the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.flMap = Utils.findRequiredViewAsType(source, R.id.fl_map, "field 'flMap'", FrameLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAlt = Utils.findRequiredViewAsType(source, R.id.tv_alt, "field 'tvAlt'", TextView.class);
    target.rvDesc = Utils.findRequiredViewAsType(source, R.id.rv_desc, "field 'rvDesc'", RecyclerView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    View view;
    // The view is found and cast in two steps because the same instance is also kept and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_nav, "field 'tvNav' and method 'onClick'");
    target.tvNav = Utils.castView(view, R.id.tv_nav, "field 'tvNav'", TextView.class);
    tvNavView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, then passes the view on to onClick for its id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_canning, "field 'tvCanning' and method 'onClick'");
    target.tvCanning = Utils.castView(view, R.id.tv_canning, "field 'tvCanning'", TextView.class);
    tvCanningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onClick'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clMenu = Utils.findRequiredViewAsType(source, R.id.cl_menu, "field 'clMenu'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDetailFragment target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.flMap = null;
    target.ivIcon = null;
    target.tvName = null;
    target.clTop = null;
    target.tvTime = null;
    target.tvAlt = null;
    target.rvDesc = null;
    target.rvImage = null;
    target.rvHistory = null;
    target.tvNav = null;
    target.tvCanning = null;
    target.tvEdit = null;
    target.tvLook = null;
    target.clMenu = null;

    // Listeners are removed so these views no longer call into the fragment after unbinding.
    tvNavView.setOnClickListener(null);
    tvNavView = null;
    tvCanningView.setOnClickListener(null);
    tvCanningView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
