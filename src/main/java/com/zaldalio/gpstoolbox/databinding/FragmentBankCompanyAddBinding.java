/*
 * Binds the views of the fragment_bank_company_add layout to typed, final fields, so callers can
 * reach its EditTexts, radio buttons, RecyclerView, Spinner, TitleView and TextView without their
 * own lookups. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which looks up each required view by
 * id and stops at the first one absent. The private constructor only stores what bind found. The
 * bottom area is held as a nested LayoutBottomSaveBtnBinding rather than a plain View, and once
 * built the object keeps no mutable state of its own.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentBankCompanyAddBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind; getRoot hands out this same instance, so
   * attaching or removing it moves the whole bound tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etAssets;

  @NonNull
  public final EditText etBusinessAddress;

  @NonNull
  public final EditText etBusinessIncome;

  @NonNull
  public final EditText etBusinessInfo;

  @NonNull
  public final EditText etCompanyAddress;

  @NonNull
  public final EditText etCompanyHouse;

  @NonNull
  public final EditText etCompanyIndustry;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etCompanyStaff;

  @NonNull
  public final EditText etCompanyType;

  @NonNull
  public final EditText etController;

  @NonNull
  public final EditText etControllerCardId;

  @NonNull
  public final EditText etControllerMateCardId;

  @NonNull
  public final EditText etControllerMateName;

  @NonNull
  public final EditText etCreateBank;

  @NonNull
  public final EditText etCreateTime;

  @NonNull
  public final EditText etCreditInfo;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etFinanceName;

  @NonNull
  public final EditText etFinancing;

  @NonNull
  public final EditText etGuarantee;

  @NonNull
  public final EditText etIncome;

  @NonNull
  public final EditText etInventory;

  @NonNull
  public final EditText etLegalMateCardId;

  @NonNull
  public final EditText etLegalMateName;

  @NonNull
  public final EditText etLegalPerson;

  @NonNull
  public final EditText etLegalPersonCardId;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etMovables;

  @NonNull
  public final EditText etMovablesValue;

  @NonNull
  public final EditText etOtherAssets;

  @NonNull
  public final EditText etQuota;

  @NonNull
  public final EditText etRealEstate;

  @NonNull
  public final EditText etRealEstateValue;

  @NonNull
  public final EditText etSalesIncome;

  @NonNull
  public final EditText etShareholderCardId1;

  @NonNull
  public final EditText etShareholderCardId2;

  @NonNull
  public final EditText etShareholderName1;

  @NonNull
  public final EditText etShareholderName2;

  @NonNull
  public final EditText etTaxes;

  @NonNull
  public final EditText etTelephone;

  /**
   * Holds the nested binding built from the view under ll_bottom, not that View itself; its child
   * views are reached through this object.
   */
  @NonNull
  public final LayoutBottomSaveBtnBinding llBottom;

  /**
   * The five RadioButtons and rgMarkStyle are each looked up separately by id, so any of them can
   * be read or changed directly without going through the group.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioGroup rgMarkStyle;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final Spinner spnCreateAccount;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCalibration;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each stored field is
   * non-null for the life of the object; adding a view means extending the fields, these
   * parameters and the call in bind in the same order.
   */
  private FragmentBankCompanyAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etAccountName, @NonNull EditText etAssets,
      @NonNull EditText etBusinessAddress, @NonNull EditText etBusinessIncome,
      @NonNull EditText etBusinessInfo, @NonNull EditText etCompanyAddress,
      @NonNull EditText etCompanyHouse, @NonNull EditText etCompanyIndustry,
      @NonNull EditText etCompanyName, @NonNull EditText etCompanyStaff,
      @NonNull EditText etCompanyType, @NonNull EditText etController,
      @NonNull EditText etControllerCardId, @NonNull EditText etControllerMateCardId,
      @NonNull EditText etControllerMateName, @NonNull EditText etCreateBank,
      @NonNull EditText etCreateTime, @NonNull EditText etCreditInfo, @NonNull EditText etDesc,
      @NonNull EditText etFinanceName, @NonNull EditText etFinancing, @NonNull EditText etGuarantee,
      @NonNull EditText etIncome, @NonNull EditText etInventory,
      @NonNull EditText etLegalMateCardId, @NonNull EditText etLegalMateName,
      @NonNull EditText etLegalPerson, @NonNull EditText etLegalPersonCardId,
      @NonNull EditText etLocation, @NonNull EditText etMovables,
      @NonNull EditText etMovablesValue, @NonNull EditText etOtherAssets, @NonNull EditText etQuota,
      @NonNull EditText etRealEstate, @NonNull EditText etRealEstateValue,
      @NonNull EditText etSalesIncome, @NonNull EditText etShareholderCardId1,
      @NonNull EditText etShareholderCardId2, @NonNull EditText etShareholderName1,
      @NonNull EditText etShareholderName2, @NonNull EditText etTaxes, @NonNull EditText etTelephone,
      @NonNull LayoutBottomSaveBtnBinding llBottom, @NonNull RadioButton radio0,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3,
      @NonNull RadioButton radio4, @NonNull RadioGroup rgMarkStyle, @NonNull RecyclerView rvImage,
      @NonNull Spinner spnCreateAccount, @NonNull TitleView titleView,
      @NonNull TextView tvCalibration) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etAccountName = etAccountName;
    this.etAssets = etAssets;
    this.etBusinessAddress = etBusinessAddress;
    this.etBusinessIncome = etBusinessIncome;
    this.etBusinessInfo = etBusinessInfo;
    this.etCompanyAddress = etCompanyAddress;
    this.etCompanyHouse = etCompanyHouse;
    this.etCompanyIndustry = etCompanyIndustry;
    this.etCompanyName = etCompanyName;
    this.etCompanyStaff = etCompanyStaff;
    this.etCompanyType = etCompanyType;
    this.etController = etController;
    this.etControllerCardId = etControllerCardId;
    this.etControllerMateCardId = etControllerMateCardId;
    this.etControllerMateName = etControllerMateName;
    this.etCreateBank = etCreateBank;
    this.etCreateTime = etCreateTime;
    this.etCreditInfo = etCreditInfo;
    this.etDesc = etDesc;
    this.etFinanceName = etFinanceName;
    this.etFinancing = etFinancing;
    this.etGuarantee = etGuarantee;
    this.etIncome = etIncome;
    this.etInventory = etInventory;
    this.etLegalMateCardId = etLegalMateCardId;
    this.etLegalMateName = etLegalMateName;
    this.etLegalPerson = etLegalPerson;
    this.etLegalPersonCardId = etLegalPersonCardId;
    this.etLocation = etLocation;
    this.etMovables = etMovables;
    this.etMovablesValue = etMovablesValue;
    this.etOtherAssets = etOtherAssets;
    this.etQuota = etQuota;
    this.etRealEstate = etRealEstate;
    this.etRealEstateValue = etRealEstateValue;
    this.etSalesIncome = etSalesIncome;
    this.etShareholderCardId1 = etShareholderCardId1;
    this.etShareholderCardId2 = etShareholderCardId2;
    this.etShareholderName1 = etShareholderName1;
    this.etShareholderName2 = etShareholderName2;
    this.etTaxes = etTaxes;
    this.etTelephone = etTelephone;
    this.llBottom = llBottom;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.rgMarkStyle = rgMarkStyle;
    this.rvImage = rvImage;
    this.spnCreateAccount = spnCreateAccount;
    this.titleView = titleView;
    this.tvCalibration = tvCalibration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind rather than inflating again, so repeated calls give the same
    // view.
    return rootView;
  }

  @NonNull
  public static FragmentBankCompanyAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container until something
    // later adds it to one.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * with addView.
   */
  @NonNull
  public static FragmentBankCompanyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent,
    // while making it return the layout root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_bank_company_add, parent, false);
    if (attachToParent) {
      // Added after inflation so the returned binding still wraps the layout root; addView places
      // it as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from inflate or any view tree already holding this layout; the root must be a
   * ConstraintLayout because the return casts it, and every listed id must resolve under it or a
   * NullPointerException is thrown.
   */
  @NonNull
  public static FragmentBankCompanyAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Each local declared inside the block goes out of scope at a break, so the constructor call
    // is reachable only when all lookups succeeded, and the code after the block runs only after a
    // break.
    missingId: {
      // id is set before each lookup so that at a break it still names the view not found; for
      // example, if et_company_name is absent, the nine lookups before it succeed, id equals
      // R.id.et_company_name at the break, and the message names that entry.
      id = R.id.et_account;
      // findViewById searches rootView and its descendants; if the layout repeats an id, whichever
      // view that search reaches first is the one bound.
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      // The generic findViewById result is cast to the local's type on assignment, so a view of
      // another class under this id fails with ClassCastException instead of taking the null
      // branch.
      id = R.id.et_account_name;
      EditText etAccountName = rootView.findViewById(id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.et_assets;
      EditText etAssets = rootView.findViewById(id);
      if (etAssets == null) {
        break missingId;
      }

      id = R.id.et_business_address;
      EditText etBusinessAddress = rootView.findViewById(id);
      if (etBusinessAddress == null) {
        break missingId;
      }

      id = R.id.et_business_income;
      EditText etBusinessIncome = rootView.findViewById(id);
      if (etBusinessIncome == null) {
        break missingId;
      }

      id = R.id.et_business_info;
      EditText etBusinessInfo = rootView.findViewById(id);
      if (etBusinessInfo == null) {
        break missingId;
      }

      id = R.id.et_company_address;
      EditText etCompanyAddress = rootView.findViewById(id);
      if (etCompanyAddress == null) {
        break missingId;
      }

      id = R.id.et_company_house;
      EditText etCompanyHouse = rootView.findViewById(id);
      if (etCompanyHouse == null) {
        break missingId;
      }

      id = R.id.et_company_industry;
      EditText etCompanyIndustry = rootView.findViewById(id);
      if (etCompanyIndustry == null) {
        break missingId;
      }

      // Lookup order follows the constructor's parameter order; it only decides which missing id
      // gets reported when several are absent, since the first one found missing wins.
      id = R.id.et_company_name;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_company_staff;
      EditText etCompanyStaff = rootView.findViewById(id);
      if (etCompanyStaff == null) {
        break missingId;
      }

      id = R.id.et_company_type;
      EditText etCompanyType = rootView.findViewById(id);
      if (etCompanyType == null) {
        break missingId;
      }

      id = R.id.et_controller;
      EditText etController = rootView.findViewById(id);
      if (etController == null) {
        break missingId;
      }

      id = R.id.et_controller_card_id;
      EditText etControllerCardId = rootView.findViewById(id);
      if (etControllerCardId == null) {
        break missingId;
      }

      id = R.id.et_controller_mate_card_id;
      EditText etControllerMateCardId = rootView.findViewById(id);
      if (etControllerMateCardId == null) {
        break missingId;
      }

      id = R.id.et_controller_mate_name;
      EditText etControllerMateName = rootView.findViewById(id);
      if (etControllerMateName == null) {
        break missingId;
      }

      id = R.id.et_create_bank;
      EditText etCreateBank = rootView.findViewById(id);
      if (etCreateBank == null) {
        break missingId;
      }

      id = R.id.et_create_time;
      EditText etCreateTime = rootView.findViewById(id);
      if (etCreateTime == null) {
        break missingId;
      }

      id = R.id.et_credit_info;
      EditText etCreditInfo = rootView.findViewById(id);
      if (etCreditInfo == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_finance_name;
      EditText etFinanceName = rootView.findViewById(id);
      if (etFinanceName == null) {
        break missingId;
      }

      id = R.id.et_financing;
      EditText etFinancing = rootView.findViewById(id);
      if (etFinancing == null) {
        break missingId;
      }

      id = R.id.et_guarantee;
      EditText etGuarantee = rootView.findViewById(id);
      if (etGuarantee == null) {
        break missingId;
      }

      id = R.id.et_income;
      EditText etIncome = rootView.findViewById(id);
      if (etIncome == null) {
        break missingId;
      }

      id = R.id.et_inventory;
      EditText etInventory = rootView.findViewById(id);
      if (etInventory == null) {
        break missingId;
      }

      id = R.id.et_legal_mate_card_id;
      EditText etLegalMateCardId = rootView.findViewById(id);
      if (etLegalMateCardId == null) {
        break missingId;
      }

      id = R.id.et_legal_mate_name;
      EditText etLegalMateName = rootView.findViewById(id);
      if (etLegalMateName == null) {
        break missingId;
      }

      id = R.id.et_legal_person;
      EditText etLegalPerson = rootView.findViewById(id);
      if (etLegalPerson == null) {
        break missingId;
      }

      id = R.id.et_legal_person_card_id;
      EditText etLegalPersonCardId = rootView.findViewById(id);
      if (etLegalPersonCardId == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_movables;
      EditText etMovables = rootView.findViewById(id);
      if (etMovables == null) {
        break missingId;
      }

      id = R.id.et_movables_value;
      EditText etMovablesValue = rootView.findViewById(id);
      if (etMovablesValue == null) {
        break missingId;
      }

      id = R.id.et_other_assets;
      EditText etOtherAssets = rootView.findViewById(id);
      if (etOtherAssets == null) {
        break missingId;
      }

      id = R.id.et_quota;
      EditText etQuota = rootView.findViewById(id);
      if (etQuota == null) {
        break missingId;
      }

      id = R.id.et_real_estate;
      EditText etRealEstate = rootView.findViewById(id);
      if (etRealEstate == null) {
        break missingId;
      }

      id = R.id.et_real_estate_value;
      EditText etRealEstateValue = rootView.findViewById(id);
      if (etRealEstateValue == null) {
        break missingId;
      }

      id = R.id.et_sales_income;
      EditText etSalesIncome = rootView.findViewById(id);
      if (etSalesIncome == null) {
        break missingId;
      }

      id = R.id.et_shareholder_card_id1;
      EditText etShareholderCardId1 = rootView.findViewById(id);
      if (etShareholderCardId1 == null) {
        break missingId;
      }

      id = R.id.et_shareholder_card_id2;
      EditText etShareholderCardId2 = rootView.findViewById(id);
      if (etShareholderCardId2 == null) {
        break missingId;
      }

      id = R.id.et_shareholder_name1;
      EditText etShareholderName1 = rootView.findViewById(id);
      if (etShareholderName1 == null) {
        break missingId;
      }

      id = R.id.et_shareholder_name2;
      EditText etShareholderName2 = rootView.findViewById(id);
      if (etShareholderName2 == null) {
        break missingId;
      }

      id = R.id.et_taxes;
      EditText etTaxes = rootView.findViewById(id);
      if (etTaxes == null) {
        break missingId;
      }

      id = R.id.et_telephone;
      EditText etTelephone = rootView.findViewById(id);
      if (etTelephone == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only used as the root handed to the nested binding
      // below.
      id = R.id.ll_bottom;
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      // The nested bind runs here, so whatever it does with this view happens before the radio
      // buttons are looked up; binding_llBottom, not the View, is what reaches the constructor.
      LayoutBottomSaveBtnBinding binding_llBottom = LayoutBottomSaveBtnBinding.bind(llBottom);

      id = R.id.radio0;
      RadioButton radio0 = rootView.findViewById(id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = rootView.findViewById(id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.rg_mark_style;
      RadioGroup rgMarkStyle = rootView.findViewById(id);
      if (rgMarkStyle == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.spn_create_account;
      Spinner spnCreateAccount = rootView.findViewById(id);
      if (spnCreateAccount == null) {
        break missingId;
      }

      // TitleView is an imported library class; here only its presence under the id and its type
      // are checked.
      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Last required lookup; getting past it means every view above was found.
      id = R.id.tv_calibration;
      TextView tvCalibration = rootView.findViewById(id);
      if (tvCalibration == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException for
      // any other root. Arguments must follow the constructor's parameter order field by field,
      // and since many share the EditText type, a swapped pair would still compile.
      return new FragmentBankCompanyAddBinding((ConstraintLayout) rootView, etAccount, etAccountName,
          etAssets, etBusinessAddress, etBusinessIncome, etBusinessInfo, etCompanyAddress,
          etCompanyHouse, etCompanyIndustry, etCompanyName, etCompanyStaff, etCompanyType,
          etController, etControllerCardId, etControllerMateCardId, etControllerMateName,
          etCreateBank, etCreateTime, etCreditInfo, etDesc, etFinanceName, etFinancing, etGuarantee,
          etIncome, etInventory, etLegalMateCardId, etLegalMateName, etLegalPerson,
          etLegalPersonCardId, etLocation, etMovables, etMovablesValue, etOtherAssets, etQuota,
          etRealEstate, etRealEstateValue, etSalesIncome, etShareholderCardId1, etShareholderCardId2,
          etShareholderName1, etShareholderName2, etTaxes, etTelephone, binding_llBottom, radio0,
          radio1, radio2, radio3, radio4, rgMarkStyle, rvImage, spnCreateAccount, titleView,
          tvCalibration);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // names the view instead of a bare number; it throws Resources.NotFoundException if rootView's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at inflate or bind time, surfaces a layout mismatch at once instead of later
    // when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
