package com.zaldalio.gpstoolbox.nova.ui.data.select;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds SelectFolderFragment's views and click handlers; unbind() undoes it.
 */
public class SelectFolderFragment_ViewBinding implements Unbinder {
  private SelectFolderFragment target;

  /**
   * The raw views are kept here so unbind can still remove their listeners after the fragment's
   * fields are nulled.
   */
  private View viewTvConfirm;

  private View viewTvCreate;

  public SelectFolderFragment_ViewBinding(final SelectFolderFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    // The debouncing listener drops taps that arrive before the re-enable step posted by the
    // previous tap has run, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onClick'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    viewTvCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvFolderIndex = Utils.findRequiredViewAsType(source, R.id.rv_folder_index, "field 'rvFolderIndex'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectFolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvConfirm = null;
    target.rvData = null;
    target.tvCreate = null;
    target.rvFolderIndex = null;

    // Removing the listeners lets these views drop the anonymous listeners, which hold the
    // fragment through the captured target.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvCreate.setOnClickListener(null);
    viewTvCreate = null;
  }
}
