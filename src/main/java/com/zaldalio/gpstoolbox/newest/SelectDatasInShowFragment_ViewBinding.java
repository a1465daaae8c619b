/*
 * Binds the views of a SelectDatasInShowFragment layout into the fragment's fields and sends
 * clicks on the select-all text to the fragment's onClick. The caller passes the fragment's root
 * view as source. unbind clears the fields and removes the listener, and it throws if called a
 * second time.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class SelectDatasInShowFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. A null value marks the binding as already cleared.
   */
  private SelectDatasInShowFragment target;

  /**
   * Keeps the select-all view so its listener can be removed after the fragment's field is nulled.
   */
  private View view7f090c1d;

  public SelectDatasInShowFragment_ViewBinding(final SelectDatasInShowFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type.
    target.recylistFolderIndex = Utils.findRequiredViewAsType(source, R.id.recylist_folder_index, "field 'recylistFolderIndex'", RecyclerView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.recyLocalDatas = Utils.findRequiredViewAsType(source, R.id.recy_local_datas, "field 'recyLocalDatas'", RecyclerView.class);
    target.tvChooses = Utils.findRequiredViewAsType(source, R.id.tv_chooses, "field 'tvChooses'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    view7f090c1d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onClick can check which view fired.
        target.onClick(p0);
      }
    });
    // The field name clMenu differs from the layout id cl_bottom_menu, so a rename must change
    // both places.
    target.clMenu = Utils.findRequiredViewAsType(source, R.id.cl_bottom_menu, "field 'clMenu'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SelectDatasInShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylistFolderIndex = null;
    target.ivUp = null;
    target.recyLocalDatas = null;
    target.tvChooses = null;
    target.tvSelectAll = null;
    target.clMenu = null;

    // Detaches the listener so the view no longer calls into the fragment after unbind.
    view7f090c1d.setOnClickListener(null);
    view7f090c1d = null;
  }
}
