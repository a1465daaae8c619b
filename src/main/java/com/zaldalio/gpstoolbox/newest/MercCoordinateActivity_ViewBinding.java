/*
 * Finds four radio buttons, their radio group and a back button under a root view and stores them
 * in the activity's fields. Only the back button gets a click listener, which calls the activity's
 * no-argument onViewClicked(). unbind() clears the fields and detaches that listener; after that
 * target is null and any later call throws.
 */
package com.zaldalio.gpstoolbox.newest;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of MercCoordinateActivity and its click handlers; every id is required.
 */
public class MercCoordinateActivity_ViewBinding implements Unbinder {
  private MercCoordinateActivity target;

  /**
   * Held apart from target.btnBack so the listener can still be removed in unbind() after that
   * field is nulled.
   */
  private View btnBackView;

  @UiThread
  public MercCoordinateActivity_ViewBinding(MercCoordinateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MercCoordinateActivity_ViewBinding(final MercCoordinateActivity target, View source) {
    this.target = target;

    View view;
    target.rbBeijing54 = Utils.findRequiredViewAsType(source, R.id.rb_beijing54, "field 'rbBeijing54'", RadioButton.class);
    target.rbXian80 = Utils.findRequiredViewAsType(source, R.id.rb_xian80, "field 'rbXian80'", RadioButton.class);
    target.rbCgcs2000 = Utils.findRequiredViewAsType(source, R.id.rb_cgcs2000, "field 'rbCgcs2000'", RadioButton.class);
    target.rbUtm = Utils.findRequiredViewAsType(source, R.id.rb_utm, "field 'rbUtm'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // Looked up as a plain View, which receives the listener, then cast with a type check into the
    // Button field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because this one button is the only view routed to the handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MercCoordinateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rbBeijing54 = null;
    target.rbXian80 = null;
    target.rbCgcs2000 = null;
    target.rbUtm = null;
    target.rgType = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
