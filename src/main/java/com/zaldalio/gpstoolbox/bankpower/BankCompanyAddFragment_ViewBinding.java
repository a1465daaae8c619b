/*
 * Binds the views of the BankCompanyAddFragment layout to the fragment's fields and sends clicks
 * on four of them to the fragment's onClick handler. The unbind method clears both again. Only a
 * constructor that takes an explicit root exists, so the fragment has to pass the view it
 * inflated. Each ID is looked up under that root, cast to the field's declared type and stored on
 * the target. The four clickable views are also kept in private View fields, so their listeners
 * can be removed after the target's fields are nulled.
 */
package com.zaldalio.gpstoolbox.bankpower;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class BankCompanyAddFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. The null check in unbind uses it to reject
   * a second call.
   */
  private BankCompanyAddFragment target;

  /**
   * Copy of the tv_calibration view, kept so unbind can detach its listener. The following three
   * fields do the same for btnSave, btnPhoto and btnBrowser.
   */
  private View view7f090a74;

  private View view7f0900cd;

  private View view7f0900c0;

  private View view7f090090;

  /**
   * source must be a root that contains every ID below. Passing a root that lacks one, such as a
   * view not yet inflated from this layout, makes the first missing required lookup throw
   * IllegalStateException naming the field.
   */
  public BankCompanyAddFragment_ViewBinding(final BankCompanyAddFragment target, View source) {
    this.target = target;

    View view;
    // The typed lookup checks that the view at title_view is a TitleView. A layout that places
    // another widget there therefore fails at bind time rather than at first use.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyType = Utils.findRequiredViewAsType(source, R.id.et_company_type, "field 'etCompanyType'", EditText.class);
    // The five radio buttons and their group are stored as separate fields. No checked-change
    // listener is attached here, so reacting to the selection is left to the fragment.
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.rgMarkStyle = Utils.findRequiredViewAsType(source, R.id.rg_mark_style, "field 'rgMarkStyle'", RadioGroup.class);
    // tv_calibration is the first of four views bound both as a field and to onClick. Its
    // description names both, so a missing view is reported against the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_calibration, "field 'tvCalibration' and method 'onClick'");
    target.tvCalibration = Utils.castView(view, R.id.tv_calibration, "field 'tvCalibration'", TextView.class);
    view7f090a74 = view;
    // The debouncing listener ignores a click that comes before the previous debounced click has
    // been re-enabled on a later main-thread pass. This keeps a double tap from calling onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share onClick, which receives the clicked view and has to
        // branch on it. A view given a listener here reaches that same method.
        target.onClick(p0);
      }
    });
    // The fields from here to rvImage get no listeners; the binding only stores references, and
    // reading their contents is up to the fragment.
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", EditText.class);
    target.etCompanyIndustry = Utils.findRequiredViewAsType(source, R.id.et_company_industry, "field 'etCompanyIndustry'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    // Unlike the EditText fields around it, this one is cast to Spinner, so the view at
    // spn_create_account must be a Spinner or a subclass of it.
    target.spnCreateAccount = Utils.findRequiredViewAsType(source, R.id.spn_create_account, "field 'spnCreateAccount'", Spinner.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etCreateBank = Utils.findRequiredViewAsType(source, R.id.et_create_bank, "field 'etCreateBank'", EditText.class);
    target.etCreateTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'etCreateTime'", EditText.class);
    target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'etLegalPerson'", EditText.class);
    target.etLegalPersonCardId = Utils.findRequiredViewAsType(source, R.id.et_legal_person_card_id, "field 'etLegalPersonCardId'", EditText.class);
    target.etLegalMateName = Utils.findRequiredViewAsType(source, R.id.et_legal_mate_name, "field 'etLegalMateName'", EditText.class);
    target.etLegalMateCardId = Utils.findRequiredViewAsType(source, R.id.et_legal_mate_card_id, "field 'etLegalMateCardId'", EditText.class);
    target.etController = Utils.findRequiredViewAsType(source, R.id.et_controller, "field 'etController'", EditText.class);
    target.etControllerCardId = Utils.findRequiredViewAsType(source, R.id.et_controller_card_id, "field 'etControllerCardId'", EditText.class);
    target.etControllerMateName = Utils.findRequiredViewAsType(source, R.id.et_controller_mate_name, "field 'etControllerMateName'", EditText.class);
    target.etControllerMateCardId = Utils.findRequiredViewAsType(source, R.id.et_controller_mate_card_id, "field 'etControllerMateCardId'", EditText.class);
    target.etShareholderName1 = Utils.findRequiredViewAsType(source, R.id.et_shareholder_name1, "field 'etShareholderName1'", EditText.class);
    target.etShareholderCardId1 = Utils.findRequiredViewAsType(source, R.id.et_shareholder_card_id1, "field 'etShareholderCardId1'", EditText.class);
    target.etShareholderName2 = Utils.findRequiredViewAsType(source, R.id.et_shareholder_name2, "field 'etShareholderName2'", EditText.class);
    target.etShareholderCardId2 = Utils.findRequiredViewAsType(source, R.id.et_shareholder_card_id2, "field 'etShareholderCardId2'", EditText.class);
    target.etFinanceName = Utils.findRequiredViewAsType(source, R.id.et_finance_name, "field 'etFinanceName'", EditText.class);
    // etTelephone, etGuarantee and etDesc use the same ID names as fields in the activity binding
    // but are typed EditText here. Each binding searches only its own root, so the matching names
    // do not clash.
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.etBusinessAddress = Utils.findRequiredViewAsType(source, R.id.et_business_address, "field 'etBusinessAddress'", EditText.class);
    target.etCompanyHouse = Utils.findRequiredViewAsType(source, R.id.et_company_house, "field 'etCompanyHouse'", EditText.class);
    target.etCompanyStaff = Utils.findRequiredViewAsType(source, R.id.et_company_staff, "field 'etCompanyStaff'", EditText.class);
    target.etBusinessInfo = Utils.findRequiredViewAsType(source, R.id.et_business_info, "field 'etBusinessInfo'", EditText.class);
    target.etBusinessIncome = Utils.findRequiredViewAsType(source, R.id.et_business_income, "field 'etBusinessIncome'", EditText.class);
    target.etIncome = Utils.findRequiredViewAsType(source, R.id.et_income, "field 'etIncome'", EditText.class);
    target.etSalesIncome = Utils.findRequiredViewAsType(source, R.id.et_sales_income, "field 'etSalesIncome'", EditText.class);
    target.etAssets = Utils.findRequiredViewAsType(source, R.id.et_assets, "field 'etAssets'", EditText.class);
    target.etRealEstate = Utils.findRequiredViewAsType(source, R.id.et_real_estate, "field 'etRealEstate'", EditText.class);
    target.etMovables = Utils.findRequiredViewAsType(source, R.id.et_movables, "field 'etMovables'", EditText.class);
    target.etRealEstateValue = Utils.findRequiredViewAsType(source, R.id.et_real_estate_value, "field 'etRealEstateValue'", EditText.class);
    target.etMovablesValue = Utils.findRequiredViewAsType(source, R.id.et_movables_value, "field 'etMovablesValue'", EditText.class);
    target.etOtherAssets = Utils.findRequiredViewAsType(source, R.id.et_other_assets, "field 'etOtherAssets'", EditText.class);
    target.etInventory = Utils.findRequiredViewAsType(source, R.id.et_inventory, "field 'etInventory'", EditText.class);
    target.etFinancing = Utils.findRequiredViewAsType(source, R.id.et_financing, "field 'etFinancing'", EditText.class);
    target.etTaxes = Utils.findRequiredViewAsType(source, R.id.et_taxes, "field 'etTaxes'", EditText.class);
    target.etGuarantee = Utils.findRequiredViewAsType(source, R.id.et_guarantee, "field 'etGuarantee'", EditText.class);
    target.etCreditInfo = Utils.findRequiredViewAsType(source, R.id.et_credit_info, "field 'etCreditInfo'", EditText.class);
    target.etQuota = Utils.findRequiredViewAsType(source, R.id.et_quota, "field 'etQuota'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    // The lookup here uses the ID rv_image, while the activity binding maps its rvImage field to
    // rv_photo. Each layout must contain its own ID.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    // btnSave, btnPhoto and btnBrowser are each stored on the fragment and also kept in a View
    // field, so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    view7f0900cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhoto, "field 'btnPhoto' and method 'onClick'");
    target.btnPhoto = Utils.castView(view, R.id.btnPhoto, "field 'btnPhoto'", Button.class);
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnBrowser is the last clickable view. All four listeners created in this constructor stay
    // attached until unbind detaches them.
    view = Utils.findRequiredView(source, R.id.btnBrowser, "field 'btnBrowser' and method 'onClick'");
    target.btnBrowser = Utils.castView(view, R.id.btnBrowser, "field 'btnBrowser'", Button.class);
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the binding's field, so the fragment's fields
    // can still be nulled below.
    BankCompanyAddFragment target = this.target;
    // Rejects a second unbind, because this.target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, including the four clickable views' fields. The
    // binding's own View copies stay set until their listeners are removed below.
    target.titleView = null;
    target.etCompanyName = null;
    target.etCompanyType = null;
    target.radio0 = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.rgMarkStyle = null;
    target.tvCalibration = null;
    target.etLocation = null;
    target.etCompanyIndustry = null;
    target.etCompanyAddress = null;
    target.spnCreateAccount = null;
    target.etAccount = null;
    target.etAccountName = null;
    target.etCreateBank = null;
    target.etCreateTime = null;
    target.etLegalPerson = null;
    target.etLegalPersonCardId = null;
    target.etLegalMateName = null;
    target.etLegalMateCardId = null;
    target.etController = null;
    target.etControllerCardId = null;
    target.etControllerMateName = null;
    target.etControllerMateCardId = null;
    target.etShareholderName1 = null;
    target.etShareholderCardId1 = null;
    target.etShareholderName2 = null;
    target.etShareholderCardId2 = null;
    target.etFinanceName = null;
    target.etTelephone = null;
    target.etBusinessAddress = null;
    target.etCompanyHouse = null;
    target.etCompanyStaff = null;
    target.etBusinessInfo = null;
    target.etBusinessIncome = null;
    target.etIncome = null;
    target.etSalesIncome = null;
    target.etAssets = null;
    target.etRealEstate = null;
    target.etMovables = null;
    target.etRealEstateValue = null;
    target.etMovablesValue = null;
    target.etOtherAssets = null;
    target.etInventory = null;
    target.etFinancing = null;
    target.etTaxes = null;
    target.etGuarantee = null;
    target.etCreditInfo = null;
    target.etQuota = null;
    target.etDesc = null;
    target.rvImage = null;
    target.btnSave = null;
    target.btnPhoto = null;
    target.btnBrowser = null;

    // Removing the listeners drops the anonymous listener objects, which keep the fragment
    // reachable through the captured target. Without unbind, these views would hold the fragment
    // for as long as the views themselves live.
    view7f090a74.setOnClickListener(null);
    view7f090a74 = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
