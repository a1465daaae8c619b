/*
 * Gives typed, non-null access to the views of the x_fragment_invoice_add_title layout: eight
 * EditTexts with their TextViews and divider views, a RadioGroup with two RadioButtons, a Switch,
 * two Groups, two Guidelines and a TitleView. inflate builds the layout from a LayoutInflater and
 * always routes its top view through bind, which is also the entry point for a view inflated
 * elsewhere. bind looks up 41 ids in a fixed order, stops at the first it cannot find and throws
 * an exception naming it. Otherwise it passes all found views to the private constructor. The
 * fields are final and set once, so an instance never changes which views it refers to.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class XFragmentInvoiceAddTitleBinding implements ViewBinding {
  /**
   * Top container of the layout; it is private, so callers reach it only through getRoot, typed as
   * the ConstraintLayout that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like every line* field, so any view class under this id satisfies bind;
   * for these only the id is checked, not the class.
   */
  @NonNull
  public final View bgContent;

  @NonNull
  public final View bgDefaultHeadUp;

  /**
   * A Guideline only anchors ConstraintLayout constraints and draws nothing, yet bind still
   * requires one with this id, as it does titleGuideLine.
   */
  @NonNull
  public final Guideline contentGuideLine;

  /**
   * Callers read the entered text through each EditText's getText; bind accepts any EditText
   * subclass under each et_ id.
   */
  @NonNull
  public final EditText etCompanyAddress;

  @NonNull
  public final EditText etCompanyBankAccount;

  @NonNull
  public final EditText etCompanyDepositBank;

  @NonNull
  public final EditText etCompanyDutyNumber;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etCompanyTel;

  @NonNull
  public final EditText etPersonalName;

  @NonNull
  public final EditText etPersonalPhone;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view the layout lists in it,
   * so that set can be shown or hidden with one call. groupPersonal works the same way.
   */
  @NonNull
  public final Group groupCompany;

  @NonNull
  public final Group groupPersonal;

  @NonNull
  public final View lineCompanyAddress;

  @NonNull
  public final View lineCompanyDepositBank;

  @NonNull
  public final View lineCompanyDutyNumber;

  @NonNull
  public final View lineCompanyName;

  @NonNull
  public final View lineCompanyTel;

  @NonNull
  public final View lineHeadUpType;

  @NonNull
  public final View linePersonalName;

  /**
   * Held next to rbEnterprise and rbPersonal. bind checks each of the three ids separately and
   * does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupHeadUpType;

  @NonNull
  public final RadioButton rbEnterprise;

  @NonNull
  public final RadioButton rbPersonal;

  /**
   * Declared as the framework android.widget.Switch, so the layout element under this id must be
   * that class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final Switch switchDefaultHeadUp;

  @NonNull
  public final Guideline titleGuideLine;

  /**
   * Typed as the library TitleView; a view of another class under title_view makes bind throw
   * ClassCastException at its assignment.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyBankAccount;

  @NonNull
  public final TextView tvCompanyDepositBank;

  @NonNull
  public final TextView tvCompanyDutyNumber;

  @NonNull
  public final TextView tvCompanyDutyNumberSymbol;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNameSymbol;

  @NonNull
  public final TextView tvCompanyTel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDefaultHeadUp;

  @NonNull
  public final TextView tvHeadUpType;

  @NonNull
  public final TextView tvPersonalName;

  @NonNull
  public final TextView tvPersonalNameSymbol;

  @NonNull
  public final TextView tvPersonalPhone;

  @NonNull
  public final TextView tvPersonalPhoneSymbol;

  private XFragmentInvoiceAddTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgContent, @NonNull View bgDefaultHeadUp, @NonNull Guideline contentGuideLine,
      @NonNull EditText etCompanyAddress, @NonNull EditText etCompanyBankAccount,
      @NonNull EditText etCompanyDepositBank, @NonNull EditText etCompanyDutyNumber,
      @NonNull EditText etCompanyName, @NonNull EditText etCompanyTel,
      @NonNull EditText etPersonalName, @NonNull EditText etPersonalPhone,
      @NonNull Group groupCompany, @NonNull Group groupPersonal, @NonNull View lineCompanyAddress,
      @NonNull View lineCompanyDepositBank, @NonNull View lineCompanyDutyNumber,
      @NonNull View lineCompanyName, @NonNull View lineCompanyTel, @NonNull View lineHeadUpType,
      @NonNull View linePersonalName, @NonNull RadioGroup radioGroupHeadUpType,
      @NonNull RadioButton rbEnterprise, @NonNull RadioButton rbPersonal,
      @NonNull Switch switchDefaultHeadUp, @NonNull Guideline titleGuideLine,
      @NonNull TitleView titleView, @NonNull TextView tvCompanyAddress,
      @NonNull TextView tvCompanyBankAccount, @NonNull TextView tvCompanyDepositBank,
      @NonNull TextView tvCompanyDutyNumber, @NonNull TextView tvCompanyDutyNumberSymbol,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyNameSymbol,
      @NonNull TextView tvCompanyTel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDefaultHeadUp, @NonNull TextView tvHeadUpType,
      @NonNull TextView tvPersonalName, @NonNull TextView tvPersonalNameSymbol,
      @NonNull TextView tvPersonalPhone, @NonNull TextView tvPersonalPhoneSymbol) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.bgDefaultHeadUp = bgDefaultHeadUp;
    this.contentGuideLine = contentGuideLine;
    this.etCompanyAddress = etCompanyAddress;
    this.etCompanyBankAccount = etCompanyBankAccount;
    this.etCompanyDepositBank = etCompanyDepositBank;
    this.etCompanyDutyNumber = etCompanyDutyNumber;
    this.etCompanyName = etCompanyName;
    this.etCompanyTel = etCompanyTel;
    this.etPersonalName = etPersonalName;
    this.etPersonalPhone = etPersonalPhone;
    this.groupCompany = groupCompany;
    this.groupPersonal = groupPersonal;
    this.lineCompanyAddress = lineCompanyAddress;
    this.lineCompanyDepositBank = lineCompanyDepositBank;
    this.lineCompanyDutyNumber = lineCompanyDutyNumber;
    this.lineCompanyName = lineCompanyName;
    this.lineCompanyTel = lineCompanyTel;
    this.lineHeadUpType = lineHeadUpType;
    this.linePersonalName = linePersonalName;
    this.radioGroupHeadUpType = radioGroupHeadUpType;
    this.rbEnterprise = rbEnterprise;
    this.rbPersonal = rbPersonal;
    this.switchDefaultHeadUp = switchDefaultHeadUp;
    this.titleGuideLine = titleGuideLine;
    this.titleView = titleView;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyBankAccount = tvCompanyBankAccount;
    this.tvCompanyDepositBank = tvCompanyDepositBank;
    this.tvCompanyDutyNumber = tvCompanyDutyNumber;
    this.tvCompanyDutyNumberSymbol = tvCompanyDutyNumberSymbol;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNameSymbol = tvCompanyNameSymbol;
    this.tvCompanyTel = tvCompanyTel;
    this.tvConfirm = tvConfirm;
    this.tvDefaultHeadUp = tvDefaultHeadUp;
    this.tvHeadUpType = tvHeadUpType;
    this.tvPersonalName = tvPersonalName;
    this.tvPersonalNameSymbol = tvPersonalNameSymbol;
    this.tvPersonalPhone = tvPersonalPhone;
    this.tvPersonalPhoneSymbol = tvPersonalPhoneSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XFragmentInvoiceAddTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XFragmentInvoiceAddTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with true would return parent instead
    // of the new top view, and bind must receive the top view.
    View root = inflater.inflate(R.layout.x_fragment_invoice_add_title, parent, false);
    // Attaching is done by hand after inflating, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, the inflated view stays added to parent.
    return bind(root);
  }

  @NonNull
  public static XFragmentInvoiceAddTitleBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup, and a null result breaks out of this block past the
    // return, leaving id at the first absent view. Example: if both et_company_tel (the 9th
    // lookup) and tv_confirm (the 35th) are absent, the exception names et_company_tel and
    // tv_confirm is never searched.
    missingId: {
      id = R.id.bg_content;
      View bgContent = rootView.findViewById(id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.bg_default_head_up;
      View bgDefaultHeadUp = rootView.findViewById(id);
      if (bgDefaultHeadUp == null) {
        break missingId;
      }

      id = R.id.content_guide_line;
      Guideline contentGuideLine = rootView.findViewById(id);
      if (contentGuideLine == null) {
        break missingId;
      }

      id = R.id.et_company_address;
      EditText etCompanyAddress = rootView.findViewById(id);
      if (etCompanyAddress == null) {
        break missingId;
      }

      id = R.id.et_company_bank_account;
      EditText etCompanyBankAccount = rootView.findViewById(id);
      if (etCompanyBankAccount == null) {
        break missingId;
      }

      id = R.id.et_company_deposit_bank;
      EditText etCompanyDepositBank = rootView.findViewById(id);
      if (etCompanyDepositBank == null) {
        break missingId;
      }

      id = R.id.et_company_duty_number;
      EditText etCompanyDutyNumber = rootView.findViewById(id);
      if (etCompanyDutyNumber == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_company_tel;
      EditText etCompanyTel = rootView.findViewById(id);
      if (etCompanyTel == null) {
        break missingId;
      }

      id = R.id.et_personal_name;
      EditText etPersonalName = rootView.findViewById(id);
      if (etPersonalName == null) {
        break missingId;
      }

      id = R.id.et_personal_phone;
      EditText etPersonalPhone = rootView.findViewById(id);
      if (etPersonalPhone == null) {
        break missingId;
      }

      id = R.id.group_company;
      Group groupCompany = rootView.findViewById(id);
      if (groupCompany == null) {
        break missingId;
      }

      id = R.id.group_personal;
      Group groupPersonal = rootView.findViewById(id);
      if (groupPersonal == null) {
        break missingId;
      }

      id = R.id.line_company_address;
      View lineCompanyAddress = rootView.findViewById(id);
      if (lineCompanyAddress == null) {
        break missingId;
      }

      id = R.id.line_company_deposit_bank;
      View lineCompanyDepositBank = rootView.findViewById(id);
      if (lineCompanyDepositBank == null) {
        break missingId;
      }

      id = R.id.line_company_duty_number;
      View lineCompanyDutyNumber = rootView.findViewById(id);
      if (lineCompanyDutyNumber == null) {
        break missingId;
      }

      id = R.id.line_company_name;
      View lineCompanyName = rootView.findViewById(id);
      if (lineCompanyName == null) {
        break missingId;
      }

      id = R.id.line_company_tel;
      View lineCompanyTel = rootView.findViewById(id);
      if (lineCompanyTel == null) {
        break missingId;
      }

      id = R.id.line_head_up_type;
      View lineHeadUpType = rootView.findViewById(id);
      if (lineHeadUpType == null) {
        break missingId;
      }

      id = R.id.line_personal_name;
      View linePersonalName = rootView.findViewById(id);
      if (linePersonalName == null) {
        break missingId;
      }

      id = R.id.radio_group_head_up_type;
      RadioGroup radioGroupHeadUpType = rootView.findViewById(id);
      if (radioGroupHeadUpType == null) {
        break missingId;
      }

      id = R.id.rb_enterprise;
      RadioButton rbEnterprise = rootView.findViewById(id);
      if (rbEnterprise == null) {
        break missingId;
      }

      id = R.id.rb_personal;
      RadioButton rbPersonal = rootView.findViewById(id);
      if (rbPersonal == null) {
        break missingId;
      }

      id = R.id.switch_default_head_up;
      Switch switchDefaultHeadUp = rootView.findViewById(id);
      if (switchDefaultHeadUp == null) {
        break missingId;
      }

      id = R.id.title_guide_line;
      Guideline titleGuideLine = rootView.findViewById(id);
      if (titleGuideLine == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_company_address;
      TextView tvCompanyAddress = rootView.findViewById(id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_bank_account;
      TextView tvCompanyBankAccount = rootView.findViewById(id);
      if (tvCompanyBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_company_deposit_bank;
      TextView tvCompanyDepositBank = rootView.findViewById(id);
      if (tvCompanyDepositBank == null) {
        break missingId;
      }

      id = R.id.tv_company_duty_number;
      TextView tvCompanyDutyNumber = rootView.findViewById(id);
      if (tvCompanyDutyNumber == null) {
        break missingId;
      }

      id = R.id.tv_company_duty_number_symbol;
      TextView tvCompanyDutyNumberSymbol = rootView.findViewById(id);
      if (tvCompanyDutyNumberSymbol == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_name_symbol;
      TextView tvCompanyNameSymbol = rootView.findViewById(id);
      if (tvCompanyNameSymbol == null) {
        break missingId;
      }

      id = R.id.tv_company_tel;
      TextView tvCompanyTel = rootView.findViewById(id);
      if (tvCompanyTel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_default_head_up;
      TextView tvDefaultHeadUp = rootView.findViewById(id);
      if (tvDefaultHeadUp == null) {
        break missingId;
      }

      id = R.id.tv_head_up_type;
      TextView tvHeadUpType = rootView.findViewById(id);
      if (tvHeadUpType == null) {
        break missingId;
      }

      id = R.id.tv_personal_name;
      TextView tvPersonalName = rootView.findViewById(id);
      if (tvPersonalName == null) {
        break missingId;
      }

      id = R.id.tv_personal_name_symbol;
      TextView tvPersonalNameSymbol = rootView.findViewById(id);
      if (tvPersonalNameSymbol == null) {
        break missingId;
      }

      id = R.id.tv_personal_phone;
      TextView tvPersonalPhone = rootView.findViewById(id);
      if (tvPersonalPhone == null) {
        break missingId;
      }

      id = R.id.tv_personal_phone_symbol;
      TextView tvPersonalPhoneSymbol = rootView.findViewById(id);
      if (tvPersonalPhoneSymbol == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned non-null. The cast assumes the layout's top view
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new XFragmentInvoiceAddTitleBinding((ConstraintLayout) rootView, bgContent,
          bgDefaultHeadUp, contentGuideLine, etCompanyAddress, etCompanyBankAccount,
          etCompanyDepositBank, etCompanyDutyNumber, etCompanyName, etCompanyTel, etPersonalName,
          etPersonalPhone, groupCompany, groupPersonal, lineCompanyAddress, lineCompanyDepositBank,
          lineCompanyDutyNumber, lineCompanyName, lineCompanyTel, lineHeadUpType, linePersonalName,
          radioGroupHeadUpType, rbEnterprise, rbPersonal, switchDefaultHeadUp, titleGuideLine,
          titleView, tvCompanyAddress, tvCompanyBankAccount, tvCompanyDepositBank,
          tvCompanyDutyNumber, tvCompanyDutyNumberSymbol, tvCompanyName, tvCompanyNameSymbol,
          tvCompanyTel, tvConfirm, tvDefaultHeadUp, tvHeadUpType, tvPersonalName,
          tvPersonalNameSymbol, tvPersonalPhone, tvPersonalPhoneSymbol);
    }
    // getResourceName renders the id as package:type/entry, so the message ends in something like
    // id/et_company_tel. A NullPointerException is thrown instead of returning a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
