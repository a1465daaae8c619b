/*
 * Binds the village-selection screen's back button, title, right button and list into the
 * activity's fields. Only the back button gets a listener, and it calls onViewClicked with no
 * argument. unbind clears the four fields and that listener, and throws if called twice.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zaldalio.gpstoolbox.R;

public class FarmerSelectCountryActivity_ViewBinding implements Unbinder {
  private FarmerSelectCountryActivity target;

  /**
   * Held so unbind can remove the back button's click listener.
   */
  private View viewBtnBack;

  @UiThread
  public FarmerSelectCountryActivity_ViewBinding(FarmerSelectCountryActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmerSelectCountryActivity_ViewBinding(final FarmerSelectCountryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because the target's handler takes no parameters.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btnRight is only looked up, not wired; any click handling for it lives in the activity.
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.rvCountry = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'rvCountry'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerSelectCountryActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.rvCountry = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
