/*
 * Finds the fragment's views in the given root view, stores them in the fragment's fields, and
 * sends clicks on six of them to the fragment's single onClick. The constructor does all of the
 * binding in one pass. unbind undoes it by clearing the fragment's fields and detaching the
 * listeners. unbind may run only once per binding, and a second call throws.
 */
package com.zaldalio.gpstoolbox.newest;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of ReservationApparatusFragment and its click handlers; every id is required.
 */
public class ReservationApparatusFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ReservationApparatusFragment target;

  /**
   * Each of these holds a view that received a click listener, so unbind can still reach it and
   * detach the listener after the fragment's own fields are nulled.
   */
  private View ivBackView;

  private View tvYueView;

  private View tvCancelView;

  private View tvConfirmView;

  private View tvAddView;

  private View tvSubView;

  @UiThread
  public ReservationApparatusFragment_ViewBinding(final ReservationApparatusFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.clYuyue = Utils.findRequiredViewAsType(source, R.id.cl_yuyue, "field 'clYuyue'", ConstraintLayout.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    // The view is found once and then cast, because the same object serves both as the field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All six listeners call the same target.onClick, so the fragment has to tell the views apart
    // by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yue, "field 'tvYue' and method 'onClick'");
    target.tvYue = Utils.castView(view, R.id.tv_yue, "field 'tvYue'", TextView.class);
    tvYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onClick'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationApparatusFragment target = this.target;
    // The binding is detached before any field is touched, so even a failure later on cannot lead
    // to a second full unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.clYuyue = null;
    target.tvYue = null;
    target.etCount = null;
    target.tvAdd = null;
    target.tvSub = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners hold through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvYueView.setOnClickListener(null);
    tvYueView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
