/*
 * Links each view in the individual-client form layout to the matching field on a
 * BankIndividualAddFragment. It also sends clicks from five of those views to the fragment's
 * onClick. The constructor does all lookups against the given root view, and each required lookup
 * fails at once if its id is missing or has the wrong class. The five clickable views are also
 * kept in this object's own fields, so unbind can detach their listeners after the fragment's
 * fields are cleared. Call unbind once, when the fragment's view goes away; a second call throws.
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
import com.lib.commui.nova.widget.TitleView;

public class BankIndividualAddFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null. That null is how a repeated unbind is
   * detected.
   */
  private BankIndividualAddFragment target;

  /**
   * Each of these five fields keeps a view that got a click listener. They are separate from the
   * target's fields because unbind clears those first and still needs these views to remove the
   * listeners.
   */
  private View tvSelectNameView;
  private View tvCalibrationView;
  private View btnSaveView;
  private View btnPhotoView;
  private View btnBrowserView;

  /**
   * The source is the root of the inflated layout, and every id is looked up under it. The quoted
   * description names the field, and the failed lookup's error carries it, so a layout change that
   * drops or retypes an id points to the exact binding.
   */
  public BankIndividualAddFragment_ViewBinding(final BankIndividualAddFragment target,
      View source) {
    this.target = target;

    // This is a scratch reference, reused for each view that needs both a field and a click
    // listener. That way one lookup serves both.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The view is looked up once without a type and then cast. The same instance gets the field,
    // the saved reference and the listener. The description names both the field and onClick, so
    // an error says which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_select_name, "field 'tvSelectName' and method 'onClick'");
    target.tvSelectName = Utils.castView(view, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
    tvSelectNameView = view;
    // The debouncing base class calls doClick only for clicks it lets through. This keeps a fast
    // double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same target.onClick with the clicked view. The
        // fragment must tell them apart by that view, for example by its id.
        target.onClick(p0);
      }
    });
    target.etClientType = Utils.findRequiredViewAsType(source, R.id.et_client_type, "field 'etClientType'", EditText.class);
    // The five radio buttons are bound one by one, and their group is bound on its own line
    // further down. The fragment can read either the buttons or the group's checked state.
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.rgMarkStyle = Utils.findRequiredViewAsType(source, R.id.rg_mark_style, "field 'rgMarkStyle'", RadioGroup.class);
    // This is the same lookup, cast and listener pattern as tvSelectName, here for the calibration
    // text.
    view = Utils.findRequiredView(source, R.id.tv_calibration, "field 'tvCalibration' and method 'onClick'");
    target.tvCalibration = Utils.castView(view, R.id.tv_calibration, "field 'tvCalibration'", TextView.class);
    tvCalibrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.spnMarriage = Utils.findRequiredViewAsType(source, R.id.spn_marriage, "field 'spnMarriage'", Spinner.class);
    target.etMateName = Utils.findRequiredViewAsType(source, R.id.et_mate_name, "field 'etMateName'", EditText.class);
    // Some inputs also bind their enclosing LinearLayout, such as the mate name and mate card
    // rows. The fragment can then show or hide the whole row, not just the field.
    target.llMateName = Utils.findRequiredViewAsType(source, R.id.ll_mate_name, "field 'llMateName'", LinearLayout.class);
    target.etMateCardId = Utils.findRequiredViewAsType(source, R.id.et_mate_card_id, "field 'etMateCardId'", EditText.class);
    target.llMateCardId = Utils.findRequiredViewAsType(source, R.id.ll_mate_card_id, "field 'llMateCardId'", LinearLayout.class);
    target.spnChileAdult = Utils.findRequiredViewAsType(source, R.id.spn_chile_adult, "field 'spnChileAdult'", Spinner.class);
    target.llChileAdult = Utils.findRequiredViewAsType(source, R.id.ll_chile_adult, "field 'llChileAdult'", LinearLayout.class);
    target.etCommunity = Utils.findRequiredViewAsType(source, R.id.et_community, "field 'etCommunity'", EditText.class);
    target.etLiveAddress = Utils.findRequiredViewAsType(source, R.id.et_live_address, "field 'etLiveAddress'", EditText.class);
    target.etLivingState = Utils.findRequiredViewAsType(source, R.id.et_living_state, "field 'etLivingState'", EditText.class);
    target.spnIndividual = Utils.findRequiredViewAsType(source, R.id.spn_individual, "field 'spnIndividual'", Spinner.class);
    target.etUnitName = Utils.findRequiredViewAsType(source, R.id.et_unit_name, "field 'etUnitName'", EditText.class);
    target.etUnitCode = Utils.findRequiredViewAsType(source, R.id.et_unit_code, "field 'etUnitCode'", EditText.class);
    target.etUnitType = Utils.findRequiredViewAsType(source, R.id.et_unit_type, "field 'etUnitType'", EditText.class);
    target.etUnitAddress = Utils.findRequiredViewAsType(source, R.id.et_unit_address, "field 'etUnitAddress'", EditText.class);
    target.etUnitHouse = Utils.findRequiredViewAsType(source, R.id.et_unit_house, "field 'etUnitHouse'", EditText.class);
    target.etUnitStaff = Utils.findRequiredViewAsType(source, R.id.et_unit_staff, "field 'etUnitStaff'", EditText.class);
    target.etUnitIncome = Utils.findRequiredViewAsType(source, R.id.et_unit_income, "field 'etUnitIncome'", EditText.class);
    target.etUnitTime = Utils.findRequiredViewAsType(source, R.id.et_unit_time, "field 'etUnitTime'", EditText.class);
    target.etOtherIncome = Utils.findRequiredViewAsType(source, R.id.et_other_income, "field 'etOtherIncome'", EditText.class);
    target.etCreditInfo = Utils.findRequiredViewAsType(source, R.id.et_credit_info, "field 'etCreditInfo'", EditText.class);
    target.etUse = Utils.findRequiredViewAsType(source, R.id.et_use, "field 'etUse'", EditText.class);
    target.etRepayment = Utils.findRequiredViewAsType(source, R.id.et_repayment, "field 'etRepayment'", EditText.class);
    target.etFamilyAssets = Utils.findRequiredViewAsType(source, R.id.et_family_assets, "field 'etFamilyAssets'", EditText.class);
    target.etRealEstate = Utils.findRequiredViewAsType(source, R.id.et_real_estate, "field 'etRealEstate'", EditText.class);
    target.etMovables = Utils.findRequiredViewAsType(source, R.id.et_movables, "field 'etMovables'", EditText.class);
    target.etRealEstateValue = Utils.findRequiredViewAsType(source, R.id.et_real_estate_value, "field 'etRealEstateValue'", EditText.class);
    target.etMovablesValue = Utils.findRequiredViewAsType(source, R.id.et_movables_value, "field 'etMovablesValue'", EditText.class);
    target.etOtherAssets = Utils.findRequiredViewAsType(source, R.id.et_other_assets, "field 'etOtherAssets'", EditText.class);
    target.etInventory = Utils.findRequiredViewAsType(source, R.id.et_inventory, "field 'etInventory'", EditText.class);
    target.spnRating = Utils.findRequiredViewAsType(source, R.id.spn_rating, "field 'spnRating'", Spinner.class);
    target.etQuota = Utils.findRequiredViewAsType(source, R.id.et_quota, "field 'etQuota'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    // The image list is bound here only as a field. Its adapter and layout manager must be set by
    // the fragment.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    // The three buttons use the clickable pattern in turn: Save here, then Photo and Browser
    // below.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhoto, "field 'btnPhoto' and method 'onClick'");
    target.btnPhoto = Utils.castView(view, R.id.btnPhoto, "field 'btnPhoto'", Button.class);
    btnPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBrowser, "field 'btnBrowser' and method 'onClick'");
    target.btnBrowser = Utils.castView(view, R.id.btnBrowser, "field 'btnBrowser'", Button.class);
    btnBrowserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankIndividualAddFragment target = this.target;
    // The saved target is null only after an earlier unbind, so a second call stops here and
    // touches nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field work so that this object stops holding the fragment.
    this.target = null;

    // Nulling every bound field means the fragment no longer holds views from a layout that is
    // being torn down. Any fragment code that runs after this must not use these fields.
    target.titleView = null;
    target.etName = null;
    target.tvSelectName = null;
    target.etClientType = null;
    target.radio0 = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.rgMarkStyle = null;
    target.tvCalibration = null;
    target.etLocation = null;
    target.etCardId = null;
    target.etPhone = null;
    target.spnMarriage = null;
    target.etMateName = null;
    target.llMateName = null;
    target.etMateCardId = null;
    target.llMateCardId = null;
    target.spnChileAdult = null;
    target.llChileAdult = null;
    target.etCommunity = null;
    target.etLiveAddress = null;
    target.etLivingState = null;
    target.spnIndividual = null;
    target.etUnitName = null;
    target.etUnitCode = null;
    target.etUnitType = null;
    target.etUnitAddress = null;
    target.etUnitHouse = null;
    target.etUnitStaff = null;
    target.etUnitIncome = null;
    target.etUnitTime = null;
    target.etOtherIncome = null;
    target.etCreditInfo = null;
    target.etUse = null;
    target.etRepayment = null;
    target.etFamilyAssets = null;
    target.etRealEstate = null;
    target.etMovables = null;
    target.etRealEstateValue = null;
    target.etMovablesValue = null;
    target.etOtherAssets = null;
    target.etInventory = null;
    target.spnRating = null;
    target.etQuota = null;
    target.etDesc = null;
    target.rvImage = null;
    target.btnSave = null;
    target.btnPhoto = null;
    target.btnBrowser = null;

    // Listeners are removed through the saved views, because the fragment's fields are already
    // null. The anonymous listeners capture the target, so removing them also drops the views'
    // path back to the fragment.
    tvSelectNameView.setOnClickListener(null);
    tvSelectNameView = null;
    tvCalibrationView.setOnClickListener(null);
    tvCalibrationView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnPhotoView.setOnClickListener(null);
    btnPhotoView = null;
    btnBrowserView.setOnClickListener(null);
    btnBrowserView = null;
  }
}
