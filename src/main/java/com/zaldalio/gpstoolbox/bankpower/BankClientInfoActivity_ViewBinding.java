/*
 * Binds the views of the BankClientInfoActivity layout to the activity's fields and routes clicks
 * on four of them to its onViewClicked handler. The unbind method undoes both. The constructor
 * looks up each ID under a root view, casts the view to the field's declared type and stores it on
 * the target. The four clickable views are also kept in this class's private View fields, so
 * unbind can detach their listeners after the target's fields are nulled. A binding can be
 * released only once; a second unbind throws IllegalStateException.
 */
package com.zaldalio.gpstoolbox.bankpower;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class BankClientInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind. A null value marks the binding as
   * already released, which is what the guard in unbind tests.
   */
  private BankClientInfoActivity target;

  /**
   * Kept apart from target.btnBack so unbind can still reach this view to remove its listener
   * after the target's fields are nulled. The next three View fields play the same role for
   * btnNavi, btnEdit and tvCheck.
   */
  private View view7f090112;

  private View view7f0900b6;

  private View view7f0900a2;

  private View view7f090a85;

  /**
   * Uses the window's decor view as the search root, so every ID below must already be in the
   * activity's content. If this runs before the content view is set, the first required lookup
   * throws.
   */
  public BankClientInfoActivity_ViewBinding(BankClientInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the ID is not found under source. The
   * typed lookups also throw if the view found is not an instance of the given class. A change to
   * a view's type in the layout must therefore be matched both here and in the activity field.
   */
  public BankClientInfoActivity_ViewBinding(final BankClientInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error message for a missing view. It names both
    // the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view7f090112 = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been re-enabled on a later main-thread pass. As a result, a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call this same onViewClicked method, so the activity has to
        // tell them apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btnRight is bound as a field but gets no listener here. For that reason it is not among the
    // views whose listeners unbind clears.
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnNavi, "field 'btnNavi' and method 'onViewClicked'");
    target.btnNavi = Utils.castView(view, R.id.btnNavi, "field 'btnNavi'", TextView.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", TextView.class);
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCheck is the last view given a listener; its view is stored so unbind can detach the
    // listener later.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    view7f090a85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listFooter = Utils.findRequiredViewAsType(source, R.id.listFooter, "field 'listFooter'", LinearLayout.class);
    target.fragmentRoot = Utils.findRequiredViewAsType(source, R.id.fragment_root, "field 'fragmentRoot'", RelativeLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvLatlon = Utils.findRequiredViewAsType(source, R.id.tv_latlon, "field 'tvLatlon'", TextView.class);
    target.tvAlt = Utils.findRequiredViewAsType(source, R.id.tvAlt, "field 'tvAlt'", TextView.class);
    // Fields starting with et and spn are cast only to TextView, so any TextView subclass at these
    // IDs passes the check. Narrowing the activity field's type would require changing the class
    // argument here as well.
    target.etNation = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'etNation'", TextView.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", TextView.class);
    target.spnEducation = Utils.findRequiredViewAsType(source, R.id.spn_education, "field 'spnEducation'", TextView.class);
    target.spnMarriage = Utils.findRequiredViewAsType(source, R.id.spn_marriage, "field 'spnMarriage'", TextView.class);
    target.etMateName = Utils.findRequiredViewAsType(source, R.id.et_mate_name, "field 'etMateName'", TextView.class);
    target.etMateCardId = Utils.findRequiredViewAsType(source, R.id.et_mate_card_id, "field 'etMateCardId'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", TextView.class);
    target.etRuralHouseArea = Utils.findRequiredViewAsType(source, R.id.et_rural_house_area, "field 'etRuralHouseArea'", TextView.class);
    target.etRuralHousePrice = Utils.findRequiredViewAsType(source, R.id.et_rural_house_price, "field 'etRuralHousePrice'", TextView.class);
    target.etCommodityHouseArea = Utils.findRequiredViewAsType(source, R.id.et_commodity_house_area, "field 'etCommodityHouseArea'", TextView.class);
    target.etCommodityHousePrice = Utils.findRequiredViewAsType(source, R.id.et_commodity_house_price, "field 'etCommodityHousePrice'", TextView.class);
    target.etCommercialHouseArea = Utils.findRequiredViewAsType(source, R.id.et_commercial_house_area, "field 'etCommercialHouseArea'", TextView.class);
    target.etCommercialHousePrice = Utils.findRequiredViewAsType(source, R.id.et_commercial_house_price, "field 'etCommercialHousePrice'", TextView.class);
    target.etAgriCarQuantity = Utils.findRequiredViewAsType(source, R.id.et_agri_car_quantity, "field 'etAgriCarQuantity'", TextView.class);
    target.etAgriCarPrice = Utils.findRequiredViewAsType(source, R.id.et_agri_car_price, "field 'etAgriCarPrice'", TextView.class);
    target.etCarQuantity = Utils.findRequiredViewAsType(source, R.id.et_car_quantity, "field 'etCarQuantity'", TextView.class);
    target.etCarPrice = Utils.findRequiredViewAsType(source, R.id.et_car_price, "field 'etCarPrice'", TextView.class);
    target.etAgriMachineryQuantity = Utils.findRequiredViewAsType(source, R.id.et_agri_machinery_quantity, "field 'etAgriMachineryQuantity'", TextView.class);
    target.etAgriMachineryPrice = Utils.findRequiredViewAsType(source, R.id.et_agri_machinery_price, "field 'etAgriMachineryPrice'", TextView.class);
    target.etLoan = Utils.findRequiredViewAsType(source, R.id.et_loan, "field 'etLoan'", TextView.class);
    target.etGuarantee = Utils.findRequiredViewAsType(source, R.id.et_guarantee, "field 'etGuarantee'", TextView.class);
    target.etPlantIncome = Utils.findRequiredViewAsType(source, R.id.et_plant_income, "field 'etPlantIncome'", TextView.class);
    target.etFarmingIncome = Utils.findRequiredViewAsType(source, R.id.et_farming_income, "field 'etFarmingIncome'", TextView.class);
    target.etLaborIncome = Utils.findRequiredViewAsType(source, R.id.et_labor_income, "field 'etLaborIncome'", TextView.class);
    target.etOtherIncome = Utils.findRequiredViewAsType(source, R.id.et_other_income, "field 'etOtherIncome'", TextView.class);
    // The two RecyclerView fields are only stored here; the binding sets no adapter or layout
    // manager on them.
    target.rvFamily = Utils.findRequiredViewAsType(source, R.id.rv_family, "field 'rvFamily'", RecyclerView.class);
    // The field name rvImage and the ID rv_photo differ. The lookup uses the ID, and the quoted
    // field name appears only in error messages.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvImage'", RecyclerView.class);
    target.etTown = Utils.findRequiredViewAsType(source, R.id.et_town, "field 'etTown'", TextView.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'etCountry'", TextView.class);
    target.etFarmlandArea = Utils.findRequiredViewAsType(source, R.id.et_farmland_area, "field 'etFarmlandArea'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", TextView.class);
    target.etContractArea = Utils.findRequiredViewAsType(source, R.id.et_contract_area, "field 'etContractArea'", TextView.class);
    target.etOuota = Utils.findRequiredViewAsType(source, R.id.et_ouota, "field 'etOuota'", TextView.class);
    target.etFarming = Utils.findRequiredViewAsType(source, R.id.et_farming, "field 'etFarming'", TextView.class);
    target.etRating = Utils.findRequiredViewAsType(source, R.id.et_rating, "field 'etRating'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before nulling the field, so the target's view fields can
    // still be cleared after the binding has marked itself released.
    BankClientInfoActivity target = this.target;
    // Guards against a second unbind; after the first call this.target is null, so the binding
    // cannot clear a target twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set by the constructor, which drops the activity's references to its view
    // tree. Any activity code that reads these fields after unbind gets null.
    target.btnBack = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.btnNavi = null;
    target.btnEdit = null;
    target.tvCheck = null;
    target.listFooter = null;
    target.fragmentRoot = null;
    target.imgView = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvLatlon = null;
    target.tvAlt = null;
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
    target.rvImage = null;
    target.etTown = null;
    target.etCountry = null;
    target.etFarmlandArea = null;
    target.etNumber = null;
    target.tvState = null;
    target.etDesc = null;
    target.etContractArea = null;
    target.etOuota = null;
    target.etFarming = null;
    target.etRating = null;

    // Removing the listeners drops the anonymous listener objects, which hold the activity through
    // the captured final target. The stored views are then released as well.
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f090a85.setOnClickListener(null);
    view7f090a85 = null;
  }
}
