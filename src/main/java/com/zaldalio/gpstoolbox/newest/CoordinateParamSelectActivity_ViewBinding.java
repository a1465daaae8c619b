/*
 * Attaches CoordinateParamSelectActivity's title, parameter list and back button to its fields;
 * the back click calls onViewClicked with no argument. unbind clears the fields and the listener
 * and may run only once.
 */
package com.zaldalio.gpstoolbox.newest;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of CoordinateParamSelectActivity and its click handlers; every id is required.
 */
public class CoordinateParamSelectActivity_ViewBinding implements Unbinder {
  private CoordinateParamSelectActivity target;

  private View btnBackView;

  @UiThread
  public CoordinateParamSelectActivity_ViewBinding(CoordinateParamSelectActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoordinateParamSelectActivity_ViewBinding(final CoordinateParamSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvParam = Utils.findRequiredViewAsType(source, R.id.lv_param, "field 'lvParam'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Debounced, so a tap right after another click is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoordinateParamSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.lvParam = null;
    // Dropping the listener releases its reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
