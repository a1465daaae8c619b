/*
 * Wires FarmerClientInfoActivity to its layout. The constructor finds each required view by id
 * under a root view, casts it to the declared widget type and stores it in a field of the
 * activity. It also attaches click listeners to four of those views, and all four forward to the
 * activity's single onViewClicked method with the clicked view. unbind reverses this by nulling
 * every field on the activity and removing the four listeners, and it may run only once per
 * instance because a second call throws.
 */
package com.zaldalio.gpstoolbox.farmers;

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

/**
 * Holds the activity as target from construction until unbind; the target field also records
 * whether unbind has already run.
 */
public class FarmerClientInfoActivity_ViewBinding implements Unbinder {
  private FarmerClientInfoActivity target;

  /**
   * The four views that get click listeners are kept here as well as in the activity's fields,
   * because unbind nulls the activity's fields before it detaches the listeners and still needs a
   * reference to each view.
   */
  private View btnBackView;

  private View btnNaviView;

  private View btnEditView;

  private View tvCheckView;

  /**
   * Searches the window's decor view, which holds the whole activity hierarchy, so the content
   * layout must already be set; otherwise the first lookup finds nothing and the constructor
   * throws.
   */
  public FarmerClientInfoActivity_ViewBinding(FarmerClientInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmerClientInfoActivity_ViewBinding(final FarmerClientInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when no view with this id exists under source;
    // the description text appears in that message, naming both the field and the method that
    // depend on the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView throws if the found view is not a Button, so changing the layout to another widget
    // type fails here at binding time rather than later in the activity.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops repeat clicks that land before the main thread re-enables
    // clicking, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back, navigation, edit and check all call the same handler with the clicked view, so
        // onViewClicked has to branch on that view's id; adding a fifth clickable view means
        // adding another listener block and another kept view for unbind.
        target.onViewClicked(p0);
      }
    });
    // From here on, views without listeners are bound in one step with findRequiredViewAsType,
    // which combines the lookup and the type check shown above.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnNavi, "field 'btnNavi' and method 'onViewClicked'");
    target.btnNavi = Utils.castView(view, R.id.btnNavi, "field 'btnNavi'", TextView.class);
    btnNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", TextView.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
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
    // Fields with et and spn prefixes are still bound as TextView, so the activity sees only the
    // TextView API on them; an EditText in the layout would pass the cast because it extends
    // TextView, while a Spinner would throw.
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
    target.rvFamily = Utils.findRequiredViewAsType(source, R.id.rv_family, "field 'rvFamily'", RecyclerView.class);
    // The field is rvImage but the id is rv_photo; renaming either side requires editing this
    // line, since the match is made only by these literal names.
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
    // Copying the target to a local and clearing this.target first means a second unbind sees null
    // and throws, instead of nulling the activity's fields twice.
    FarmerClientInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer holds views after unbind; code
    // that touches these fields later gets a NullPointerException.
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

    // Listeners are removed through the kept views, each of which the constructor either assigned
    // or else threw, so none is null here on a first unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNaviView.setOnClickListener(null);
    btnNaviView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
