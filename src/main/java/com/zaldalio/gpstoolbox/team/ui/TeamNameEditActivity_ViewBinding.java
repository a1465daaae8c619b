/*
 * Binds four views of TeamNameEditActivity and routes clicks on the back button and on the
 * tv_right text to the activity's onViewClicked, passing the clicked view. The one-argument
 * constructor searches the window's decor view, so it needs the content layout to be set first.
 * The clickable views are kept in their own fields so unbind can detach their listeners after the
 * activity's fields are nulled.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of TeamNameEditActivity by id and routes its clicks; every view is required.
 */
public class TeamNameEditActivity_ViewBinding implements Unbinder {
  private TeamNameEditActivity target;

  private View btnBackView;

  private View btnRightView;

  public TeamNameEditActivity_ViewBinding(TeamNameEditActivity target) {
    // This delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public TeamNameEditActivity_ViewBinding(final TeamNameEditActivity target, View source) {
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
    // The id tv_right fills the field btnRight, and the view is cast to TextView rather than
    // Button. Its clicks go to the same onViewClicked as the back button.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.tv_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etName gets no listener here. Only the reference is stored.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    TeamNameEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.etName = null;
    // Detaching the listeners drops the views' hold on the activity, which the anonymous listeners
    // capture as target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
