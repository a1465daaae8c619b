/*
 * Wraps an inflated client-entry screen layout and gives direct typed references to its buttons,
 * text fields, radio buttons, lists, spinners, image view and a nested top bar binding. Callers
 * either inflate the layout through one of the inflate overloads or pass an existing root view to
 * bind. Both paths end in bind, which looks up every required view by id under the root. If any
 * lookup fails, bind throws a NullPointerException naming that id, so a caller never receives a
 * half-filled instance. Once built, the object holds only final references and does no further
 * work.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Implements ViewBinding so that getRoot can be handed straight to Activity.setContentView or
 * returned from a fragment's view creation. Instances come only from bind, because the constructor
 * is private. Every public field is final and marked non-null, and bind checks each one before the
 * constructor runs, so callers can use any field without a null check.
 */
public final class ActivitySiteAddClientBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot. Its static
   * type is RelativeLayout because bind casts the root to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The buttons below are plain references found under the root; this class attaches no click
   * listeners and sets no state on them, so all behaviour comes from the caller.
   */
  @NonNull
  public final Button btnBrowser;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final Button btnSelectCountry;

  /**
   * The three edit* fields come from ids written in camel case in the layout (editAccuracy,
   * editLocation, editSatelliteCount), unlike the et_* ids behind the et* fields, so a search for
   * their ids must use the camel form.
   */
  @NonNull
  public final EditText editAccuracy;

  @NonNull
  public final EditText editLocation;

  @NonNull
  public final EditText editSatelliteCount;

  /**
   * The et* fields map to snake_case ids, for example R.id.et_address to etAddress; renaming a
   * field here without renaming the id in the layout would break the lookup in bind.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAgriCarPrice;

  @NonNull
  public final EditText etAgriCarQuantity;

  @NonNull
  public final EditText etAgriMachineryPrice;

  @NonNull
  public final EditText etAgriMachineryQuantity;

  @NonNull
  public final EditText etBusinessAddress;

  @NonNull
  public final EditText etBusinessIncome;

  @NonNull
  public final EditText etBusinessNumber;

  @NonNull
  public final EditText etBusinessScale;

  @NonNull
  public final EditText etBusinessType;

  @NonNull
  public final EditText etCarPrice;

  @NonNull
  public final EditText etCarQuantity;

  @NonNull
  public final EditText etCardId;

  @NonNull
  public final EditText etCommercialHouseArea;

  @NonNull
  public final EditText etCommercialHousePrice;

  @NonNull
  public final EditText etCommodityHouseArea;

  @NonNull
  public final EditText etCommodityHousePrice;

  @NonNull
  public final EditText etContractArea;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etFamilyAssets;

  @NonNull
  public final EditText etFarming;

  @NonNull
  public final EditText etFarmingIncome;

  @NonNull
  public final EditText etFarmlandArea;

  @NonNull
  public final EditText etGuarantee;

  @NonNull
  public final EditText etLaborIncome;

  @NonNull
  public final EditText etLivingState;

  @NonNull
  public final EditText etLoan;

  @NonNull
  public final EditText etMateCardId;

  @NonNull
  public final EditText etMateName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNation;

  @NonNull
  public final EditText etNextInvest;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etOtherAssets;

  @NonNull
  public final EditText etOtherIncome;

  /**
   * Named etOuota to match the layout id R.id.et_ouota; the field and the id must keep the same
   * spelling for bind to find it.
   */
  @NonNull
  public final EditText etOuota;

  @NonNull
  public final EditText etPlantIncome;

  @NonNull
  public final EditText etProfit;

  @NonNull
  public final EditText etRealEstate;

  @NonNull
  public final EditText etRealEstateValue;

  @NonNull
  public final EditText etRuralHouseArea;

  @NonNull
  public final EditText etRuralHousePrice;

  @NonNull
  public final EditText etSubsidyIncome;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final EditText etTown;

  @NonNull
  public final EditText etVehicle;

  @NonNull
  public final EditText etVehicleValue;

  @NonNull
  public final ImageView imgView;

  /**
   * Named layButtom to match R.id.layButtom in the layout; it is the only LinearLayout reference
   * exposed, and no children are looked up through it here.
   */
  @NonNull
  public final LinearLayout layButtom;

  /**
   * radio0 to radio11 are bound one by one by id, separately from radioGroup1, so the binding does
   * not depend on which group each button sits in. The declaration order sorts the names as
   * strings, so radio10 and radio11 come before radio2.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio10;

  @NonNull
  public final RadioButton radio11;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio7;

  @NonNull
  public final RadioButton radio8;

  @NonNull
  public final RadioButton radio9;

  /**
   * The group is exposed for reading or listening to the checked state; this class never sets or
   * reads which button is checked.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  /**
   * Unlike the other fields this holds a nested binding, not a View; the top bar's own views are
   * reached through rlayoutTop rather than through this object.
   */
  @NonNull
  public final TopBarLayoutBinding rlayoutTop;

  /**
   * Both RecyclerView references are bound with no adapter or layout manager set here; the caller
   * must supply those before the lists show anything.
   */
  @NonNull
  public final RecyclerView rvFamily;

  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Spinner references are bound without adapters or selection listeners; their entries and chosen
   * positions are left entirely to the caller.
   */
  @NonNull
  public final Spinner spnChileAdult;

  @NonNull
  public final Spinner spnEducation;

  @NonNull
  public final Spinner spnIndividual;

  @NonNull
  public final Spinner spnMarriage;

  @NonNull
  public final Spinner spnRating;

  /**
   * The tvStar* TextViews are separate views from the fields they sit next to, so showing or
   * hiding one has no effect on the matching input field.
   */
  @NonNull
  public final TextView tvStarAddress;

  @NonNull
  public final TextView tvStarCardId;

  @NonNull
  public final TextView tvStarCountry;

  @NonNull
  public final TextView tvStarEducation;

  @NonNull
  public final TextView tvStarMarriage;

  @NonNull
  public final TextView tvStarNation;

  @NonNull
  public final TextView tvStarTown;

  /**
   * Private so that the checked path through bind is the only way to build an instance; the
   * argument order must match the call in bind exactly, because many arguments share a type and a
   * swap would still compile.
   */
  private ActivitySiteAddClientBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBrowser,
      @NonNull Button btnPhoto, @NonNull Button btnSave, @NonNull Button btnSelect,
      @NonNull Button btnSelectCountry, @NonNull EditText editAccuracy,
      @NonNull EditText editLocation, @NonNull EditText editSatelliteCount,
      @NonNull EditText etAddress, @NonNull EditText etAgriCarPrice,
      @NonNull EditText etAgriCarQuantity, @NonNull EditText etAgriMachineryPrice,
      @NonNull EditText etAgriMachineryQuantity, @NonNull EditText etBusinessAddress,
      @NonNull EditText etBusinessIncome, @NonNull EditText etBusinessNumber,
      @NonNull EditText etBusinessScale, @NonNull EditText etBusinessType,
      @NonNull EditText etCarPrice, @NonNull EditText etCarQuantity, @NonNull EditText etCardId,
      @NonNull EditText etCommercialHouseArea, @NonNull EditText etCommercialHousePrice,
      @NonNull EditText etCommodityHouseArea, @NonNull EditText etCommodityHousePrice,
      @NonNull EditText etContractArea, @NonNull EditText etCountry, @NonNull EditText etDesc,
      @NonNull EditText etFamilyAssets, @NonNull EditText etFarming,
      @NonNull EditText etFarmingIncome, @NonNull EditText etFarmlandArea,
      @NonNull EditText etGuarantee, @NonNull EditText etLaborIncome,
      @NonNull EditText etLivingState, @NonNull EditText etLoan, @NonNull EditText etMateCardId,
      @NonNull EditText etMateName, @NonNull EditText etName, @NonNull EditText etNation,
      @NonNull EditText etNextInvest, @NonNull EditText etNumber, @NonNull EditText etOtherAssets,
      @NonNull EditText etOtherIncome, @NonNull EditText etOuota, @NonNull EditText etPlantIncome,
      @NonNull EditText etProfit, @NonNull EditText etRealEstate,
      @NonNull EditText etRealEstateValue, @NonNull EditText etRuralHouseArea,
      @NonNull EditText etRuralHousePrice, @NonNull EditText etSubsidyIncome,
      @NonNull EditText etTelephone, @NonNull EditText etTown, @NonNull EditText etVehicle,
      @NonNull EditText etVehicleValue, @NonNull ImageView imgView,
      @NonNull LinearLayout layButtom, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioButton radio10, @NonNull RadioButton radio11, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioButton radio5,
      @NonNull RadioButton radio6, @NonNull RadioButton radio7, @NonNull RadioButton radio8,
      @NonNull RadioButton radio9, @NonNull RadioGroup radioGroup1,
      @NonNull TopBarLayoutBinding rlayoutTop, @NonNull RecyclerView rvFamily,
      @NonNull RecyclerView rvPhoto, @NonNull Spinner spnChileAdult, @NonNull Spinner spnEducation,
      @NonNull Spinner spnIndividual, @NonNull Spinner spnMarriage, @NonNull Spinner spnRating,
      @NonNull TextView tvStarAddress, @NonNull TextView tvStarCardId,
      @NonNull TextView tvStarCountry, @NonNull TextView tvStarEducation,
      @NonNull TextView tvStarMarriage, @NonNull TextView tvStarNation,
      @NonNull TextView tvStarTown) {
    // Plain field assignments with no copying or checks; the non-null guarantee comes from bind
    // testing each value before this constructor is called.
    this.rootView = rootView;
    this.btnBrowser = btnBrowser;
    this.btnPhoto = btnPhoto;
    this.btnSave = btnSave;
    this.btnSelect = btnSelect;
    this.btnSelectCountry = btnSelectCountry;
    this.editAccuracy = editAccuracy;
    this.editLocation = editLocation;
    this.editSatelliteCount = editSatelliteCount;
    this.etAddress = etAddress;
    this.etAgriCarPrice = etAgriCarPrice;
    this.etAgriCarQuantity = etAgriCarQuantity;
    this.etAgriMachineryPrice = etAgriMachineryPrice;
    this.etAgriMachineryQuantity = etAgriMachineryQuantity;
    this.etBusinessAddress = etBusinessAddress;
    this.etBusinessIncome = etBusinessIncome;
    this.etBusinessNumber = etBusinessNumber;
    this.etBusinessScale = etBusinessScale;
    this.etBusinessType = etBusinessType;
    this.etCarPrice = etCarPrice;
    this.etCarQuantity = etCarQuantity;
    this.etCardId = etCardId;
    this.etCommercialHouseArea = etCommercialHouseArea;
    this.etCommercialHousePrice = etCommercialHousePrice;
    this.etCommodityHouseArea = etCommodityHouseArea;
    this.etCommodityHousePrice = etCommodityHousePrice;
    this.etContractArea = etContractArea;
    this.etCountry = etCountry;
    this.etDesc = etDesc;
    this.etFamilyAssets = etFamilyAssets;
    this.etFarming = etFarming;
    this.etFarmingIncome = etFarmingIncome;
    this.etFarmlandArea = etFarmlandArea;
    this.etGuarantee = etGuarantee;
    this.etLaborIncome = etLaborIncome;
    this.etLivingState = etLivingState;
    this.etLoan = etLoan;
    this.etMateCardId = etMateCardId;
    this.etMateName = etMateName;
    this.etName = etName;
    this.etNation = etNation;
    this.etNextInvest = etNextInvest;
    this.etNumber = etNumber;
    this.etOtherAssets = etOtherAssets;
    this.etOtherIncome = etOtherIncome;
    this.etOuota = etOuota;
    this.etPlantIncome = etPlantIncome;
    this.etProfit = etProfit;
    this.etRealEstate = etRealEstate;
    this.etRealEstateValue = etRealEstateValue;
    this.etRuralHouseArea = etRuralHouseArea;
    this.etRuralHousePrice = etRuralHousePrice;
    this.etSubsidyIncome = etSubsidyIncome;
    this.etTelephone = etTelephone;
    this.etTown = etTown;
    this.etVehicle = etVehicle;
    this.etVehicleValue = etVehicleValue;
    this.imgView = imgView;
    this.layButtom = layButtom;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio10 = radio10;
    this.radio11 = radio11;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.radio8 = radio8;
    this.radio9 = radio9;
    this.radioGroup1 = radioGroup1;
    // Stores the nested binding object that bind built from the found top bar view, not the raw
    // view.
    this.rlayoutTop = rlayoutTop;
    this.rvFamily = rvFamily;
    this.rvPhoto = rvPhoto;
    this.spnChileAdult = spnChileAdult;
    this.spnEducation = spnEducation;
    this.spnIndividual = spnIndividual;
    this.spnMarriage = spnMarriage;
    this.spnRating = spnRating;
    this.tvStarAddress = tvStarAddress;
    this.tvStarCardId = tvStarCardId;
    this.tvStarCountry = tvStarCountry;
    this.tvStarEducation = tvStarEducation;
    this.tvStarMarriage = tvStarMarriage;
    this.tvStarNation = tvStarNation;
    this.tvStarTown = tvStarTown;
  }

  /**
   * Returns the same root that was passed to bind or created by inflate, typed as RelativeLayout
   * so callers can use its layout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for screens that set the root as their content view themselves: it inflates
   * with no parent and does not attach, which means layout parameters declared on the root element
   * are not resolved against any parent.
   */
  @NonNull
  public static ActivitySiteAddClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it by a
   * direct addView call.
   */
  @NonNull
  public static ActivitySiteAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With false,
    // inflate returns the layout's own root instead of the parent, and that root is what bind
    // needs. The parent is still passed so that the root's layout parameters are resolved against
    // it.
    View root = inflater.inflate(R.layout.activity_site_add_client, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the returned root the layout's own top view; the
      // view is added before bind runs, so a failure in bind leaves it already in the parent.
      parent.addView(root);
    }
    // Any missing view makes bind throw, so an inflate call either returns a complete binding or
    // throws; nothing partial escapes.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids. The view itself must be a
   * RelativeLayout, or the cast at construction throws ClassCastException after every lookup has
   * already passed. Lookups run in a fixed order and stop at the first miss.
   */
  @NonNull
  public static ActivitySiteAddClientBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump with break straight to the error code after
    // the block, with id still set to the id that failed. The success path leaves the block only
    // through the return inside it, so the code after the block is reached only after a failed
    // lookup.
    missingId: {
      // findViewById searches the root and all of its descendants and returns the first match, so
      // a duplicated id elsewhere in the tree can bind a different view than the one intended.
      id = R.id.btnBrowser;
      Button btnBrowser = rootView.findViewById(id);
      if (btnBrowser == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = rootView.findViewById(id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // From here the ids use snake_case, such as btn_select, while the field stays camel case;
      // the mapping is fixed in this method, not worked out at run time.
      id = R.id.btn_select;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_select_country;
      Button btnSelectCountry = rootView.findViewById(id);
      if (btnSelectCountry == null) {
        break missingId;
      }

      // The declared type of each local, here EditText, is the only type check made:
      // findViewById's generic return is cast to it, so a layout element of an unrelated class
      // under this id would raise ClassCastException at this line, not the missing-view exception.
      id = R.id.editAccuracy;
      EditText editAccuracy = rootView.findViewById(id);
      if (editAccuracy == null) {
        break missingId;
      }

      id = R.id.editLocation;
      EditText editLocation = rootView.findViewById(id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.editSatelliteCount;
      EditText editSatelliteCount = rootView.findViewById(id);
      if (editSatelliteCount == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_agri_car_price;
      EditText etAgriCarPrice = rootView.findViewById(id);
      if (etAgriCarPrice == null) {
        break missingId;
      }

      id = R.id.et_agri_car_quantity;
      EditText etAgriCarQuantity = rootView.findViewById(id);
      if (etAgriCarQuantity == null) {
        break missingId;
      }

      id = R.id.et_agri_machinery_price;
      EditText etAgriMachineryPrice = rootView.findViewById(id);
      if (etAgriMachineryPrice == null) {
        break missingId;
      }

      id = R.id.et_agri_machinery_quantity;
      EditText etAgriMachineryQuantity = rootView.findViewById(id);
      if (etAgriMachineryQuantity == null) {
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

      id = R.id.et_business_number;
      EditText etBusinessNumber = rootView.findViewById(id);
      if (etBusinessNumber == null) {
        break missingId;
      }

      id = R.id.et_business_scale;
      EditText etBusinessScale = rootView.findViewById(id);
      if (etBusinessScale == null) {
        break missingId;
      }

      id = R.id.et_business_type;
      EditText etBusinessType = rootView.findViewById(id);
      if (etBusinessType == null) {
        break missingId;
      }

      id = R.id.et_car_price;
      EditText etCarPrice = rootView.findViewById(id);
      if (etCarPrice == null) {
        break missingId;
      }

      id = R.id.et_car_quantity;
      EditText etCarQuantity = rootView.findViewById(id);
      if (etCarQuantity == null) {
        break missingId;
      }

      id = R.id.et_card_id;
      EditText etCardId = rootView.findViewById(id);
      if (etCardId == null) {
        break missingId;
      }

      id = R.id.et_commercial_house_area;
      EditText etCommercialHouseArea = rootView.findViewById(id);
      if (etCommercialHouseArea == null) {
        break missingId;
      }

      id = R.id.et_commercial_house_price;
      EditText etCommercialHousePrice = rootView.findViewById(id);
      if (etCommercialHousePrice == null) {
        break missingId;
      }

      id = R.id.et_commodity_house_area;
      EditText etCommodityHouseArea = rootView.findViewById(id);
      if (etCommodityHouseArea == null) {
        break missingId;
      }

      id = R.id.et_commodity_house_price;
      EditText etCommodityHousePrice = rootView.findViewById(id);
      if (etCommodityHousePrice == null) {
        break missingId;
      }

      id = R.id.et_contract_area;
      EditText etContractArea = rootView.findViewById(id);
      if (etContractArea == null) {
        break missingId;
      }

      id = R.id.et_country;
      EditText etCountry = rootView.findViewById(id);
      if (etCountry == null) {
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

      id = R.id.et_farming;
      EditText etFarming = rootView.findViewById(id);
      if (etFarming == null) {
        break missingId;
      }

      id = R.id.et_farming_income;
      EditText etFarmingIncome = rootView.findViewById(id);
      if (etFarmingIncome == null) {
        break missingId;
      }

      id = R.id.et_farmland_area;
      EditText etFarmlandArea = rootView.findViewById(id);
      if (etFarmlandArea == null) {
        break missingId;
      }

      id = R.id.et_guarantee;
      EditText etGuarantee = rootView.findViewById(id);
      if (etGuarantee == null) {
        break missingId;
      }

      id = R.id.et_labor_income;
      EditText etLaborIncome = rootView.findViewById(id);
      if (etLaborIncome == null) {
        break missingId;
      }

      id = R.id.et_living_state;
      EditText etLivingState = rootView.findViewById(id);
      if (etLivingState == null) {
        break missingId;
      }

      id = R.id.et_loan;
      EditText etLoan = rootView.findViewById(id);
      if (etLoan == null) {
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

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nation;
      EditText etNation = rootView.findViewById(id);
      if (etNation == null) {
        break missingId;
      }

      id = R.id.et_next_invest;
      EditText etNextInvest = rootView.findViewById(id);
      if (etNextInvest == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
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

      id = R.id.et_ouota;
      EditText etOuota = rootView.findViewById(id);
      if (etOuota == null) {
        break missingId;
      }

      id = R.id.et_plant_income;
      EditText etPlantIncome = rootView.findViewById(id);
      if (etPlantIncome == null) {
        break missingId;
      }

      id = R.id.et_profit;
      EditText etProfit = rootView.findViewById(id);
      if (etProfit == null) {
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

      id = R.id.et_rural_house_area;
      EditText etRuralHouseArea = rootView.findViewById(id);
      if (etRuralHouseArea == null) {
        break missingId;
      }

      id = R.id.et_rural_house_price;
      EditText etRuralHousePrice = rootView.findViewById(id);
      if (etRuralHousePrice == null) {
        break missingId;
      }

      id = R.id.et_subsidy_income;
      EditText etSubsidyIncome = rootView.findViewById(id);
      if (etSubsidyIncome == null) {
        break missingId;
      }

      id = R.id.et_telephone;
      EditText etTelephone = rootView.findViewById(id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.et_town;
      EditText etTown = rootView.findViewById(id);
      if (etTown == null) {
        break missingId;
      }

      id = R.id.et_vehicle;
      EditText etVehicle = rootView.findViewById(id);
      if (etVehicle == null) {
        break missingId;
      }

      id = R.id.et_vehicle_value;
      EditText etVehicleValue = rootView.findViewById(id);
      if (etVehicleValue == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.layButtom;
      LinearLayout layButtom = rootView.findViewById(id);
      if (layButtom == null) {
        break missingId;
      }

      // The radio buttons are found in the same string-sorted order as their fields, so if several
      // are missing, the exception names radio10 before radio2.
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

      id = R.id.radio10;
      RadioButton radio10 = rootView.findViewById(id);
      if (radio10 == null) {
        break missingId;
      }

      id = R.id.radio11;
      RadioButton radio11 = rootView.findViewById(id);
      if (radio11 == null) {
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

      id = R.id.radio5;
      RadioButton radio5 = rootView.findViewById(id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio6;
      RadioButton radio6 = rootView.findViewById(id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.radio7;
      RadioButton radio7 = rootView.findViewById(id);
      if (radio7 == null) {
        break missingId;
      }

      id = R.id.radio8;
      RadioButton radio8 = rootView.findViewById(id);
      if (radio8 == null) {
        break missingId;
      }

      id = R.id.radio9;
      RadioButton radio9 = rootView.findViewById(id);
      if (radio9 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }

      // Declared as a plain View because it is needed only long enough to be passed to the nested
      // binding; the field stores the nested binding instead.
      View rlayoutTop;
      id = R.id.rlayoutTop;
      rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        // Checked like every other id, so a missing top bar reports rlayoutTop through the shared
        // exception path before the nested binding is attempted.
        break missingId;
      }
      // Any exception thrown inside TopBarLayoutBinding.bind leaves this method directly and does
      // not pass through the missingId block, so its message comes from the nested binding, not
      // from the code below.
      TopBarLayoutBinding binding_rlayoutTop = TopBarLayoutBinding.bind(rlayoutTop);

      // The RecyclerView ids are snake_case (rv_family, rv_photo); as with the other lookups, a
      // wrong id makes the method throw instead of binding a null.
      id = R.id.rv_family;
      RecyclerView rvFamily = rootView.findViewById(id);
      if (rvFamily == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.spn_chile_adult;
      Spinner spnChileAdult = rootView.findViewById(id);
      if (spnChileAdult == null) {
        break missingId;
      }

      id = R.id.spn_education;
      Spinner spnEducation = rootView.findViewById(id);
      if (spnEducation == null) {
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

      // The tv_star_* lookups come last, so a layout missing both an input field and its TextView
      // reports the input field's id first.
      id = R.id.tv_star_address;
      TextView tvStarAddress = rootView.findViewById(id);
      if (tvStarAddress == null) {
        break missingId;
      }

      id = R.id.tv_star_card_id;
      TextView tvStarCardId = rootView.findViewById(id);
      if (tvStarCardId == null) {
        break missingId;
      }

      id = R.id.tv_star_country;
      TextView tvStarCountry = rootView.findViewById(id);
      if (tvStarCountry == null) {
        break missingId;
      }

      id = R.id.tv_star_education;
      TextView tvStarEducation = rootView.findViewById(id);
      if (tvStarEducation == null) {
        break missingId;
      }

      id = R.id.tv_star_marriage;
      TextView tvStarMarriage = rootView.findViewById(id);
      if (tvStarMarriage == null) {
        break missingId;
      }

      id = R.id.tv_star_nation;
      TextView tvStarNation = rootView.findViewById(id);
      if (tvStarNation == null) {
        break missingId;
      }

      // This is the final lookup; only if it also succeeds does control reach the constructor call
      // below.
      id = R.id.tv_star_town;
      TextView tvStarTown = rootView.findViewById(id);
      if (tvStarTown == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null. The arguments follow the
      // constructor's order exactly. For example, a layout where all views are present but the
      // root is a LinearLayout fails here with ClassCastException, not with the missing-view
      // message.
      return new ActivitySiteAddClientBinding((RelativeLayout) rootView, btnBrowser, btnPhoto,
          btnSave, btnSelect, btnSelectCountry, editAccuracy, editLocation, editSatelliteCount,
          etAddress, etAgriCarPrice, etAgriCarQuantity, etAgriMachineryPrice,
          etAgriMachineryQuantity, etBusinessAddress, etBusinessIncome, etBusinessNumber,
          etBusinessScale, etBusinessType, etCarPrice, etCarQuantity, etCardId,
          etCommercialHouseArea, etCommercialHousePrice, etCommodityHouseArea,
          etCommodityHousePrice, etContractArea, etCountry, etDesc, etFamilyAssets, etFarming,
          etFarmingIncome, etFarmlandArea, etGuarantee, etLaborIncome, etLivingState, etLoan,
          etMateCardId, etMateName, etName, etNation, etNextInvest, etNumber, etOtherAssets,
          etOtherIncome, etOuota, etPlantIncome, etProfit, etRealEstate, etRealEstateValue,
          etRuralHouseArea, etRuralHousePrice, etSubsidyIncome, etTelephone, etTown, etVehicle,
          etVehicleValue, imgView, layButtom, radio0, radio1, radio10, radio11, radio2, radio3,
          radio4, radio5, radio6, radio7, radio8, radio9, radioGroup1, binding_rlayoutTop, rvFamily,
          rvPhoto, spnChileAdult, spnEducation, spnIndividual, spnMarriage, spnRating, tvStarAddress,
          tvStarCardId, tvStarCountry, tvStarEducation, tvStarMarriage, tvStarNation, tvStarTown);
    }
    // Only reached through a break, so id holds the first id that returned null. getResourceName
    // turns that integer into the full resource name, in the form package:id/entry, so the message
    // shows a readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: if btnBrowser and btnPhoto are found but btnSave is not, id is set to
    // R.id.btnSave and the break skips all later lookups. The exception then reads "Missing
    // required view with ID: " followed by the resolved name ending in id/btnSave. No instance is
    // created, and views found earlier are simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
