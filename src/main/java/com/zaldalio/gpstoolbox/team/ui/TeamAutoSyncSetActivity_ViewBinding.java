/*
 * Looks up the back button, title and member list under the given root, stores them in the
 * activity's fields, and sends debounced back-button clicks to onViewClicked. unbind reverses both
 * steps once, clearing the fields and detaching the listener.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of TeamAutoSyncSetActivity by id and routes its clicks; every view is required.
 */
public class TeamAutoSyncSetActivity_ViewBinding implements Unbinder {
  private TeamAutoSyncSetActivity target;

  private View btnBackView;

  public TeamAutoSyncSetActivity_ViewBinding(TeamAutoSyncSetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TeamAutoSyncSetActivity_ViewBinding(final TeamAutoSyncSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvMember = Utils.findRequiredViewAsType(source, R.id.lv_member, "field 'lvMember'", ListView.class);
  }

  @Override
  public void unbind() {
    TeamAutoSyncSetActivity target = this.target;
    // A second unbind fails here rather than reaching btnBackView, which the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.lvMember = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
