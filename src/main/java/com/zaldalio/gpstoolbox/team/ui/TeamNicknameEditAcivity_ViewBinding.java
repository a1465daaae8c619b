/*
 * Binds five views of TeamNicknameEditAcivity. Clicks on three of them (btn_back, tv_right and
 * iv_cancel) all go to the activity's onViewClicked, which receives the clicked view. Each
 * clickable view is also kept in a private field, because unbind nulls the activity's fields first
 * and then needs these references to remove the listeners. The one-argument constructor searches
 * the window's decor view, so the content layout must be set before it is called.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of TeamNicknameEditAcivity by id and routes its clicks; every view is required.
 */
public class TeamNicknameEditAcivity_ViewBinding implements Unbinder {
  private TeamNicknameEditAcivity target;

  private View btnBackView;

  private View tvRightView;

  /**
   * This holds the iv_cancel view until unbind removes its listener.
   */
  private View ivCancelView;

  public TeamNicknameEditAcivity_ViewBinding(TeamNicknameEditAcivity target) {
    // The whole window is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public TeamNicknameEditAcivity_ViewBinding(final TeamNicknameEditAcivity target, View source) {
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
    // tvTitle is only stored and gets no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // iv_cancel is a third source of clicks for the same handler. Its view reaches onViewClicked
    // like the other two.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamNicknameEditAcivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of
    // dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etName = null;
    target.ivCancel = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    // All three listeners are removed through the saved views, since the activity's fields were
    // already cleared above.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
