/*
 * Connects the account-management activity to its layout: each listed view is looked up by id in a
 * root view, cast to its declared type and stored on the activity, and seven views are wired so a
 * click calls the activity's single onViewClicked(View). The constructor does all lookups and
 * wiring at once, and unbind() undoes them. The two clickable views from ll_manager and ll_member
 * are only wired for clicks and never stored on the activity. The binding also keeps its own
 * reference to each clickable view so that unbind() can detach the listeners later.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to tell that the bindings
   * were already cleared.
   */
  private AccountManageActivity target;

  /**
   * The view* fields exist only so that unbind() can remove the click listeners. The activity's
   * own fields are cleared separately.
   */
  private View viewBtnBack;

  private View viewRlExport;

  private View viewRlCreate;

  private View viewRlEdit;

  private View viewLlTransfer;

  private View viewLlManager;

  private View viewLlMember;

  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    // Searches the whole window from its decor view, so this must run after the activity has set
    // its content view. Otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the root; the description string is used
    // only to word that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // The debouncing listener drops further clicks until the main thread gets back to it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_export, "field 'rlExport' and method 'onViewClicked'");
    target.rlExport = Utils.castView(view, R.id.rl_export, "field 'rlExport'", RelativeLayout.class);
    viewRlExport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create, "field 'rlCreate' and method 'onViewClicked'");
    target.rlCreate = Utils.castView(view, R.id.rl_create, "field 'rlCreate'", RelativeLayout.class);
    viewRlCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    viewRlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_transfer, "field 'llTransfer' and method 'onViewClicked'");
    target.llTransfer = Utils.castView(view, R.id.ll_transfer, "field 'llTransfer'", RelativeLayout.class);
    viewLlTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only, so the quoted description mentions only the method.
    view = Utils.findRequiredView(source, R.id.ll_manager, "method 'onViewClicked'");
    viewLlManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member, "method 'onViewClicked'");
    viewLlMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountManageActivity target = this.target;
    // A second unbind() call fails here instead of dereferencing the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.rlExport = null;
    target.rlCreate = null;
    target.rlEdit = null;
    target.tvCount = null;
    target.llTransfer = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewRlExport.setOnClickListener(null);
    viewRlExport = null;
    viewRlCreate.setOnClickListener(null);
    viewRlCreate = null;
    viewRlEdit.setOnClickListener(null);
    viewRlEdit = null;
    viewLlTransfer.setOnClickListener(null);
    viewLlTransfer = null;
    viewLlManager.setOnClickListener(null);
    viewLlManager = null;
    viewLlMember.setOnClickListener(null);
    viewLlMember = null;
  }
}
