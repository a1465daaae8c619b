/*
 * Connects AddInvoiceTitleFragment's view fields and its confirm click to a view tree, and undoes
 * that on unbind. The constructor looks up each id in source, casts the view and stores it in the
 * fragment, failing at once when an id is missing or the view has the wrong type. unbind clears
 * the same fields and the click listener, so the fragment no longer holds the views.
 */
package com.zaldalio.gpstoolbox.nova.ui.invoice.title.add;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class AddInvoiceTitleFragment_ViewBinding implements Unbinder {
  private AddInvoiceTitleFragment target;

  /**
   * Kept separately from target.tvConfirm so unbind can still remove the listener after that field
   * has been cleared.
   */
  private View tvConfirmView;

  public AddInvoiceTitleFragment_ViewBinding(final AddInvoiceTitleFragment target, View source) {
    this.target = target;

    // A missing view or wrong type throws IllegalStateException naming the field, so a layout that
    // does not match the fragment fails at binding time rather than on later use.
    target.groupCompany = Utils.findRequiredViewAsType(source, R.id.group_company, "field 'groupCompany'", Group.class);
    target.groupPersonal = Utils.findRequiredViewAsType(source, R.id.group_personal, "field 'groupPersonal'", Group.class);
    target.radioGroupHeadUpType = Utils.findRequiredViewAsType(source, R.id.radio_group_head_up_type, "field 'radioGroupHeadUpType'", RadioGroup.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyDutyNumber = Utils.findRequiredViewAsType(source, R.id.et_company_duty_number, "field 'etCompanyDutyNumber'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etCompanyTel = Utils.findRequiredViewAsType(source, R.id.et_company_tel, "field 'etCompanyTel'", EditText.class);
    target.etCompanyDepositBank = Utils.findRequiredViewAsType(source, R.id.et_company_deposit_bank, "field 'etCompanyDepositBank'", EditText.class);
    target.etCompanyBankAccount = Utils.findRequiredViewAsType(source, R.id.et_company_bank_account, "field 'etCompanyBankAccount'", EditText.class);
    target.etPersonalName = Utils.findRequiredViewAsType(source, R.id.et_personal_name, "field 'etPersonalName'", EditText.class);
    target.etPersonalPhone = Utils.findRequiredViewAsType(source, R.id.et_personal_phone, "field 'etPersonalPhone'", EditText.class);
    target.switchDefaultHeadUp = Utils.findRequiredViewAsType(source, R.id.switch_default_head_up, "field 'switchDefaultHeadUp'", Switch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap does not submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddInvoiceTitleFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupCompany = null;
    target.groupPersonal = null;
    target.radioGroupHeadUpType = null;
    target.etCompanyName = null;
    target.etCompanyDutyNumber = null;
    target.etCompanyAddress = null;
    target.etCompanyTel = null;
    target.etCompanyDepositBank = null;
    target.etCompanyBankAccount = null;
    target.etPersonalName = null;
    target.etPersonalPhone = null;
    target.switchDefaultHeadUp = null;
    target.tvConfirm = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // captured target.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
