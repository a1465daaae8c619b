/*
 * Binds the activity's view fields and click handlers from a source view through ButterKnife's
 * Utils, and undoes that binding in unbind. The constructor looks up each ID, casts the view to
 * its field type and stores it in the target. For the seven clickable views, it also routes clicks
 * to the single onViewClicked method. It keeps references to those seven views so unbind can
 * detach their listeners after nulling the target's fields.
 */
package com.zaldalio.gpstoolbox.bankpower;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class BankDataListActivity_ViewBinding implements Unbinder {
  private BankDataListActivity target;

  private View btnBackView;
  private View btnRightView;
  private View btnDoneView;
  private View btnSelAllView;
  private View btnSelBeforeView;
  private View btnCancelView;
  private View btnDeleteView;

  /**
   * The one-argument form uses the window's decor view as the lookup root, so any ID in the
   * activity's content can be found.
   */
  public BankDataListActivity_ViewBinding(BankDataListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankDataListActivity_ViewBinding(final BankDataListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the ID is missing, and castView fails
    // if the view is not a Button. The message names both the field and the method that need the
    // view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers need only a typed lookup, so no reference to them is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", ImageView.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSelSize = Utils.findRequiredViewAsType(source, R.id.txtSelSize, "field 'txtSelSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSelAll, "field 'btnSelAll' and method 'onViewClicked'");
    target.btnSelAll = Utils.castView(view, R.id.btnSelAll, "field 'btnSelAll'", Button.class);
    btnSelAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelBefore, "field 'btnSelBefore' and method 'onViewClicked'");
    target.btnSelBefore = Utils.castView(view, R.id.btnSelBefore, "field 'btnSelBefore'", Button.class);
    btnSelBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field on the activity and detaches the seven click listeners.
   */
  @Override
  public void unbind() {
    BankDataListActivity target = this.target;
    // A second unbind fails immediately; target is nulled before the fields so this check catches
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.rvData = null;
    target.btnDone = null;
    target.txtSelSize = null;
    target.btnSelAll = null;
    target.btnSelBefore = null;
    target.btnCancel = null;
    target.llAction = null;
    target.btnDelete = null;

    // Removing the listeners stops these views from holding references back to the activity
    // through the click callbacks.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnSelAllView.setOnClickListener(null);
    btnSelAllView = null;
    btnSelBeforeView.setOnClickListener(null);
    btnSelBeforeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
