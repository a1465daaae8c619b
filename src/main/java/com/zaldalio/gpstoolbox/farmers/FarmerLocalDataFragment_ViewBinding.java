/*
 * Connects FarmerLocalDataFragment to the views in its inflated layout and sends clicks from six
 * views to the fragment's single onViewClicked(View) handler. The constructor looks up each view
 * by id, casts it, and writes it into the fragment's fields. It also keeps the six clickable views
 * in its own fields so that unbind can detach their listeners later. unbind works only once: it
 * clears the fragment fields and listeners, and a second call throws.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class FarmerLocalDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind nulls it first and uses null to detect a
   * repeated call.
   */
  private FarmerLocalDataFragment target;

  /**
   * The clickable views are held here as well as in the target's fields, so unbind can remove
   * listeners even from views that have no target field, such as btn_back and btn_right.
   */
  private View btnDoneView;

  private View btnSelAllView;

  private View btnSelBeforeView;

  private View btnCancelView;

  private View btnBackView;

  private View btnRightView;

  public FarmerLocalDataFragment_ViewBinding(final FarmerLocalDataFragment target, View source) {
    this.target = target;

    // Throws if rv_data is absent from source or is not a RecyclerView, and the quoted description
    // appears in the error message.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", ImageView.class);
    btnDoneView = view;
    // The debouncing listener suppresses a rapid second click across all debounced views, so two
    // buttons tapped together invoke onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSelSize = Utils.findRequiredViewAsType(source, R.id.txtSelSize, "field 'txtSelSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSelAll, "field 'btnSelAll' and method 'onViewClicked'");
    target.btnSelAll = Utils.castView(view, R.id.btnSelAll, "field 'btnSelAll'", Button.class);
    btnSelAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelBefore, "field 'btnSelBefore' and method 'onViewClicked'");
    target.btnSelBefore = Utils.castView(view, R.id.btnSelBefore, "field 'btnSelBefore'", Button.class);
    btnSelBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    // btn_back and btn_right are bound only to the click method, with no field on target, so
    // onViewClicked must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmerLocalDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing work means any later call hits the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.rvData = null;
    target.btnDone = null;
    target.txtSelSize = null;
    target.btnSelAll = null;
    target.btnSelBefore = null;
    target.btnCancel = null;
    target.llAction = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, so views
    // that outlive the fragment do not keep it alive.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnSelAllView.setOnClickListener(null);
    btnSelAllView = null;
    btnSelBeforeView.setOnClickListener(null);
    btnSelBeforeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
