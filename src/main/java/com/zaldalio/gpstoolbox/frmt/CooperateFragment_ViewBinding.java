/*
 * Connects the views of a CooperateFragment layout to that fragment's fields and wires click
 * handling, in the ButterKnife Unbinder style. The constructor looks up each view by id under
 * source, casts it to the field's type and stores it on the target. A missing view or a wrong type
 * fails at that point with a message naming the field. Three views, iv_manage, ll_date and
 * fl_team, also get debounced click listeners that all call the target's onViewClicked. Those
 * three are kept in fields so unbind can detach their listeners. unbind clears every bound field
 * and listener and may be called only once.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.PullScrollView;

public class CooperateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CooperateFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivManageView;

  private View llDateView;

  private View flTeamView;

  public CooperateFragment_ViewBinding(final CooperateFragment target, View source) {
    this.target = target;

    target.cbName = Utils.findRequiredViewAsType(source, R.id.cb_name, "field 'cbName'", CheckBox.class);
    View view;
    // Found as a plain View first because the same object is both cast into the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_manage, "field 'ivManage' and method 'onViewClicked'");
    target.ivManage = Utils.castView(view, R.id.iv_manage, "field 'ivManage'", ImageView.class);
    ivManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same onViewClicked with the clicked view, so the
        // target has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", ConstraintLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rvLog = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'rvLog'", RecyclerView.class);
    target.psvCooperate = Utils.findRequiredViewAsType(source, R.id.psv_cooperate, "field 'psvCooperate'", PullScrollView.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_team, "field 'flTeam' and method 'onViewClicked'");
    target.flTeam = Utils.castView(view, R.id.fl_team, "field 'flTeam'", ConstraintLayout.class);
    flTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbDataLog = Utils.findRequiredViewAsType(source, R.id.rb_data_log, "field 'rbDataLog'", RadioButton.class);
    target.rbWorkOrderLog = Utils.findRequiredViewAsType(source, R.id.rb_work_order_log, "field 'rbWorkOrderLog'", RadioButton.class);
    target.rgLogType = Utils.findRequiredViewAsType(source, R.id.rg_log_type, "field 'rgLogType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CooperateFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbName = null;
    target.ivManage = null;
    target.rlayoutTop = null;
    target.rvMenu = null;
    target.tvDate = null;
    target.llDate = null;
    target.tvType = null;
    target.rvLog = null;
    target.psvCooperate = null;
    target.rvTeam = null;
    target.flTeam = null;
    target.rbDataLog = null;
    target.rbWorkOrderLog = null;
    target.rgLogType = null;

    // The listeners are removed so the views stop referencing the target through the anonymous
    // listener objects.
    ivManageView.setOnClickListener(null);
    ivManageView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    flTeamView.setOnClickListener(null);
    flTeamView = null;
  }
}
