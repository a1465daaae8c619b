/*
 * Binds the statistics screen's back button, title, total row, total and rate texts and expandable
 * list into the activity's fields. The back button's debounced click calls onClick with no
 * argument. Lookups must run on the UI thread after the layout is set. unbind nulls those fields
 * and the listener, and rejects a second call.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zaldalio.gpstoolbox.R;

public class FarmerStatisticalActivity_ViewBinding implements Unbinder {
  private FarmerStatisticalActivity target;

  private View viewBtnBack;

  @UiThread
  public FarmerStatisticalActivity_ViewBinding(FarmerStatisticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmerStatisticalActivity_ViewBinding(final FarmerStatisticalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed to doClick is ignored; onClick on the target takes no parameters.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each required lookup throws if the id is missing or the view is not of the stated class.
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.elvData = Utils.findRequiredViewAsType(source, R.id.elv_data, "field 'elvData'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerStatisticalActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.rlTotal = null;
    target.tvTotal = null;
    target.tvRate = null;
    target.elvData = null;

    // Removing the listener releases the anonymous class that captures the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
