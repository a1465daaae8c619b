/*
 * Wires CreateTeamActivity's layout into its fields. The constructor finds each of twelve views
 * under the source view by id, casts it to the field's type and assigns it to the activity. Five
 * of those views also get a debounced click listener that forwards the clicked view to
 * target.onViewClicked, so that one method must tell them apart by id. unbind reverses this once:
 * it nulls the activity's fields and detaches the five listeners, and a second call throws.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of CreateTeamActivity by id and routes its clicks; every view is required.
 */
public class CreateTeamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind checks it to detect a repeated call.
   */
  private CreateTeamActivity target;

  /**
   * Kept only so unbind can clear the click listener set on this view; the other four View fields
   * serve the same purpose.
   */
  private View btnBackView;

  private View ivDeleteView;

  private View tvIndustryView;

  private View btnCreateView;

  private View tvInviteView;

  /**
   * Searches the activity's whole window through its decor view, so it must run after the
   * activity's content view is set, or the required lookups throw.
   */
  public CreateTeamActivity_ViewBinding(CreateTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateTeamActivity_ViewBinding(final CreateTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView also throws IllegalStateException if the found view is not a Button.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The listener captures target, which is why unbind must detach it. The debouncing base class
    // drops a second click that arrives before the library re-enables clicks on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use the combined find-and-cast call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onViewClicked'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    tvIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    // Bound as a TextView, not a Button, so the btn_create view only needs to be a TextView or a
    // subclass of it.
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", TextView.class);
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCreate = Utils.findRequiredViewAsType(source, R.id.cb_create, "field 'cbCreate'", CheckBox.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.clComplete = Utils.findRequiredViewAsType(source, R.id.cl_complete, "field 'clComplete'", ConstraintLayout.class);
    target.ivCloseView = Utils.findRequiredViewAsType(source, R.id.iv_close_view, "field 'ivCloseView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateTeamActivity target = this.target;
    // A second unbind throws here, before any already nulled field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.ivDelete = null;
    target.tvIndustry = null;
    target.btnCreate = null;
    target.cbCreate = null;
    target.etAccount = null;
    target.llHint = null;
    target.clComplete = null;
    target.ivCloseView = null;
    target.tvInvite = null;
    // Removing the listener drops the view's reference to the anonymous listener, and through it
    // to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvIndustryView.setOnClickListener(null);
    tvIndustryView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
  }
}
