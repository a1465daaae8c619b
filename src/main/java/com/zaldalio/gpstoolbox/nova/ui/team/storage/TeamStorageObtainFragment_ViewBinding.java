/*
 * Connects the fragment's annotated view fields to the views in its layout and routes taps on the
 * minus, plus and confirm views to TeamStorageObtainFragment.onClick. The constructor looks up
 * each view by id and throws if one is missing or has the wrong type. unbind reverses every
 * assignment and listener, and it may run only once per binding.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.storage;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class TeamStorageObtainFragment_ViewBinding implements Unbinder {
  private TeamStorageObtainFragment target;

  /**
   * Kept so unbind can remove the click listeners from these three views.
   */
  private View tvSubView;

  private View tvAddView;

  private View btnConfirmView;

  public TeamStorageObtainFragment_ViewBinding(final TeamStorageObtainFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.tvCurrentSize = Utils.findRequiredViewAsType(source, R.id.tv_current_size, "field 'tvCurrentSize'", TextView.class);
    target.tvUseSize = Utils.findRequiredViewAsType(source, R.id.tv_use_size, "field 'tvUseSize'", TextView.class);
    target.pbSize = Utils.findRequiredViewAsType(source, R.id.pb_size, "field 'pbSize'", ProgressBar.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    // Looked up untyped first because the same view is both cast into the field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onClick'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    // Filters rapid repeat clicks before passing the view to onClick, which picks the action by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamStorageObtainFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the fragment.
    this.target = null;

    target.titleView = null;
    target.tvCurrentSize = null;
    target.tvUseSize = null;
    target.pbSize = null;
    target.tvDiscount = null;
    target.tvCurrentPrice = null;
    target.tvOriginalPrice = null;
    target.tvSub = null;
    target.etCount = null;
    target.tvAdd = null;
    target.tvTotalPrice = null;
    target.tvTotalCount = null;
    target.tvHint = null;
    target.btnConfirm = null;

    // Removing the listeners stops these views from keeping a reference to the fragment.
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
