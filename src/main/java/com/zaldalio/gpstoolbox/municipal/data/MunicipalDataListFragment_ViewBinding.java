/*
 * Connects MunicipalDataListFragment's annotated fields and click handler to the views of an
 * inflated layout, and later releases them. The constructor looks up each view by id and casts it
 * to the field's type. For the seven clickable views it installs a DebouncingOnClickListener that
 * forwards to target.onClick, and keeps each view in its own field. unbind clears every target
 * field and removes those listeners, and it can run only once per binding object.
 */
package com.zaldalio.gpstoolbox.municipal.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class MunicipalDataListFragment_ViewBinding implements Unbinder {
  private MunicipalDataListFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the target fields are
   * cleared.
   */
  private View btnDoneView;
  private View btnSelAllView;
  private View btnSelBeforeView;
  private View btnDeleteView;
  private View btnCancelView;
  private View tvBackView;
  private View tvExportView;

  public MunicipalDataListFragment_ViewBinding(final MunicipalDataListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent from the
    // layout or the view has the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", ImageView.class);
    btnDoneView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share the fragment's single onClick, which switches on the
        // view id.
        target.onClick(p0);
      }
    });
    target.tvSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSelAll, "field 'btnSelAll' and method 'onClick'");
    target.btnSelAll = Utils.castView(view, R.id.btnSelAll, "field 'btnSelAll'", TextView.class);
    btnSelAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelBefore, "field 'btnSelBefore' and method 'onClick'");
    target.btnSelBefore = Utils.castView(view, R.id.btnSelBefore, "field 'btnSelBefore'", TextView.class);
    btnSelBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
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
  }

  @Override
  public void unbind() {
    MunicipalDataListFragment target = this.target;
    // A second unbind call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.btnDone = null;
    target.tvSelectSize = null;
    target.btnSelAll = null;
    target.btnSelBefore = null;
    target.btnDelete = null;
    target.btnCancel = null;
    target.llAction = null;
    target.rvData = null;
    target.tvBack = null;
    target.tvExport = null;

    // Removing the listeners drops the references they hold to the fragment.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnSelAllView.setOnClickListener(null);
    btnSelAllView = null;
    btnSelBeforeView.setOnClickListener(null);
    btnSelBeforeView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvExportView.setOnClickListener(null);
    tvExportView = null;
  }
}
