/*
 * Connects CoordinateSelectActivity's annotated fields and click handler to views looked up by id,
 * and later undoes that wiring. The constructor fills each field, casting to the declared widget
 * type, and gives the UTM row, Merc row and back button a listener that forwards to onViewClicked.
 * The views carrying listeners are kept in fields so unbind can detach them.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class CoordinateSelectActivity_ViewBinding implements Unbinder {
  private CoordinateSelectActivity target;

  private View rlUtmClickable;
  private View rlMercClickable;
  private View btnBackClickable;

  public CoordinateSelectActivity_ViewBinding(CoordinateSelectActivity target) {
    // Without an explicit root the activity's whole decor view is searched, so it must already
    // hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public CoordinateSelectActivity_ViewBinding(final CoordinateSelectActivity target, View source) {
    this.target = target;

    View view;
    target.rbUtm = Utils.findRequiredViewAsType(source, R.id.rb_utm, "field 'rbUtm'", RadioButton.class);
    target.rbWgs = Utils.findRequiredViewAsType(source, R.id.rb_wgs, "field 'rbWgs'", RadioButton.class);
    target.rbMerc = Utils.findRequiredViewAsType(source, R.id.rb_merc, "field 'rbMerc'", RadioButton.class);
    target.tvUtm = Utils.findRequiredViewAsType(source, R.id.tv_utm, "field 'tvUtm'", TextView.class);
    // The UTM row needs both a field and a click handler, so the raw view is fetched once, then
    // cast for the field and kept for unbinding; the message text names both so a missing id can
    // be traced.
    view = Utils.findRequiredView(source, R.id.rl_utm, "field 'rlUtm' and method 'onViewClicked'");
    target.rlUtm = Utils.castView(view, R.id.rl_utm, "field 'rlUtm'", RelativeLayout.class);
    rlUtmClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMerc = Utils.findRequiredViewAsType(source, R.id.tv_merc, "field 'tvMerc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_merc, "field 'rlMerc' and method 'onViewClicked'");
    target.rlMerc = Utils.castView(view, R.id.rl_merc, "field 'rlMerc'", RelativeLayout.class);
    rlMercClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rbGcj = Utils.findRequiredViewAsType(source, R.id.rb_gcj, "field 'rbGcj'", RadioButton.class);
    // The back button has a handler but no field, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoordinateSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind hit the exception above rather
    // than null out the fields again.
    this.target = null;

    target.rbUtm = null;
    target.rbWgs = null;
    target.rbMerc = null;
    target.tvUtm = null;
    target.rlUtm = null;
    target.tvMerc = null;
    target.rlMerc = null;
    target.rgType = null;
    target.rbGcj = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    rlUtmClickable.setOnClickListener(null);
    rlUtmClickable = null;
    rlMercClickable.setOnClickListener(null);
    rlMercClickable = null;
    btnBackClickable.setOnClickListener(null);
    btnBackClickable = null;
  }
}
