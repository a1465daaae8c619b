/*
 * Connects the fragment's view fields to views found by id in the given source view. It also
 * routes clicks on the five menu views to the fragment's single onClick through debouncing
 * listeners. The constructor fills the fields; unbind clears them and detaches the listeners, and
 * a second unbind throws.
 */
package com.zaldalio.gpstoolbox.highway;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class HighwayDataListFragment_ViewBinding implements Unbinder {
  private HighwayDataListFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View tvDoneView;

  private View tvSelectAllView;

  private View tvExportView;

  private View tvDeleteView;

  private View tvLookView;

  public HighwayDataListFragment_ViewBinding(final HighwayDataListFragment target, View source) {
    this.target = target;

    // findRequiredView fails with the given description when the id is absent from source, so each
    // bound view must exist in the layout.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", ImageView.class);
    tvDoneView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and each menu view passes itself on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onClick'");
    target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
    tvExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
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
    target.llTopMenus = Utils.findRequiredViewAsType(source, R.id.ll_top_menus, "field 'llTopMenus'", LinearLayout.class);
    target.elvData = Utils.findRequiredViewAsType(source, R.id.elv_data, "field 'elvData'", ExpandableListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    HighwayDataListFragment target = this.target;
    // target doubles as the bound flag; nulling it first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvDone = null;
    target.tvCount = null;
    target.tvSelectAll = null;
    target.tvExport = null;
    target.tvDelete = null;
    target.tvLook = null;
    target.llTopMenus = null;
    target.elvData = null;
    target.tvEmpty = null;

    // Clearing the listeners drops the references the anonymous listeners hold to target.
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvExportView.setOnClickListener(null);
    tvExportView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
