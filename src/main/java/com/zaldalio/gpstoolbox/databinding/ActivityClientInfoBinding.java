/*
 * Binds a screen's views to typed fields so callers can reach each one without looking it up by
 * ID. Both inflate overloads build the view tree from R.layout.activity_client_info and pass it to
 * bind. bind looks up each required view under the root in a fixed order and stops at the first
 * one it cannot find, throwing with that view's resource name. Once all are found, it builds one
 * immutable holder from them, with the included top bar wrapped in its own TopBarLayoutBinding.
 * Nothing is shared between instances, so each call to bind or inflate yields a separate holder.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Instances are created only through bind, since the constructor is private, so a held instance
 * always has every field set to a view that existed when it was bound.
 */
public final class ActivityClientInfoBinding implements ViewBinding {
  /**
   * Stays private and is exposed only through getRoot; it is the same object passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnNavi;

  @NonNull
  public final TextView etAddress;

  @NonNull
  public final TextView etAgriCarPrice;

  @NonNull
  public final TextView etAgriCarQuantity;

  @NonNull
  public final TextView etAgriMachineryPrice;

  @NonNull
  public final TextView etAgriMachineryQuantity;

  @NonNull
  public final TextView etCarPrice;

  @NonNull
  public final TextView etCarQuantity;

  @NonNull
  public final TextView etCardId;

  @NonNull
  public final TextView etCommercialHouseArea;

  @NonNull
  public final TextView etCommercialHousePrice;

  @NonNull
  public final TextView etCommodityHouseArea;

  @NonNull
  public final TextView etCommodityHousePrice;

  @NonNull
  public final TextView etContractArea;

  @NonNull
  public final TextView etCountry;

  @NonNull
  public final TextView etDesc;

  @NonNull
  public final TextView etFarming;

  @NonNull
  public final TextView etFarmingIncome;

  @NonNull
  public final TextView etFarmlandArea;

  @NonNull
  public final TextView etGuarantee;

  @NonNull
  public final TextView etLaborIncome;

  @NonNull
  public final TextView etLoan;

  @NonNull
  public final TextView etMateCardId;

  @NonNull
  public final TextView etMateName;

  @NonNull
  public final TextView etNation;

  @NonNull
  public final TextView etNumber;

  @NonNull
  public final TextView etOtherIncome;

  @NonNull
  public final TextView etOuota;

  @NonNull
  public final TextView etPlantIncome;

  @NonNull
  public final TextView etRating;

  @NonNull
  public final TextView etRuralHouseArea;

  @NonNull
  public final TextView etRuralHousePrice;

  @NonNull
  public final TextView etTelephone;

  @NonNull
  public final TextView etTown;

  /**
   * Found with findViewById, which also checks the root view itself, so this may or may not be the
   * same object as rootView, depending on where that ID sits in the layout.
   */
  @NonNull
  public final RelativeLayout fragmentRoot;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout listFooter;

  /**
   * Holds a nested binding rather than a View, so the top bar's own views are reached through this
   * object's fields, not through findViewById on the root.
   */
  @NonNull
  public final TopBarLayoutBinding rlayoutTop;

  @NonNull
  public final RecyclerView rvFamily;

  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Bound as a TextView, as is spnMarriage below, so only TextView methods are available here
   * without a cast.
   */
  @NonNull
  public final TextView spnEducation;

  @NonNull
  public final TextView spnMarriage;

