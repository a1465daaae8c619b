/*
 * Finds the parameter list and the back and confirm buttons under a root view, stores them in the
 * activity's fields, and routes clicks on both buttons to one onViewClicked(View), which gets the
 * tapped button and so can tell back from confirm. The list view gets no listener here. unbind()
 * nulls the fields and detaches both listeners, and throws if called again.
 */
package com.zaldalio.gpstoolbox.newest;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of MercCutsomParamSelectActivity and its click handlers; every id is required.
 */
public class MercCutsomParamSelectActivity_ViewBinding implements Unbinder {
  private MercCutsomParamSelectActivity target;

  /**
   * Both button views are kept here so unbind() can remove their listeners independently of the
   * activity's fields.
   */
  private View btnBackView;

  private View btnConfirmView;

  @UiThread
  public MercCutsomParamSelectActivity_ViewBinding(MercCutsomParamSelectActivity target) {
    // Searches the whole window via its decor view; the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MercCutsomParamSelectActivity_ViewBinding(final MercCutsomParamSelectActivity target, View source) {
    this.target = target;

    View view;
    target.lvParam = Utils.findRequiredViewAsType(source, R.id.lv_param, "field 'lvParam'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MercCutsomParamSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.lvParam = null;
    target.btnConfirm = null;
    // Detaching the listeners drops the views' references to the listeners, which hold the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
