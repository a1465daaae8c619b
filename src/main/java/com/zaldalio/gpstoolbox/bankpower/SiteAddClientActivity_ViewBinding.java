/*
 * Connects a SiteAddClientActivity to the views of its layout and routes their clicks back to it.
 * The constructor looks up each required view by resource id, in the order written, stores it in
 * the matching field of the activity, and gives some views click listeners that forward the tapped
 * view to the activity's onViewClicked or onClick method. A missing id or a view of the wrong
 * class throws during construction, so a finished binding means every field was filled. The
 * binding keeps the activity and each view it gave a listener, so that unbind can later null the
 * activity's view fields and detach those listeners. unbind may run once; a second call throws.
 */
package com.zaldalio.gpstoolbox.bankpower;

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
 * Binding state lives in target plus one View field per clickable view; after unbind all of them
 * are null, and a null target is what marks the binding as cleared.
 */
public class SiteAddClientActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind, so unbind can tell whether it
     * already ran.
     */
    private SiteAddClientActivity target;

    /**
     * Each View field below keeps one view that got a click listener, so unbind can detach it;
     * they are written only in the constructor and read only in unbind, where each is nulled after
     * its listener is removed.
     */
    private View view7f090112;
    private View view7f0900cd;
    private View view7f09016d;
    private View view7f09016e;
    private View view7f090c38;
    private View view7f090c34;
    private View view7f090c36;
    private View view7f090c37;
    private View view7f090c33;
    private View view7f0900c0;
    private View view7f090423;

    /**
     * Uses the window's decor view as the search root, so any id anywhere in the activity's window
     * can be found; the activity must already have its content view set, or the first required
     * lookup throws.
     */
    public SiteAddClientActivity_ViewBinding(SiteAddClientActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root that every lookup searches under; the target fields are assigned as each
     * lookup succeeds, so if one throws, the fields bound before it stay set while later ones stay
     * unset.
     */
    public SiteAddClientActivity_ViewBinding(final SiteAddClientActivity target, View source) {
        this.target = target;

        // Reused for every view that needs both a field and a listener, since the same instance
        // must go into the activity field, the kept field and the listener.
        View view;
        // findRequiredView throws an IllegalStateException when the id is absent under source; the
        // description string naming the field and method is only used to build that error message.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        // castView throws if the found view is not a Button, so changing the widget type in the
        // layout without changing the field type fails here at bind time rather than later.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        // Kept so unbind can clear this button's listener; the activity field alone would not do,
        // because unbind nulls it first.
        view7f090112 = view;
        // The listener passes the clicked view itself, so the activity can tell which of several
        // views sharing onViewClicked was tapped, for example by its id. A
        // DebouncingOnClickListener drops a second click that arrives before the main thread runs
        // its re-enable step, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field and no listener use findRequiredViewAsType, which does the
        // lookup and the class check in one call and is not kept by the binding.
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
        // Only the RecyclerView itself is bound here; anything it shows depends on what the
        // activity sets on it after binding.
        target.rvFamily = Utils.findRequiredViewAsType(source, R.id.rv_family, "field 'rvFamily'", RecyclerView.class);
        // Same pattern as the back button: field, kept view and a listener forwarding to
        // onViewClicked, so the activity's handler must tell the save tap apart from the others by
        // the view it receives.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        view7f0900cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field and the id share the spelling layButtom, so a rename has to change both the
        // layout id and this line together.
        target.layButtom = Utils.findRequiredViewAsType(source, R.id.layButtom, "field 'layButtom'", LinearLayout.class);
        // The field name and the id differ here: rgMarker is filled from radioGroup1, so it is the
        // id, not the field name, that must exist in the layout.
        target.rgMarker = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'rgMarker'", RadioGroup.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.etTown = Utils.findRequiredViewAsType(source, R.id.et_town, "field 'etTown'", EditText.class);
        target.etCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'etCountry'", EditText.class);
        // Another view routed to onViewClicked, kept for unbind like the back and save buttons.
        view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
        target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
        view7f09016d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound like btnSelect, with its own kept view and listener, so both select buttons reach
        // the same handler and differ only by the view passed in.
        view = Utils.findRequiredView(source, R.id.btn_select_country, "field 'btnSelectCountry' and method 'onViewClicked'");
        target.btnSelectCountry = Utils.castView(view, R.id.btn_select_country, "field 'btnSelectCountry'", Button.class);
        view7f09016e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.etFarmlandArea = Utils.findRequiredViewAsType(source, R.id.et_farmland_area, "field 'etFarmlandArea'", EditText.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        // Twelve radio buttons, radio0 to radio11, each get their own field and are all required,
        // so removing any of these ids from the layout breaks binding even if the activity never
        // reads that field.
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
        // The tvStar text views that take taps are routed to onClick, not onViewClicked, so the
        // activity has two click entry points and which one runs depends only on which view was
        // tapped.
        view = Utils.findRequiredView(source, R.id.tv_star_nation, "field 'tvStarNation' and method 'onClick'");
        target.tvStarNation = Utils.castView(view, R.id.tv_star_nation, "field 'tvStarNation'", TextView.class);
        view7f090c38 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same onClick routing as the nation label, with its own kept view so its listener can be
        // removed separately in unbind.
        view = Utils.findRequiredView(source, R.id.tv_star_card_id, "field 'tvStarCardId' and method 'onClick'");
        target.tvStarCardId = Utils.castView(view, R.id.tv_star_card_id, "field 'tvStarCardId'", TextView.class);
        view7f090c34 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound and routed to onClick like the other tappable tvStar labels.
        view = Utils.findRequiredView(source, R.id.tv_star_education, "field 'tvStarEducation' and method 'onClick'");
        target.tvStarEducation = Utils.castView(view, R.id.tv_star_education, "field 'tvStarEducation'", TextView.class);
        view7f090c36 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound and routed to onClick like the other tappable tvStar labels.
        view = Utils.findRequiredView(source, R.id.tv_star_marriage, "field 'tvStarMarriage' and method 'onClick'");
        target.tvStarMarriage = Utils.castView(view, R.id.tv_star_marriage, "field 'tvStarMarriage'", TextView.class);
        view7f090c37 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last view routed to onClick; five views in all forward to that method.
        view = Utils.findRequiredView(source, R.id.tv_star_address, "field 'tvStarAddress' and method 'onClick'");
        target.tvStarAddress = Utils.castView(view, R.id.tv_star_address, "field 'tvStarAddress'", TextView.class);
        view7f090c33 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field names such as etOuota and spnChileAdult are used as they stand; each must match
        // the field declared in the activity exactly, including spelling.
        target.etOuota = Utils.findRequiredViewAsType(source, R.id.et_ouota, "field 'etOuota'", EditText.class);
        target.etFarming = Utils.findRequiredViewAsType(source, R.id.et_farming, "field 'etFarming'", EditText.class);
        target.spnRating = Utils.findRequiredViewAsType(source, R.id.spn_rating, "field 'spnRating'", Spinner.class);
        // Unlike the five tvStar labels above, tvStarTown and tvStarCountry get no listener, so
        // taps on them call neither activity handler.
        target.tvStarTown = Utils.findRequiredViewAsType(source, R.id.tv_star_town, "field 'tvStarTown'", TextView.class);
        target.tvStarCountry = Utils.findRequiredViewAsType(source, R.id.tv_star_country, "field 'tvStarCountry'", TextView.class);
        target.spnChileAdult = Utils.findRequiredViewAsType(source, R.id.spn_chile_adult, "field 'spnChileAdult'", Spinner.class);
        target.spnIndividual = Utils.findRequiredViewAsType(source, R.id.spn_individual, "field 'spnIndividual'", Spinner.class);
        target.etLivingState = Utils.findRequiredViewAsType(source, R.id.et_living_state, "field 'etLivingState'", EditText.class);
        // From here to the end of the field list, every lookup is a plain field binding with no
        // listener, so unbind only has to null these fields.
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
        // The photo button gets a listener but no activity field, so the activity only sees it as
        // the view passed into onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnPhoto, "method 'onViewClicked'");
        view7f0900c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same as the photo button: listener only, no field, kept here solely so unbind can detach
        // it.
        view = Utils.findRequiredView(source, R.id.imgView, "method 'onViewClicked'");
        view7f090423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Undoes the constructor: clears every view field it set on the activity and removes every
     * listener it attached, leaving the binding unusable afterwards.
     */
    @Override
    public void unbind() {
        // Reads target into a local first because the field is cleared before the views are, yet
        // the views still have to be nulled through it.
        SiteAddClientActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must make sure unbind
        // runs only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so the binding no longer refers to the activity, and a repeated
        // call is caught by the check above.
        this.target = null;

        // Nulling each field stops the activity from holding the views after unbind; code in the
        // activity that reads a view field after this point gets null.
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

        // Each kept view has its listener set to null before the reference is dropped, since the
        // listener holds the activity through target; the two views bound without a field, the
        // photo button and image view, are handled the same way.
        view7f090112.setOnClickListener(null);
        view7f090112 = null;
        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
        view7f09016d.setOnClickListener(null);
        view7f09016d = null;
        view7f09016e.setOnClickListener(null);
        view7f09016e = null;
        view7f090c38.setOnClickListener(null);
        view7f090c38 = null;
        view7f090c34.setOnClickListener(null);
        view7f090c34 = null;
        view7f090c36.setOnClickListener(null);
        view7f090c36 = null;
        view7f090c37.setOnClickListener(null);
        view7f090c37 = null;
        view7f090c33.setOnClickListener(null);
        view7f090c33 = null;
        // These last two views have no activity field, so this is the only place their listeners
        // are detached.
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
        view7f090423.setOnClickListener(null);
        view7f090423 = null;
    }
}