  @NonNull
  public final TextView tvAlt;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvLatlon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments are stored exactly as given. Most parameters share the type TextView, so two swapped
   * arguments in the call from bind would still compile but would bind each field to the other's
   * view. The order here must match that call.
   */
  private ActivityClientInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnEdit,
      @NonNull TextView btnNavi, @NonNull TextView etAddress, @NonNull TextView etAgriCarPrice,
      @NonNull TextView etAgriCarQuantity, @NonNull TextView etAgriMachineryPrice,
      @NonNull TextView etAgriMachineryQuantity, @NonNull TextView etCarPrice,
      @NonNull TextView etCarQuantity, @NonNull TextView etCardId,
      @NonNull TextView etCommercialHouseArea, @NonNull TextView etCommercialHousePrice,
      @NonNull TextView etCommodityHouseArea, @NonNull TextView etCommodityHousePrice,
      @NonNull TextView etContractArea, @NonNull TextView etCountry, @NonNull TextView etDesc,
      @NonNull TextView etFarming, @NonNull TextView etFarmingIncome,
      @NonNull TextView etFarmlandArea, @NonNull TextView etGuarantee,
      @NonNull TextView etLaborIncome, @NonNull TextView etLoan, @NonNull TextView etMateCardId,
      @NonNull TextView etMateName, @NonNull TextView etNation, @NonNull TextView etNumber,
      @NonNull TextView etOtherIncome, @NonNull TextView etOuota, @NonNull TextView etPlantIncome,
      @NonNull TextView etRating, @NonNull TextView etRuralHouseArea,
      @NonNull TextView etRuralHousePrice, @NonNull TextView etTelephone,
      @NonNull TextView etTown, @NonNull RelativeLayout fragmentRoot, @NonNull ImageView imgView,
      @NonNull LinearLayout listFooter, @NonNull TopBarLayoutBinding rlayoutTop,
      @NonNull RecyclerView rvFamily, @NonNull RecyclerView rvPhoto, @NonNull TextView spnEducation,
      @NonNull TextView spnMarriage, @NonNull TextView tvAlt, @NonNull TextView tvCheck,
      @NonNull TextView tvLatlon, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    // Every final field must be assigned once in this constructor. A field added to the class
    // without an assignment here will not compile.
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnNavi = btnNavi;
    this.etAddress = etAddress;
    this.etAgriCarPrice = etAgriCarPrice;
    this.etAgriCarQuantity = etAgriCarQuantity;
    this.etAgriMachineryPrice = etAgriMachineryPrice;
    this.etAgriMachineryQuantity = etAgriMachineryQuantity;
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
    this.etFarming = etFarming;
    this.etFarmingIncome = etFarmingIncome;
    this.etFarmlandArea = etFarmlandArea;
    this.etGuarantee = etGuarantee;
    this.etLaborIncome = etLaborIncome;
    this.etLoan = etLoan;
    this.etMateCardId = etMateCardId;
    this.etMateName = etMateName;
    this.etNation = etNation;
    this.etNumber = etNumber;
    this.etOtherIncome = etOtherIncome;
    this.etOuota = etOuota;
    this.etPlantIncome = etPlantIncome;
    this.etRating = etRating;
    this.etRuralHouseArea = etRuralHouseArea;
    this.etRuralHousePrice = etRuralHousePrice;
    this.etTelephone = etTelephone;
    this.etTown = etTown;
    this.fragmentRoot = fragmentRoot;
    this.imgView = imgView;
    this.listFooter = listFooter;
    this.rlayoutTop = rlayoutTop;
    this.rvFamily = rvFamily;
    this.rvPhoto = rvPhoto;
    this.spnEducation = spnEducation;
    this.spnMarriage = spnMarriage;
    this.tvAlt = tvAlt;
    this.tvCheck = tvCheck;
    this.tvLatlon = tvLatlon;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes from the XML have no parent to produce
   * LayoutParams, and the caller must attach the returned root.
   */
  @NonNull
  public static ActivityClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   * With attachToParent false, parent may be null and is only used during inflation.
   */
  @NonNull
  public static ActivityClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view manually below. That way the
    // returned root is the layout's own root, which bind needs to cast. Inflating with attach true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_client_info, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if a required view is missing, the exception is thrown
      // after the root has already been attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the final return throws ClassCastException.
   * That cast is reached only after every lookup below has succeeded, so a missing view is
   * reported first.
   */
  @NonNull
  public static ActivityClientInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its ID in id.
    int id;
    // The labeled block lets each failed lookup skip straight to the error path without nesting
    // fifty if statements. The normal exit is the return inside the block.
    missingId: {
      // Lookups run top to bottom, so the reported ID is the first missing one in this order. For
      // example, if both tv_state and tvTime are absent, only tv_state is named, because the block
      // is left before tvTime is looked up.
      id = R.id.btnEdit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnNavi;
      TextView btnNavi = rootView.findViewById(id);
      if (btnNavi == null) {
        break missingId;
      }

      // Each assignment to id must come before its findViewById, so that a break leaves the right
      // ID for the error message.
      id = R.id.et_address;
      TextView etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_agri_car_price;
      TextView etAgriCarPrice = rootView.findViewById(id);
      if (etAgriCarPrice == null) {
        break missingId;
      }

      id = R.id.et_agri_car_quantity;
      TextView etAgriCarQuantity = rootView.findViewById(id);
      if (etAgriCarQuantity == null) {
        break missingId;
      }

      id = R.id.et_agri_machinery_price;
      TextView etAgriMachineryPrice = rootView.findViewById(id);
      if (etAgriMachineryPrice == null) {
        break missingId;
      }

      id = R.id.et_agri_machinery_quantity;
      TextView etAgriMachineryQuantity = rootView.findViewById(id);
      if (etAgriMachineryQuantity == null) {
        break missingId;
      }

      id = R.id.et_car_price;
      TextView etCarPrice = rootView.findViewById(id);
      if (etCarPrice == null) {
        break missingId;
      }

      id = R.id.et_car_quantity;
      TextView etCarQuantity = rootView.findViewById(id);
      if (etCarQuantity == null) {
        break missingId;
      }

      id = R.id.et_card_id;
      TextView etCardId = rootView.findViewById(id);
      if (etCardId == null) {
        break missingId;
      }

      id = R.id.et_commercial_house_area;
      TextView etCommercialHouseArea = rootView.findViewById(id);
      if (etCommercialHouseArea == null) {
        break missingId;
      }

      id = R.id.et_commercial_house_price;
      TextView etCommercialHousePrice = rootView.findViewById(id);
      if (etCommercialHousePrice == null) {
        break missingId;
      }

      id = R.id.et_commodity_house_area;
      TextView etCommodityHouseArea = rootView.findViewById(id);
      if (etCommodityHouseArea == null) {
        break missingId;
      }

      id = R.id.et_commodity_house_price;
      TextView etCommodityHousePrice = rootView.findViewById(id);
      if (etCommodityHousePrice == null) {
        break missingId;
      }

      id = R.id.et_contract_area;
      TextView etContractArea = rootView.findViewById(id);
      if (etContractArea == null) {
        break missingId;
      }

      id = R.id.et_country;
      TextView etCountry = rootView.findViewById(id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_desc;
      TextView etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_farming;
      TextView etFarming = rootView.findViewById(id);
      if (etFarming == null) {
        break missingId;
      }

      id = R.id.et_farming_income;
      TextView etFarmingIncome = rootView.findViewById(id);
      if (etFarmingIncome == null) {
        break missingId;
      }

      id = R.id.et_farmland_area;
      TextView etFarmlandArea = rootView.findViewById(id);
      if (etFarmlandArea == null) {
        break missingId;
      }

      id = R.id.et_guarantee;
      TextView etGuarantee = rootView.findViewById(id);
      if (etGuarantee == null) {
        break missingId;
      }

      id = R.id.et_labor_income;
      TextView etLaborIncome = rootView.findViewById(id);
      if (etLaborIncome == null) {
        break missingId;
      }

      id = R.id.et_loan;
      TextView etLoan = rootView.findViewById(id);
      if (etLoan == null) {
        break missingId;
      }

      id = R.id.et_mate_card_id;
      TextView etMateCardId = rootView.findViewById(id);
      if (etMateCardId == null) {
        break missingId;
      }

      id = R.id.et_mate_name;
      TextView etMateName = rootView.findViewById(id);
      if (etMateName == null) {
        break missingId;
      }

      id = R.id.et_nation;
      TextView etNation = rootView.findViewById(id);
      if (etNation == null) {
        break missingId;
      }

      id = R.id.et_number;
      TextView etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_other_income;
      TextView etOtherIncome = rootView.findViewById(id);
      if (etOtherIncome == null) {
        break missingId;
      }

      id = R.id.et_ouota;
      TextView etOuota = rootView.findViewById(id);
      if (etOuota == null) {
        break missingId;
      }

      id = R.id.et_plant_income;
      TextView etPlantIncome = rootView.findViewById(id);
      if (etPlantIncome == null) {
        break missingId;
      }

      id = R.id.et_rating;
      TextView etRating = rootView.findViewById(id);
      if (etRating == null) {
        break missingId;
      }

      id = R.id.et_rural_house_area;
      TextView etRuralHouseArea = rootView.findViewById(id);
      if (etRuralHouseArea == null) {
        break missingId;
      }

      id = R.id.et_rural_house_price;
      TextView etRuralHousePrice = rootView.findViewById(id);
      if (etRuralHousePrice == null) {
        break missingId;
      }

      id = R.id.et_telephone;
      TextView etTelephone = rootView.findViewById(id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.et_town;
      TextView etTown = rootView.findViewById(id);
      if (etTown == null) {
        break missingId;
      }

      // The typed local declares the expected class. If the view with this ID is a different kind,
      // the implicit cast in findViewById's generic return fails here with ClassCastException
      // rather than a missing-view error.
      id = R.id.fragment_root;
      RelativeLayout fragmentRoot = rootView.findViewById(id);
      if (fragmentRoot == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      // Looked up as a plain View, because only its presence is checked here before it is handed
      // to TopBarLayoutBinding.bind.
      id = R.id.rlayoutTop;
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      // The top bar's child views are resolved by this call, not by this method. Any exception it
      // throws propagates out of bind before the remaining lookups run.
      TopBarLayoutBinding binding_rlayoutTop = TopBarLayoutBinding.bind(rlayoutTop);

      // Both lists are only located here. No adapter or layout manager is attached, so the caller
      // must set them before items can show.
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

      id = R.id.spn_education;
      TextView spnEducation = rootView.findViewById(id);
      if (spnEducation == null) {
        break missingId;
      }

      id = R.id.spn_marriage;
      TextView spnMarriage = rootView.findViewById(id);
      if (spnMarriage == null) {
        break missingId;
      }

      id = R.id.tvAlt;
      TextView tvAlt = rootView.findViewById(id);
      if (tvAlt == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_latlon;
      TextView tvLatlon = rootView.findViewById(id);
      if (tvLatlon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast here, not at the start, so a
      // missing-view error takes precedence over a wrong root type.
      return new ActivityClientInfoBinding((RelativeLayout) rootView, btnEdit, btnNavi, etAddress,
          etAgriCarPrice, etAgriCarQuantity, etAgriMachineryPrice, etAgriMachineryQuantity,
          etCarPrice, etCarQuantity, etCardId, etCommercialHouseArea, etCommercialHousePrice,
          etCommodityHouseArea, etCommodityHousePrice, etContractArea, etCountry, etDesc, etFarming,
          etFarmingIncome, etFarmlandArea, etGuarantee, etLaborIncome, etLoan, etMateCardId,
          etMateName, etNation, etNumber, etOtherIncome, etOuota, etPlantIncome, etRating,
          etRuralHouseArea, etRuralHousePrice, etTelephone, etTown, fragmentRoot, imgView,
          listFooter, binding_rlayoutTop, rvFamily, rvPhoto, spnEducation, spnMarriage, tvAlt,
          tvCheck, tvLatlon, tvName, tvState, tvTime);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // "com.zaldalio.gpstoolbox:id/et_address" when et_address is absent, which is readable in a
    // crash log where the raw integer is not.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with NullPointerException and the ID's resource name. Callers
    // catching a more specific type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
