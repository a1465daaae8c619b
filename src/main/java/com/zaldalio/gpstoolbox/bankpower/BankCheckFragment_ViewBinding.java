/*
 * Connects BankCheckFragment's annotated view fields to the views inside a given root view and
 * sends clicks on five views to the fragment's onClick, then undoes all of it in unbind(). The
 * constructor looks up each view by id with ButterKnife's required lookups, which throw when a
 * view is missing, and it casts each view to its field's type. The five clickable views are also
 * kept in this object's own fields so unbind() can remove their listeners after the fragment's
 * fields are cleared. unbind() is meant to run once: a second call throws.
 */
package com.zaldalio.gpstoolbox.bankpower;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class BankCheckFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set to null in unbind(), and that null value is what stops a
   * second unbind.
   */
  private BankCheckFragment target;

  /**
   * These five fields each hold one clickable view so unbind() can remove its listener; they are
   * not exposed to the fragment.
   */
  private View view7f0a00b7;

  private View view7f0a0225;

  private View view7f0a00c0;

  private View view7f0a00cb;

  private View view7f0a00cd;

  public BankCheckFragment_ViewBinding(final BankCheckFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // A view that is both a field and a click source is looked up once, cast for the field and
    // kept in view7f0a0225 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_select_name, "field 'tvSelectName' and method 'onClick'");
    target.tvSelectName = Utils.castView(view, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
    view7f0a0225 = view;
    // The debouncing listener filters out rapid repeat clicks before passing the view to onClick,
    // which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCredit = Utils.findRequiredViewAsType(source, R.id.et_credit, "field 'etCredit'", EditText.class);
    target.etTerm = Utils.findRequiredViewAsType(source, R.id.et_term, "field 'etTerm'", EditText.class);
    target.etBalance = Utils.findRequiredViewAsType(source, R.id.et_balance, "field 'etBalance'", EditText.class);
    target.etOverdue = Utils.findRequiredViewAsType(source, R.id.et_overdue, "field 'etOverdue'", EditText.class);
    target.etInterest = Utils.findRequiredViewAsType(source, R.id.et_interest, "field 'etInterest'", EditText.class);
    target.etMortgage = Utils.findRequiredViewAsType(source, R.id.et_mortgage, "field 'etMortgage'", EditText.class);
    target.etMortgageMen = Utils.findRequiredViewAsType(source, R.id.et_mortgage_men, "field 'etMortgageMen'", EditText.class);
    target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.etGuaranteeDetail = Utils.findRequiredViewAsType(source, R.id.et_guarantee_detail, "field 'etGuaranteeDetail'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    // The add icon uses the same pattern: one lookup, a cast for the field, kept for unbind, and a
    // listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f0a00b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhoto, "field 'btnPhoto' and method 'onClick'");
    target.btnPhoto = Utils.castView(view, R.id.btnPhoto, "field 'btnPhoto'", Button.class);
    view7f0a00cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBrowser, "field 'btnBrowser' and method 'onClick'");
    target.btnBrowser = Utils.castView(view, R.id.btnBrowser, "field 'btnBrowser'", Button.class);
    view7f0a00cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom layout is bound only as a field with no listener, so it has no stored view to
    // clean up.
    target.layButtom = Utils.findRequiredViewAsType(source, R.id.layButtom, "field 'layButtom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BankCheckFragment target = this.target;
    // This throws IllegalStateException if the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so any later unbind() call fails at the
    // check above.
    this.target = null;

    target.titleView = null;
    target.etName = null;
    target.tvSelectName = null;
    target.etCredit = null;
    target.etTerm = null;
    target.etBalance = null;
    target.etOverdue = null;
    target.etInterest = null;
    target.etMortgage = null;
    target.etMortgageMen = null;
    target.etPurpose = null;
    target.etDetail = null;
    target.etGuaranteeDetail = null;
    target.rvPhoto = null;
    target.ivAdd = null;
    target.btnSave = null;
    target.btnPhoto = null;
    target.btnBrowser = null;
    target.layButtom = null;

    // Listeners are removed from the stored views so they no longer hold a reference to the
    // fragment.
    view7f0a0225.setOnClickListener(null);
    view7f0a0225 = null;
    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
    view7f0a00cd.setOnClickListener(null);
    view7f0a00cd = null;
  }
}
