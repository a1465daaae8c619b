/*
 * Wires TeamCooperateFragment to a root view that the caller passes in. Nine views are looked up,
 * type-checked and assigned to the fragment's fields. Five of them (back button, date row,
 * team-data row, type label, my-data row) forward debounced clicks to the same onViewClicked,
 * which must tell them apart by the view it receives. unbind undoes the assignments and the
 * listeners, and it may run only once per binding.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.PullScrollView;

/**
 * Binds the views of TeamCooperateFragment by id and routes its clicks; every view is required.
 */
public class TeamCooperateFragment_ViewBinding implements Unbinder {
  private TeamCooperateFragment target;

  /**
   * Each *View field holds a clickable view apart from the fragment's own field, so unbind can
   * still detach the listener after that field has been set to null.
   */
  private View btnBackView;

  private View llDateView;

  private View llTeamDataView;

  private View tvTypeView;

  private View llMyDataView;

  /**
   * There is no window-based constructor, so source must be the fragment's own inflated root, and
   * ids are resolved only inside it; a missing id throws IllegalStateException with the
   * description string.
   */
  public TeamCooperateFragment_ViewBinding(final TeamCooperateFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind removes the listener. DebouncingOnClickListener drops clicks that arrive before an
    // earlier debounced click has been handled, so two quick taps on different rows give one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.psvCooperate = Utils.findRequiredViewAsType(source, R.id.psv_cooperate, "field 'psvCooperate'", PullScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvLog = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'rvLog'", RecyclerView.class);
    // The local view is reused for every clickable id, so each one is copied into its *View field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_data, "field 'llTeamData' and method 'onViewClicked'");
    target.llTeamData = Utils.castView(view, R.id.ll_team_data, "field 'llTeamData'", LinearLayout.class);
    llTeamDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_data, "field 'llMyData' and method 'onViewClicked'");
    target.llMyData = Utils.castView(view, R.id.ll_my_data, "field 'llMyData'", LinearLayout.class);
    llMyDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamCooperateFragment target = this.target;
    // Once this.target is null, a second call throws here instead of calling setOnClickListener on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.psvCooperate = null;
    target.tvTitle = null;
    target.rvLog = null;
    target.llDate = null;
    target.llTeamData = null;
    target.tvType = null;
    target.rlayoutTop = null;
    target.llMyData = null;
    // Listeners are removed after the fragment fields are cleared; the *View fields are still set
    // at this point because only target's fields were nulled above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llTeamDataView.setOnClickListener(null);
    llTeamDataView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    llMyDataView.setOnClickListener(null);
    llMyDataView = null;
  }
}
