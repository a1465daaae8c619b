/*
 * Binds the views of the client-entry layout to fields of a FarmerSiteAddClientActivity and sends
 * clicks to its two handlers, onViewClicked and onClick. The constructor looks up each view by id
 * under one source view, assigns it to the matching activity field, and installs a debounced click
 * listener on eleven of them. For those eleven it also keeps its own reference, so that unbind can
 * later detach the listeners. unbind undoes all of this: it nulls the activity's view fields,
 * removes every listener and drops the kept references. A binding can be unbound only once.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Implements Unbinder so the activity can keep this object and call unbind when its views should
 * be released. The binding holds the activity, and the views' listeners also capture it, until
 * unbind runs.
 */
public class FarmerSiteAddClientActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it as a flag: null means the bindings are
   * already cleared, so a second call fails instead of silently doing nothing.
   */
  private FarmerSiteAddClientActivity target;

  /**
   * Each ...Clickable field holds the exact view that received a listener, so unbind can detach
   * it. For btnPhoto and imgView these fields are the only references, because the activity gets
   * no field for them. The rest mirror activity fields that unbind nulls before it touches these
   * listeners.
   */
  private View btnBackClickable;
  private View btnSaveClickable;
  private View btnSelectClickable;
  private View btnSelectCountryClickable;
  private View tvStarNationClickable;
  private View tvStarCardIdClickable;
  private View tvStarEducationClickable;
  private View tvStarMarriageClickable;
  private View tvStarAddressClickable;
  private View btnPhotoClickable;
  private View imgViewClickable;

  /**
   * Binds against the window's decor view, so the activity's content must already be set before
   * this runs. Every lookup below is required, and any id not yet inflated makes construction
   * throw.
   */
  public FarmerSiteAddClientActivity_ViewBinding(FarmerSiteAddClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding path. source is the root searched for every id, so ids outside its subtree make
   * construction fail. target is final because each anonymous listener below captures it and calls
   * back into the activity on click.
   */
  public FarmerSiteAddClientActivity_ViewBinding(final FarmerSiteAddClientActivity target,
      View source) {
    this.target = target;

    // One scratch variable reused for every view that needs both a field and a listener. Each
    // listener is created inside its own block, so reusing the variable later does not change
    // which view it was set on.
    View view;
    // findRequiredView throws IllegalStateException if the id is missing. The quoted description
    // goes into that error message, naming both the field and the handler that needed the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks the found view against Button and throws, naming the field, if the layout
    // uses another type. This keeps a wrong widget type from surfacing later as a
    // ClassCastException inside the activity.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    // Kept here because unbind nulls target.btnBack first and then still needs this view to clear
    // its listener.
    btnBackClickable = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-armed after the
    // previous one, so a quick double tap reaches the handler once. doClick is the method that
    // runs for each accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, which lets the shared onViewClicked tell the six views
        // that route to it apart, typically by id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the required lookup and the type check in one call. It is
    // used for every view that gets a field but no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editLocation = Utils.findRequiredViewAsType(source, R.id.editLocation, "field 'editLocation'", EditText.class);
    target.editAccuracy = Utils.findRequiredViewAsType(source, R.id.editAccuracy, "field 'editAccuracy'", EditText.class);
    target.editSatelliteCount = Utils.findRequiredViewAsType(source, R.id.editSatelliteCount, "field 'editSatelliteCount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNation = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'etNation'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.spnEducation = Utils.findRequiredViewAsType(source, R.id.spn_education, "field 'spnEducation'", Spinner.class);
    target.spnMarriage = Utils.findRequiredViewAsType(source, R.id.spn_marriage, "field 'spnMarriage'", Spinner.class);
    target.etMateName = Utils.findRequiredViewAsType(source, R.id.et_mate_name, "field 'etMateName'", EditText.class);
    target.etMateCardId = Utils.findRequiredViewAsType(source, R.id.et_mate_card_id, "field 'etMateCardId'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.etRuralHouseArea = Utils.findRequiredViewAsType(source, R.id.et_rural_house_area, "field 'etRuralHouseArea'", EditText.class);
    target.etRuralHousePrice = Utils.findRequiredViewAsType(source, R.id.et_rural_house_price, "field 'etRuralHousePrice'", EditText.class);
    target.etCommodityHouseArea = Utils.findRequiredViewAsType(source, R.id.et_commodity_house_area, "field 'etCommodityHouseArea'", EditText.class);
    target.etCommodityHousePrice = Utils.findRequiredViewAsType(source, R.id.et_commodity_house_price, "field 'etCommodityHousePrice'", EditText.class);
    target.etCommercialHouseArea = Utils.findRequiredViewAsType(source, R.id.et_commercial_house_area, "field 'etCommercialHouseArea'", EditText.class);
    target.etCommercialHousePrice = Utils.findRequiredViewAsType(source, R.id.et_commercial_house_price, "field 'etCommercialHousePrice'", EditText.class);
    target.etAgriCarQuantity = Utils.findRequiredViewAsType(source, R.id.et_agri_car_quantity, "field 'etAgriCarQuantity'", EditText.class);
    target.etAgriCarPrice = Utils.findRequiredViewAsType(source, R.id.et_agri_car_price, "field 'etAgriCarPrice'", EditText.class);
    target.etCarQuantity = Utils.findRequiredViewAsType(source, R.id.et_car_quantity, "field 'etCarQuantity'", EditText.class);
    target.etCarPrice = Utils.findRequiredViewAsType(source, R.id.et_car_price, "field 'etCarPrice'", EditText.class);
    target.etAgriMachineryQuantity = Utils.findRequiredViewAsType(source, R.id.et_agri_machinery_quantity, "field 'etAgriMachineryQuantity'", EditText.class);
    target.etAgriMachineryPrice = Utils.findRequiredViewAsType(source, R.id.et_agri_machinery_price, "field 'etAgriMachineryPrice'", EditText.class);
    target.etLoan = Utils.findRequiredViewAsType(source, R.id.et_loan, "field 'etLoan'", EditText.class);
    target.etGuarantee = Utils.findRequiredViewAsType(source, R.id.et_guarantee, "field 'etGuarantee'", EditText.class);
    target.etPlantIncome = Utils.findRequiredViewAsType(source, R.id.et_plant_income, "field 'etPlantIncome'", EditText.class);
    target.etFarmingIncome = Utils.findRequiredViewAsType(source, R.id.et_farming_income, "field 'etFarmingIncome'", EditText.class);
    target.etLaborIncome = Utils.findRequiredViewAsType(source, R.id.et_labor_income, "field 'etLaborIncome'", EditText.class);
    target.etOtherIncome = Utils.findRequiredViewAsType(source, R.id.et_other_income, "field 'etOtherIncome'", EditText.class);
    // Only the RecyclerView reference is bound here. Adapters, layout managers and item data for
    // rvFamily, and for rvPhoto below, must be set up by the activity after binding.
    target.rvFamily = Utils.findRequiredViewAsType(source, R.id.rv_family, "field 'rvFamily'", RecyclerView.class);
    // Same pattern as the back button: a required Button field plus a debounced listener that
    // calls onViewClicked, with the view kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layButtom = Utils.findRequiredViewAsType(source, R.id.layButtom, "field 'layButtom'", LinearLayout.class);
    // The field name rgMarker differs from its layout id radioGroup1. A rename on either side must
    // keep this pairing, or the lookup fails at construction.
    target.rgMarker = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'rgMarker'", RadioGroup.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.etTown = Utils.findRequiredViewAsType(source, R.id.et_town, "field 'etTown'", EditText.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'etCountry'", EditText.class);
    // btnSelect and btnSelectCountry also route to onViewClicked. They differ from the other
    // callers only in the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
    btnSelectClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_country, "field 'btnSelectCountry' and method 'onViewClicked'");
    target.btnSelectCountry = Utils.castView(view, R.id.btn_select_country, "field 'btnSelectCountry'", Button.class);
    btnSelectCountryClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etFarmlandArea = Utils.findRequiredViewAsType(source, R.id.et_farmland_area, "field 'etFarmlandArea'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    // Each of the twelve RadioButtons radio0 through radio11 gets its own field, separate from the
    // group bound to rgMarker. Adding or removing a button in the layout means changing these
    // lines and the matching lines in unbind.
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.radio5 = Utils.findRequiredViewAsType(source, R.id.radio5, "field 'radio5'", RadioButton.class);
    target.radio6 = Utils.findRequiredViewAsType(source, R.id.radio6, "field 'radio6'", RadioButton.class);
    target.radio7 = Utils.findRequiredViewAsType(source, R.id.radio7, "field 'radio7'", RadioButton.class);
    target.radio8 = Utils.findRequiredViewAsType(source, R.id.radio8, "field 'radio8'", RadioButton.class);
    target.radio9 = Utils.findRequiredViewAsType(source, R.id.radio9, "field 'radio9'", RadioButton.class);
    target.radio10 = Utils.findRequiredViewAsType(source, R.id.radio10, "field 'radio10'", RadioButton.class);
    target.radio11 = Utils.findRequiredViewAsType(source, R.id.radio11, "field 'radio11'", RadioButton.class);
    target.etContractArea = Utils.findRequiredViewAsType(source, R.id.et_contract_area, "field 'etContractArea'", EditText.class);
    // The tvStar... views bound from here through tvStarAddress are TextViews wired to onClick,
    // not onViewClicked. The activity handles them in a separate method from the buttons.
    view = Utils.findRequiredView(source, R.id.tv_star_nation, "field 'tvStarNation' and method 'onClick'");
    target.tvStarNation = Utils.castView(view, R.id.tv_star_nation, "field 'tvStarNation'", TextView.class);
    tvStarNationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same onClick wiring as tvStarNation, applied to the card-id view.
    view = Utils.findRequiredView(source, R.id.tv_star_card_id, "field 'tvStarCardId' and method 'onClick'");
    target.tvStarCardId = Utils.castView(view, R.id.tv_star_card_id, "field 'tvStarCardId'", TextView.class);
    tvStarCardIdClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_star_education, "field 'tvStarEducation' and method 'onClick'");
    target.tvStarEducation = Utils.castView(view, R.id.tv_star_education, "field 'tvStarEducation'", TextView.class);
    tvStarEducationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The marriage and address star views follow the same pattern. All five onClick views are kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_star_marriage, "field 'tvStarMarriage' and method 'onClick'");
    target.tvStarMarriage = Utils.castView(view, R.id.tv_star_marriage, "field 'tvStarMarriage'", TextView.class);
    tvStarMarriageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_star_address, "field 'tvStarAddress' and method 'onClick'");
    target.tvStarAddress = Utils.castView(view, R.id.tv_star_address, "field 'tvStarAddress'", TextView.class);
    tvStarAddressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOuota = Utils.findRequiredViewAsType(source, R.id.et_ouota, "field 'etOuota'", EditText.class);
    target.etFarming = Utils.findRequiredViewAsType(source, R.id.et_farming, "field 'etFarming'", EditText.class);
    target.spnRating = Utils.findRequiredViewAsType(source, R.id.spn_rating, "field 'spnRating'", Spinner.class);
    // tvStarTown and tvStarCountry are bound as plain fields with no listener. Clicks on them do
    // not reach onClick, unlike the five tvStar views above.
    target.tvStarTown = Utils.findRequiredViewAsType(source, R.id.tv_star_town, "field 'tvStarTown'", TextView.class);
    target.tvStarCountry = Utils.findRequiredViewAsType(source, R.id.tv_star_country, "field 'tvStarCountry'", TextView.class);
    // The spinners are bound only as references. Their entries and selection listeners are not set
    // here.
    target.spnChileAdult = Utils.findRequiredViewAsType(source, R.id.spn_chile_adult, "field 'spnChileAdult'", Spinner.class);
    target.spnIndividual = Utils.findRequiredViewAsType(source, R.id.spn_individual, "field 'spnIndividual'", Spinner.class);
    target.etLivingState = Utils.findRequiredViewAsType(source, R.id.et_living_state, "field 'etLivingState'", EditText.class);
    target.etBusinessIncome = Utils.findRequiredViewAsType(source, R.id.et_business_income, "field 'etBusinessIncome'", EditText.class);
    target.etBusinessType = Utils.findRequiredViewAsType(source, R.id.et_business_type, "field 'etBusinessType'", EditText.class);
    target.etBusinessNumber = Utils.findRequiredViewAsType(source, R.id.et_business_number, "field 'etBusinessNumber'", EditText.class);
    target.etBusinessAddress = Utils.findRequiredViewAsType(source, R.id.et_business_address, "field 'etBusinessAddress'", EditText.class);
    target.etBusinessScale = Utils.findRequiredViewAsType(source, R.id.et_business_scale, "field 'etBusinessScale'", EditText.class);
    target.etSubsidyIncome = Utils.findRequiredViewAsType(source, R.id.et_subsidy_income, "field 'etSubsidyIncome'", EditText.class);
    target.etProfit = Utils.findRequiredViewAsType(source, R.id.et_profit, "field 'etProfit'", EditText.class);
    target.etNextInvest = Utils.findRequiredViewAsType(source, R.id.et_next_invest, "field 'etNextInvest'", EditText.class);
    target.etFamilyAssets = Utils.findRequiredViewAsType(source, R.id.et_family_assets, "field 'etFamilyAssets'", EditText.class);
    target.etOtherAssets = Utils.findRequiredViewAsType(source, R.id.et_other_assets, "field 'etOtherAssets'", EditText.class);
    target.etRealEstate = Utils.findRequiredViewAsType(source, R.id.et_real_estate, "field 'etRealEstate'", EditText.class);
    target.etRealEstateValue = Utils.findRequiredViewAsType(source, R.id.et_real_estate_value, "field 'etRealEstateValue'", EditText.class);
    target.etVehicle = Utils.findRequiredViewAsType(source, R.id.et_vehicle, "field 'etVehicle'", EditText.class);
    target.etVehicleValue = Utils.findRequiredViewAsType(source, R.id.et_vehicle_value, "field 'etVehicleValue'", EditText.class);
    // btnPhoto gets no activity field, only a listener. The description passed to the lookup
    // therefore names just the method, and btnPhotoClickable is its sole reference.
    view = Utils.findRequiredView(source, R.id.btnPhoto, "method 'onViewClicked'");
    btnPhotoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgView is bound the same way as btnPhoto and routes to onViewClicked. Neither view can be
    // reached through the activity's fields after binding.
    view = Utils.findRequiredView(source, R.id.imgView, "method 'onViewClicked'");
    imgViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call this once the activity's views should be released, for example when it is destroyed.
   * Afterwards every bound field on the activity is null, so code that still touches those fields
   * would hit a NullPointerException.
   */
  @Override
  public void unbind() {
    // A local copy is taken before this.target is cleared, so the nulling below still reaches the
    // activity.
    FarmerSiteAddClientActivity target = this.target;
    // A second call throws rather than repeating the work. Callers must make sure unbind runs at
    // most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so this binding drops its own link to the activity.
    this.target = null;

    // Each view field that the constructor assigned on the activity is reset to null in the same
    // order, except btnPhoto and imgView, which never had fields. Any field added to the
    // constructor needs a matching line here.
    target.btnBack = null;
    target.tvTitle = null;
    target.editLocation = null;
    target.editAccuracy = null;
    target.editSatelliteCount = null;
    target.etName = null;
    target.etNation = null;
    target.etCardId = null;
    target.spnEducation = null;
    target.spnMarriage = null;
    target.etMateName = null;
    target.etMateCardId = null;
    target.etAddress = null;
    target.etTelephone = null;
    target.etRuralHouseArea = null;
    target.etRuralHousePrice = null;
    target.etCommodityHouseArea = null;
    target.etCommodityHousePrice = null;
    target.etCommercialHouseArea = null;
    target.etCommercialHousePrice = null;
    target.etAgriCarQuantity = null;
    target.etAgriCarPrice = null;
    target.etCarQuantity = null;
    target.etCarPrice = null;
    target.etAgriMachineryQuantity = null;
    target.etAgriMachineryPrice = null;
    target.etLoan = null;
    target.etGuarantee = null;
    target.etPlantIncome = null;
    target.etFarmingIncome = null;
    target.etLaborIncome = null;
    target.etOtherIncome = null;
    target.rvFamily = null;
    target.btnSave = null;
    target.layButtom = null;
    target.rgMarker = null;
    target.rvPhoto = null;
    target.etTown = null;
    target.etCountry = null;
    target.btnSelect = null;
    target.btnSelectCountry = null;
    target.etNumber = null;
    target.etFarmlandArea = null;
    target.etDesc = null;
    target.radio0 = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.radio5 = null;
    target.radio6 = null;
    target.radio7 = null;
    target.radio8 = null;
    target.radio9 = null;
    target.radio10 = null;
    target.radio11 = null;
    target.etContractArea = null;
    target.tvStarNation = null;
    target.tvStarCardId = null;
    target.tvStarEducation = null;
    target.tvStarMarriage = null;
    target.tvStarAddress = null;
    target.etOuota = null;
    target.etFarming = null;
    target.spnRating = null;
    target.tvStarTown = null;
    target.tvStarCountry = null;
    target.spnChileAdult = null;
    target.spnIndividual = null;
    target.etLivingState = null;
    target.etBusinessIncome = null;
    target.etBusinessType = null;
    target.etBusinessNumber = null;
    target.etBusinessAddress = null;
    target.etBusinessScale = null;
    target.etSubsidyIncome = null;
    target.etProfit = null;
    target.etNextInvest = null;
    target.etFamilyAssets = null;
    target.etOtherAssets = null;
    target.etRealEstate = null;
    target.etRealEstateValue = null;
    target.etVehicle = null;
    target.etVehicleValue = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listener. The
    // Clickable fields are certain to be non-null here, because the constructor assigns all eleven
    // or throws before this object exists.
    btnBackClickable.setOnClickListener(null);
    btnBackClickable = null;
    btnSaveClickable.setOnClickListener(null);
    btnSaveClickable = null;
    btnSelectClickable.setOnClickListener(null);
    btnSelectClickable = null;
    btnSelectCountryClickable.setOnClickListener(null);
    btnSelectCountryClickable = null;
    tvStarNationClickable.setOnClickListener(null);
    tvStarNationClickable = null;
    tvStarCardIdClickable.setOnClickListener(null);
    tvStarCardIdClickable = null;
    tvStarEducationClickable.setOnClickListener(null);
    tvStarEducationClickable = null;
    tvStarMarriageClickable.setOnClickListener(null);
    tvStarMarriageClickable = null;
    tvStarAddressClickable.setOnClickListener(null);
    tvStarAddressClickable = null;
    // btnPhoto and imgView are cleared only through these fields, since the activity never held
    // references to them.
    btnPhotoClickable.setOnClickListener(null);
    btnPhotoClickable = null;
    // After this line the binding holds no views and no activity. It is then inert, and any
    // further unbind call throws at the check above.
    imgViewClickable.setOnClickListener(null);
    imgViewClickable = null;
  }
}
