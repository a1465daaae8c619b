/*
 * Turns the fragment_bank_individual_add layout into one object holding a typed, final reference
 * to each required view. Callers either use inflate, which builds the view tree and then calls
 * bind, or call bind directly on a tree they already have. bind looks every child up by id in a
 * fixed order and hands the results to the private constructor. Nothing is reassigned afterwards,
 * so the fields always point at views inside the tree returned by getRoot. If any listed id is
 * absent, bind throws a NullPointerException naming the first one it could not find, and no
 * binding is created.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

/**
 * Instances come only from bind, because the constructor is private. The layout's top view must be
 * a ConstraintLayout, since bind casts it to that type.
 */
public final class FragmentBankIndividualAddBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding interface with the
   * narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCardId;

  @NonNull
  public final EditText etClientType;

  @NonNull
  public final EditText etCommunity;

  @NonNull
  public final EditText etCreditInfo;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etFamilyAssets;

  @NonNull
  public final EditText etInventory;

  @NonNull
  public final EditText etLiveAddress;

  @NonNull
  public final EditText etLivingState;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etMateCardId;

  @NonNull
  public final EditText etMateName;

  @NonNull
  public final EditText etMovables;

  @NonNull
  public final EditText etMovablesValue;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOtherAssets;

  @NonNull
  public final EditText etOtherIncome;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQuota;

  @NonNull
  public final EditText etRealEstate;

  @NonNull
  public final EditText etRealEstateValue;

  @NonNull
  public final EditText etRepayment;

  @NonNull
  public final EditText etUnitAddress;

  @NonNull
  public final EditText etUnitCode;

  @NonNull
  public final EditText etUnitHouse;

  @NonNull
  public final EditText etUnitIncome;

  @NonNull
  public final EditText etUnitName;

  @NonNull
  public final EditText etUnitStaff;

  @NonNull
  public final EditText etUnitTime;

  @NonNull
  public final EditText etUnitType;

  @NonNull
  public final EditText etUse;

  /**
   * Holds a nested binding, not a view: bind finds the ll_bottom view and wraps it with
   * LayoutBottomSaveBtnBinding.bind, so the views inside it are reached through this object.
   */
  @NonNull
  public final LayoutBottomSaveBtnBinding llBottom;

  @NonNull
  public final LinearLayout llChileAdult;

  @NonNull
  public final LinearLayout llMateCardId;

  @NonNull
  public final LinearLayout llMateName;

  /**
   * Each of radio0 to radio4 is a separate required lookup in bind, so a layout missing any one of
   * them fails to bind, even though rgMarkStyle is bound as well.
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
  public final Spinner spnChileAdult;

  @NonNull
  public final Spinner spnIndividual;

  @NonNull
  public final Spinner spnMarriage;

  @NonNull
  public final Spinner spnRating;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCalibration;

  @NonNull
  public final TextView tvSelectName;

  /**
   * Only stores its arguments and checks nothing itself; it relies on bind having already stopped
   * at any null view. The argument order must match the call in bind exactly, because many
   * parameters share a type, and a swapped pair would still compile while pointing a field at the
   * wrong view.
   */
  private FragmentBankIndividualAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCardId, @NonNull EditText etClientType, @NonNull EditText etCommunity,
      @NonNull EditText etCreditInfo, @NonNull EditText etDesc, @NonNull EditText etFamilyAssets,
      @NonNull EditText etInventory, @NonNull EditText etLiveAddress,
      @NonNull EditText etLivingState, @NonNull EditText etLocation,
      @NonNull EditText etMateCardId, @NonNull EditText etMateName, @NonNull EditText etMovables,
      @NonNull EditText etMovablesValue, @NonNull EditText etName,
      @NonNull EditText etOtherAssets, @NonNull EditText etOtherIncome, @NonNull EditText etPhone,
      @NonNull EditText etQuota, @NonNull EditText etRealEstate,
      @NonNull EditText etRealEstateValue, @NonNull EditText etRepayment,
      @NonNull EditText etUnitAddress, @NonNull EditText etUnitCode,
      @NonNull EditText etUnitHouse, @NonNull EditText etUnitIncome,
      @NonNull EditText etUnitName, @NonNull EditText etUnitStaff, @NonNull EditText etUnitTime,
      @NonNull EditText etUnitType, @NonNull EditText etUse,
      @NonNull LayoutBottomSaveBtnBinding llBottom, @NonNull LinearLayout llChileAdult,
      @NonNull LinearLayout llMateCardId, @NonNull LinearLayout llMateName,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioGroup rgMarkStyle,
      @NonNull RecyclerView rvImage, @NonNull Spinner spnChileAdult,
      @NonNull Spinner spnIndividual, @NonNull Spinner spnMarriage, @NonNull Spinner spnRating,
      @NonNull TitleView titleView, @NonNull TextView tvCalibration,
      @NonNull TextView tvSelectName) {
    // Every field is final and assigned once here, so a binding never switches to views from
    // another tree.
    this.rootView = rootView;
    this.etCardId = etCardId;
    this.etClientType = etClientType;
    this.etCommunity = etCommunity;
    this.etCreditInfo = etCreditInfo;
    this.etDesc = etDesc;
    this.etFamilyAssets = etFamilyAssets;
    this.etInventory = etInventory;
    this.etLiveAddress = etLiveAddress;
    this.etLivingState = etLivingState;
    this.etLocation = etLocation;
    this.etMateCardId = etMateCardId;
    this.etMateName = etMateName;
    this.etMovables = etMovables;
    this.etMovablesValue = etMovablesValue;
    this.etName = etName;
    this.etOtherAssets = etOtherAssets;
    this.etOtherIncome = etOtherIncome;
    this.etPhone = etPhone;
    this.etQuota = etQuota;
    this.etRealEstate = etRealEstate;
    this.etRealEstateValue = etRealEstateValue;
    this.etRepayment = etRepayment;
    this.etUnitAddress = etUnitAddress;
    this.etUnitCode = etUnitCode;
    this.etUnitHouse = etUnitHouse;
    this.etUnitIncome = etUnitIncome;
    this.etUnitName = etUnitName;
    this.etUnitStaff = etUnitStaff;
    this.etUnitTime = etUnitTime;
    this.etUnitType = etUnitType;
    this.etUse = etUse;
    this.llBottom = llBottom;
    this.llChileAdult = llChileAdult;
    this.llMateCardId = llMateCardId;
    this.llMateName = llMateName;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.rgMarkStyle = rgMarkStyle;
    this.rvImage = rvImage;
    this.spnChileAdult = spnChileAdult;
    this.spnIndividual = spnIndividual;
    this.spnMarriage = spnMarriage;
    this.spnRating = spnRating;
    this.titleView = titleView;
    this.tvCalibration = tvCalibration;
    this.tvSelectName = tvSelectName;
  }

  /**
   * Returns the same ConstraintLayout on every call: the top of the tree that every public field
   * lives in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With no parent, LayoutInflater cannot
   * build layout params for the root, so layout_ attributes on the layout's root element are not
   * applied.
   */
  @NonNull
  public static FragmentBankIndividualAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to work out layout params, unless attachToParent asks for the view to
   * be added. In that case parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentBankIndividualAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false matters here. With true, LayoutInflater.inflate would return parent instead of
    // the inflated root, so bind would search from and cast the wrong top view.
    View root = inflater.inflate(R.layout.fragment_bank_individual_add, parent, false);
    // Attaching happens before bind runs, so if bind then throws, the view has already been added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, so the lookups search only the new tree and not sibling
    // views already in parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root contains every listed id, whether it was inflated here or
   * elsewhere. findViewById checks the root itself and then its descendants, so an id may sit at
   * any depth. Lookups run in field order from et_card_id to tv_select_name. On the first null,
   * the labeled block is left and the method throws, so later views are never looked up. For
   * example, if both et_desc and et_use are absent, only et_desc, the fifth lookup, is named.
   */
  @NonNull
  public static FragmentBankIndividualAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Leaving this block with break is the only way to reach the throw below. Completing every
    // lookup ends in the return inside the block.
    missingId: {
      // et_card_id is checked first, so it is the name reported when the root lacks every listed
      // view, as when bind is given a tree from another layout.
      id = R.id.et_card_id;
      // findViewById is generic, so if an id belongs to a view of another type, this assignment
      // throws ClassCastException instead of breaking to the named error.
      EditText etCardId = rootView.findViewById(id);
      if (etCardId == null) {
        break missingId;
      }

      id = R.id.et_client_type;
      EditText etClientType = rootView.findViewById(id);
      if (etClientType == null) {
        break missingId;
      }

      id = R.id.et_community;
      EditText etCommunity = rootView.findViewById(id);
      if (etCommunity == null) {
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

      id = R.id.et_family_assets;
      EditText etFamilyAssets = rootView.findViewById(id);
      if (etFamilyAssets == null) {
        break missingId;
      }

      id = R.id.et_inventory;
      EditText etInventory = rootView.findViewById(id);
      if (etInventory == null) {
        break missingId;
      }

      id = R.id.et_live_address;
      EditText etLiveAddress = rootView.findViewById(id);
      if (etLiveAddress == null) {
        break missingId;
      }

      id = R.id.et_living_state;
      EditText etLivingState = rootView.findViewById(id);
      if (etLivingState == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_mate_card_id;
      EditText etMateCardId = rootView.findViewById(id);
      if (etMateCardId == null) {
        break missingId;
      }

      id = R.id.et_mate_name;
      EditText etMateName = rootView.findViewById(id);
      if (etMateName == null) {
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

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_other_assets;
      EditText etOtherAssets = rootView.findViewById(id);
      if (etOtherAssets == null) {
        break missingId;
      }

      id = R.id.et_other_income;
      EditText etOtherIncome = rootView.findViewById(id);
      if (etOtherIncome == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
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

      id = R.id.et_repayment;
      EditText etRepayment = rootView.findViewById(id);
      if (etRepayment == null) {
        break missingId;
      }

      id = R.id.et_unit_address;
      EditText etUnitAddress = rootView.findViewById(id);
      if (etUnitAddress == null) {
        break missingId;
      }

      id = R.id.et_unit_code;
      EditText etUnitCode = rootView.findViewById(id);
      if (etUnitCode == null) {
        break missingId;
      }

      id = R.id.et_unit_house;
      EditText etUnitHouse = rootView.findViewById(id);
      if (etUnitHouse == null) {
        break missingId;
      }

      id = R.id.et_unit_income;
      EditText etUnitIncome = rootView.findViewById(id);
      if (etUnitIncome == null) {
        break missingId;
      }

      id = R.id.et_unit_name;
      EditText etUnitName = rootView.findViewById(id);
      if (etUnitName == null) {
        break missingId;
      }

      id = R.id.et_unit_staff;
      EditText etUnitStaff = rootView.findViewById(id);
      if (etUnitStaff == null) {
        break missingId;
      }

      id = R.id.et_unit_time;
      EditText etUnitTime = rootView.findViewById(id);
      if (etUnitTime == null) {
        break missingId;
      }

      id = R.id.et_unit_type;
      EditText etUnitType = rootView.findViewById(id);
      if (etUnitType == null) {
        break missingId;
      }

      id = R.id.et_use;
      EditText etUse = rootView.findViewById(id);
      if (etUse == null) {
        break missingId;
      }

      // Looked up as a plain View because the view itself is not stored; only the binding made
      // from it in the next step is kept.
      id = R.id.ll_bottom;
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from LayoutBottomSaveBtnBinding.bind
      // surfaces ahead of a missing ll_chile_adult or any later id.
      LayoutBottomSaveBtnBinding binding_llBottom = LayoutBottomSaveBtnBinding.bind(llBottom);

      id = R.id.ll_chile_adult;
      LinearLayout llChileAdult = rootView.findViewById(id);
      if (llChileAdult == null) {
        break missingId;
      }

      id = R.id.ll_mate_card_id;
      LinearLayout llMateCardId = rootView.findViewById(id);
      if (llMateCardId == null) {
        break missingId;
      }

      id = R.id.ll_mate_name;
      LinearLayout llMateName = rootView.findViewById(id);
      if (llMateName == null) {
        break missingId;
      }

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

      id = R.id.spn_chile_adult;
      Spinner spnChileAdult = rootView.findViewById(id);
      if (spnChileAdult == null) {
        break missingId;
      }

      id = R.id.spn_individual;
      Spinner spnIndividual = rootView.findViewById(id);
      if (spnIndividual == null) {
        break missingId;
      }

      id = R.id.spn_marriage;
      Spinner spnMarriage = rootView.findViewById(id);
      if (spnMarriage == null) {
        break missingId;
      }

      id = R.id.spn_rating;
      Spinner spnRating = rootView.findViewById(id);
      if (spnRating == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_calibration;
      TextView tvCalibration = rootView.findViewById(id);
      if (tvCalibration == null) {
        break missingId;
      }

      id = R.id.tv_select_name;
      TextView tvSelectName = rootView.findViewById(id);
      if (tvSelectName == null) {
        break missingId;
      }

      // The cast is the only check on the root's type. A tree that has every id but whose top view
      // is not a ConstraintLayout fails here with a ClassCastException, not with the
      // NullPointerException below.
      return new FragmentBankIndividualAddBinding((ConstraintLayout) rootView, etCardId,
          etClientType, etCommunity, etCreditInfo, etDesc, etFamilyAssets, etInventory,
          etLiveAddress, etLivingState, etLocation, etMateCardId, etMateName, etMovables,
          etMovablesValue, etName, etOtherAssets, etOtherIncome, etPhone, etQuota, etRealEstate,
          etRealEstateValue, etRepayment, etUnitAddress, etUnitCode, etUnitHouse, etUnitIncome,
          etUnitName, etUnitStaff, etUnitTime, etUnitType, etUse, binding_llBottom, llChileAdult,
          llMateCardId, llMateName, radio0, radio1, radio2, radio3, radio4, rgMarkStyle, rvImage,
          spnChileAdult, spnIndividual, spnMarriage, spnRating, titleView, tvCalibration,
          tvSelectName);
    }
    // getResourceName gives the package-qualified name, for example
    // com.zaldalio.gpstoolbox:id/et_card_id when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception passes through inflate as well, so a layout that lacks a
    // required view fails at the first bind call rather than at a later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
