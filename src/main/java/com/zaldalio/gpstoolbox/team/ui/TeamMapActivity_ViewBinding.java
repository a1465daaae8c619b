/*
 * Looks up five views in TeamMapActivity's window and writes them straight into the activity's
 * fields, then nulls those fields on unbind. No click listeners are attached here. The
 * one-argument constructor searches the whole window, so it can only succeed once the activity's
 * content layout has been set. unbind may run only once.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of TeamMapActivity by id; every view is required.
 */
public class TeamMapActivity_ViewBinding implements Unbinder {
  private TeamMapActivity target;

  public TeamMapActivity_ViewBinding(TeamMapActivity target) {
    // The decor view is the root of the whole window, so every id below is searched for in it. If
    // the content view is not inflated yet, the first required lookup throws an
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public TeamMapActivity_ViewBinding(TeamMapActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the error message when this id is missing or the view has
    // another class.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnVisiableList = Utils.findRequiredViewAsType(source, R.id.btn_visiable_list, "field 'btnVisiableList'", TextView.class);
    target.fragment1 = Utils.findRequiredViewAsType(source, R.id.fragment1, "field 'fragment1'", RelativeLayout.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.clBottom, "field 'clBottom'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamMapActivity target = this.target;
    // target is cleared on the next line, so a second unbind call stops here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnVisiableList = null;
    target.fragment1 = null;
    target.clBottom = null;
    target.tvTitle = null;
  }
}
