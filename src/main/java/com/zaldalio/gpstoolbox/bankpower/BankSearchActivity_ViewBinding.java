/*
 * Wires the views of BankSearchActivity's layout into that activity's fields and sends clicks on
 * six of them to its onViewClicked method. Then, in unbind, it clears those fields and removes the
 * listeners. The constructor must run after the activity's content view is set, because each id is
 * looked up under the given root view. Utils throws IllegalStateException when an id is absent or
 * the view has the wrong type. Every click goes through a DebouncingOnClickListener, so rapid
 * repeat taps are dropped. The anonymous listeners all capture the same target and hand it the
 * tapped view, which lets the activity switch on view ids.
 */
package com.zaldalio.gpstoolbox.bankpower;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class BankSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  private BankSearchActivity target;

  /**
   * Each of these six views is kept only so that unbind can detach its click listener. btnLook,
   * ivSearch and btnBack are not stored on the target, so these fields are the only references to
   * them.
   */
  private View btnDoneView;

  private View btnSelAllView;

  private View btnCancelView;

  private View btnLookView;

  private View ivSearchView;

  private View btnBackView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity window.
   */
  public BankSearchActivity_ViewBinding(BankSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankSearchActivity_ViewBinding(final BankSearchActivity target, View source) {
    this.target = target;

    // The quoted description only appears in the exception message when the lookup fails.
    target.etKey = Utils.findRequiredViewAsType(source, R.id.etKey, "field 'etKey'", EditText.class);
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    // Casts the view already found for the listener instead of searching for it a second time.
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
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layTopAction = Utils.findRequiredViewAsType(source, R.id.layTopAction, "field 'layTopAction'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.layButtom = Utils.findRequiredViewAsType(source, R.id.layButtom, "field 'layButtom'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rbLocal = Utils.findRequiredViewAsType(source, R.id.rb_local, "field 'rbLocal'", RadioButton.class);
    target.rbServer = Utils.findRequiredViewAsType(source, R.id.rb_server, "field 'rbServer'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
    // Binds a click handler only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_look, "method 'onViewClicked'");
    btnLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankSearchActivity target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means any later unbind call fails the null check above.
    this.target = null;

    target.etKey = null;
    target.rlayoutTop = null;
    target.btnDone = null;
    target.txtSelSize = null;
    target.btnSelAll = null;
    target.btnCancel = null;
    target.layTopAction = null;
    target.rvData = null;
    target.layButtom = null;
    target.tvHint = null;
    target.rbLocal = null;
    target.rbServer = null;
    target.rgTab = null;
    target.flFragment = null;

    // Removing the listeners breaks the link from each view back to the target through the
    // anonymous class, so the views no longer keep the target reachable.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnSelAllView.setOnClickListener(null);
    btnSelAllView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnLookView.setOnClickListener(null);
    btnLookView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
