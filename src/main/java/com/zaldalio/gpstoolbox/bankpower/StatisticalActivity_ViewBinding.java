/*
 * Binds a StatisticalActivity's back button, title, expandable data list, total row and the total
 * and rate texts to its fields. A tap on the back button calls onClick. The views are found under
 * the given root, and a missing or wrongly typed view throws at once. unbind may run once; it
 * nulls each field and removes the back listener.
 */
package com.zaldalio.gpstoolbox.bankpower;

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

public class StatisticalActivity_ViewBinding implements Unbinder {
  private StatisticalActivity target;

  private View viewBtnBack;

  @UiThread
  public StatisticalActivity_ViewBinding(StatisticalActivity target) {
    // The one-argument form searches from the window's decor view, so it needs the content view
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticalActivity_ViewBinding(final StatisticalActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method in the error raised when btn_back is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // Debounced, so a fast repeat tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.elvData = Utils.findRequiredViewAsType(source, R.id.elv_data, "field 'elvData'", ExpandableListView.class);
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of running again.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.elvData = null;
    target.rlTotal = null;
    target.tvTotal = null;
    target.tvRate = null;

    // The anonymous listener holds the activity, so removing it lets the activity be released.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
