/*
 * Binds the views of the activity_moudles_manager layout to typed fields. inflate turns the layout
 * resource into a view tree, bind looks up each required child by id, and the private constructor
 * stores what bind found. The lookups run in a fixed order inside a labelled block, and the first
 * id that comes back null ends the block and becomes an exception naming that id. A binding object
 * therefore exists only when every view was found. The status_bar child is wrapped in its own
 * LayoutStatusBarBinding instead of being stored as a raw view.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Holds a final reference to each required view. The only constructor is private and is called
 * only from bind, after every lookup has succeeded, so none of these fields is null on a returned
 * instance.
 */
public final class ActivityMoudlesManagerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMoudleRest;

  @NonNull
  public final LinearLayout llModels;

  @NonNull
  public final LinearLayout llModelsSpecil;

  /**
   * Holds the binding built from the status_bar child in bind, not the child view itself.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  /**
   * Each Switch and TextView field maps to the layout view with the matching snake_case id. For
   * example, switchGpsSpeed is found with R.id.switch_gps_speed and tvRailwayEleDesc with
   * R.id.tv_railway_ele_desc.
   */
  @NonNull
  public final Switch switchAddSite;

  @NonNull
  public final Switch switchArea;

  @NonNull
  public final Switch switchBank;

  @NonNull
  public final Switch switchCamera;

  @NonNull
  public final Switch switchCompass;

  @NonNull
  public final Switch switchElectric;

  @NonNull
  public final Switch switchForestry;

  @NonNull
  public final Switch switchGameRest;

  @NonNull
  public final Switch switchGpsSpeed;

  @NonNull
  public final Switch switchHighvoltage;

  @NonNull
  public final Switch switchOfflineMap;

  @NonNull
  public final Switch switchPower;

  @NonNull
  public final Switch switchPowerIndustry;

  @NonNull
  public final Switch switchProduct;

  @NonNull
  public final Switch switchRadiation;

  @NonNull
  public final Switch switchRailwayEle;

  @NonNull
  public final Switch switchRailwayEles;

  @NonNull
  public final Switch switchRailwayWater;

  @NonNull
  public final Switch switchSiteMap;

  @NonNull
  public final Switch switchTrace;

  @NonNull
  public final Switch switchTraceHand;

  /**
   * The text views come in name/Desc pairs such as tvBank and tvBankDesc. Each view in a pair is
   * looked up separately, so a layout that lacks only the Desc view still fails in bind.
   */
  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankDesc;

  @NonNull
  public final TextView tvElec;

  @NonNull
  public final TextView tvElecDesc;

  @NonNull
  public final TextView tvForestry;

  @NonNull
  public final TextView tvForestryDesc;

  @NonNull
  public final TextView tvHighvoltage;

  @NonNull
  public final TextView tvHighvoltageDesc;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPowerDesc;

  @NonNull
  public final TextView tvPowerIndustry;

  @NonNull
  public final TextView tvPowerIndustryDesc;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvRailwayEle;

  @NonNull
  public final TextView tvRailwayEleDesc;

  @NonNull
  public final TextView tvRailwayEles;

  @NonNull
  public final TextView tvRailwayElesDesc;

  @NonNull
  public final TextView tvRailwayWater;

  @NonNull
  public final TextView tvRailwayWaterDesc;

  /**
   * Only stores references, since all null checks happen in bind before this runs. The parameter
   * order must match the single call at the end of bind, because many arguments share a type and a
   * swap would compile without error.
   */
  private ActivityMoudlesManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoudleRest, @NonNull LinearLayout llModels,
      @NonNull LinearLayout llModelsSpecil, @NonNull LayoutStatusBarBinding statusBar,
      @NonNull Switch switchAddSite, @NonNull Switch switchArea, @NonNull Switch switchBank,
      @NonNull Switch switchCamera, @NonNull Switch switchCompass, @NonNull Switch switchElectric,
      @NonNull Switch switchForestry, @NonNull Switch switchGameRest, @NonNull Switch switchGpsSpeed,
      @NonNull Switch switchHighvoltage, @NonNull Switch switchOfflineMap,
      @NonNull Switch switchPower, @NonNull Switch switchPowerIndustry,
      @NonNull Switch switchProduct, @NonNull Switch switchRadiation,
      @NonNull Switch switchRailwayEle, @NonNull Switch switchRailwayEles,
      @NonNull Switch switchRailwayWater, @NonNull Switch switchSiteMap,
      @NonNull Switch switchTrace, @NonNull Switch switchTraceHand, @NonNull TextView tvBank,
      @NonNull TextView tvBankDesc, @NonNull TextView tvElec, @NonNull TextView tvElecDesc,
      @NonNull TextView tvForestry, @NonNull TextView tvForestryDesc,
      @NonNull TextView tvHighvoltage, @NonNull TextView tvHighvoltageDesc,
      @NonNull TextView tvPower, @NonNull TextView tvPowerDesc,
      @NonNull TextView tvPowerIndustry, @NonNull TextView tvPowerIndustryDesc,
      @NonNull TextView tvProduct, @NonNull TextView tvProductDesc,
      @NonNull TextView tvRailwayEle, @NonNull TextView tvRailwayEleDesc,
      @NonNull TextView tvRailwayEles, @NonNull TextView tvRailwayElesDesc,
      @NonNull TextView tvRailwayWater, @NonNull TextView tvRailwayWaterDesc) {
    this.rootView = rootView;
    this.clMoudleRest = clMoudleRest;
    this.llModels = llModels;
    this.llModelsSpecil = llModelsSpecil;
    this.statusBar = statusBar;
    this.switchAddSite = switchAddSite;
    this.switchArea = switchArea;
    this.switchBank = switchBank;
    this.switchCamera = switchCamera;
    this.switchCompass = switchCompass;
    this.switchElectric = switchElectric;
    this.switchForestry = switchForestry;
    this.switchGameRest = switchGameRest;
    this.switchGpsSpeed = switchGpsSpeed;
    this.switchHighvoltage = switchHighvoltage;
    this.switchOfflineMap = switchOfflineMap;
    this.switchPower = switchPower;
    this.switchPowerIndustry = switchPowerIndustry;
    this.switchProduct = switchProduct;
    this.switchRadiation = switchRadiation;
    this.switchRailwayEle = switchRailwayEle;
    this.switchRailwayEles = switchRailwayEles;
    this.switchRailwayWater = switchRailwayWater;
    this.switchSiteMap = switchSiteMap;
    this.switchTrace = switchTrace;
    this.switchTraceHand = switchTraceHand;
    this.tvBank = tvBank;
    this.tvBankDesc = tvBankDesc;
    this.tvElec = tvElec;
    this.tvElecDesc = tvElecDesc;
    this.tvForestry = tvForestry;
    this.tvForestryDesc = tvForestryDesc;
    this.tvHighvoltage = tvHighvoltage;
    this.tvHighvoltageDesc = tvHighvoltageDesc;
    this.tvPower = tvPower;
    this.tvPowerDesc = tvPowerDesc;
    this.tvPowerIndustry = tvPowerIndustry;
    this.tvPowerIndustryDesc = tvPowerIndustryDesc;
    this.tvProduct = tvProduct;
    this.tvProductDesc = tvProductDesc;
    this.tvRailwayEle = tvRailwayEle;
    this.tvRailwayEleDesc = tvRailwayEleDesc;
    this.tvRailwayEles = tvRailwayEles;
    this.tvRailwayElesDesc = tvRailwayElesDesc;
    this.tvRailwayWater = tvRailwayWater;
    this.tvRailwayWaterDesc = tvRailwayWaterDesc;
  }

  /**
   * Returns the top-level ConstraintLayout, which is the view to show or add to a container. It is
   * the same object that inflate created or that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityMoudlesManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoudlesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it build layout
    // params for the root from that container, and any requested attach is done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_moudles_manager, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view exception leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves every required child with findViewById, which searches rootView and all of its
   * descendants, and returns a binding only if every lookup succeeds. rootView must itself be a
   * ConstraintLayout because the constructor call casts it. That cast comes after all lookups, so
   * a root of the wrong type that is also missing a child reports the missing child first.
   */
  @NonNull
  public static ActivityMoudlesManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // The lookups run top to bottom, so when several views are absent the error names the first
    // one in this order. For example, with both switch_bank and tv_bank missing, id still holds
    // R.id.switch_bank when the block is left.
    missingId: {
      id = R.id.cl_moudle_rest;
      ConstraintLayout clMoudleRest = rootView.findViewById(id);
      if (clMoudleRest == null) {
        break missingId;
      }

      id = R.id.ll_models;
      LinearLayout llModels = rootView.findViewById(id);
      if (llModels == null) {
        break missingId;
      }

      id = R.id.ll_models_specil;
      LinearLayout llModelsSpecil = rootView.findViewById(id);
      if (llModelsSpecil == null) {
        break missingId;
      }

      // The status bar is fetched as a plain View because only LayoutStatusBarBinding.bind needs
      // it. That call runs before the remaining lookups, so anything it throws surfaces before any
      // later missing id is checked.
      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      // Each switch follows the same pattern. id is assigned before findViewById, so a null result
      // leaves the right id for the error message.
      id = R.id.switch_add_site;
      Switch switchAddSite = rootView.findViewById(id);
      if (switchAddSite == null) {
        break missingId;
      }

      id = R.id.switch_area;
      Switch switchArea = rootView.findViewById(id);
      if (switchArea == null) {
        break missingId;
      }

      id = R.id.switch_bank;
      Switch switchBank = rootView.findViewById(id);
      if (switchBank == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      Switch switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.switch_compass;
      Switch switchCompass = rootView.findViewById(id);
      if (switchCompass == null) {
        break missingId;
      }

      id = R.id.switch_electric;
      Switch switchElectric = rootView.findViewById(id);
      if (switchElectric == null) {
        break missingId;
      }

      id = R.id.switch_forestry;
      Switch switchForestry = rootView.findViewById(id);
      if (switchForestry == null) {
        break missingId;
      }

      id = R.id.switch_game_rest;
      Switch switchGameRest = rootView.findViewById(id);
      if (switchGameRest == null) {
        break missingId;
      }

      id = R.id.switch_gps_speed;
      Switch switchGpsSpeed = rootView.findViewById(id);
      if (switchGpsSpeed == null) {
        break missingId;
      }

      id = R.id.switch_highvoltage;
      Switch switchHighvoltage = rootView.findViewById(id);
      if (switchHighvoltage == null) {
        break missingId;
      }

      id = R.id.switch_offline_map;
      Switch switchOfflineMap = rootView.findViewById(id);
      if (switchOfflineMap == null) {
        break missingId;
      }

      id = R.id.switch_power;
      Switch switchPower = rootView.findViewById(id);
      if (switchPower == null) {
        break missingId;
      }

      id = R.id.switch_power_industry;
      Switch switchPowerIndustry = rootView.findViewById(id);
      if (switchPowerIndustry == null) {
        break missingId;
      }

      id = R.id.switch_product;
      Switch switchProduct = rootView.findViewById(id);
      if (switchProduct == null) {
        break missingId;
      }

      id = R.id.switch_radiation;
      Switch switchRadiation = rootView.findViewById(id);
      if (switchRadiation == null) {
        break missingId;
      }

      id = R.id.switch_railway_ele;
      Switch switchRailwayEle = rootView.findViewById(id);
      if (switchRailwayEle == null) {
        break missingId;
      }

      id = R.id.switch_railway_eles;
      Switch switchRailwayEles = rootView.findViewById(id);
      if (switchRailwayEles == null) {
        break missingId;
      }

      id = R.id.switch_railway_water;
      Switch switchRailwayWater = rootView.findViewById(id);
      if (switchRailwayWater == null) {
        break missingId;
      }

      id = R.id.switch_site_map;
      Switch switchSiteMap = rootView.findViewById(id);
      if (switchSiteMap == null) {
        break missingId;
      }

      id = R.id.switch_trace;
      Switch switchTrace = rootView.findViewById(id);
      if (switchTrace == null) {
        break missingId;
      }

      id = R.id.switch_trace_hand;
      Switch switchTraceHand = rootView.findViewById(id);
      if (switchTraceHand == null) {
        break missingId;
      }

      // Text views are checked only after all switches have been found. Keeping each id assignment
      // ahead of its findViewById is what keeps the reported id accurate.
      id = R.id.tv_bank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_bank_desc;
      TextView tvBankDesc = rootView.findViewById(id);
      if (tvBankDesc == null) {
        break missingId;
      }

      id = R.id.tv_elec;
      TextView tvElec = rootView.findViewById(id);
      if (tvElec == null) {
        break missingId;
      }

      id = R.id.tv_elec_desc;
      TextView tvElecDesc = rootView.findViewById(id);
      if (tvElecDesc == null) {
        break missingId;
      }

      id = R.id.tv_forestry;
      TextView tvForestry = rootView.findViewById(id);
      if (tvForestry == null) {
        break missingId;
      }

      id = R.id.tv_forestry_desc;
      TextView tvForestryDesc = rootView.findViewById(id);
      if (tvForestryDesc == null) {
        break missingId;
      }

      id = R.id.tv_highvoltage;
      TextView tvHighvoltage = rootView.findViewById(id);
      if (tvHighvoltage == null) {
        break missingId;
      }

      id = R.id.tv_highvoltage_desc;
      TextView tvHighvoltageDesc = rootView.findViewById(id);
      if (tvHighvoltageDesc == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = rootView.findViewById(id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_power_desc;
      TextView tvPowerDesc = rootView.findViewById(id);
      if (tvPowerDesc == null) {
        break missingId;
      }

      id = R.id.tv_power_industry;
      TextView tvPowerIndustry = rootView.findViewById(id);
      if (tvPowerIndustry == null) {
        break missingId;
      }

      id = R.id.tv_power_industry_desc;
      TextView tvPowerIndustryDesc = rootView.findViewById(id);
      if (tvPowerIndustryDesc == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = rootView.findViewById(id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_railway_ele;
      TextView tvRailwayEle = rootView.findViewById(id);
      if (tvRailwayEle == null) {
        break missingId;
      }

      id = R.id.tv_railway_ele_desc;
      TextView tvRailwayEleDesc = rootView.findViewById(id);
      if (tvRailwayEleDesc == null) {
        break missingId;
      }

      id = R.id.tv_railway_eles;
      TextView tvRailwayEles = rootView.findViewById(id);
      if (tvRailwayEles == null) {
        break missingId;
      }

      id = R.id.tv_railway_eles_desc;
      TextView tvRailwayElesDesc = rootView.findViewById(id);
      if (tvRailwayElesDesc == null) {
        break missingId;
      }

      id = R.id.tv_railway_water;
      TextView tvRailwayWater = rootView.findViewById(id);
      if (tvRailwayWater == null) {
        break missingId;
      }

      id = R.id.tv_railway_water_desc;
      TextView tvRailwayWaterDesc = rootView.findViewById(id);
      if (tvRailwayWaterDesc == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast throws ClassCastException
      // if the layout's root is some other type.
      return new ActivityMoudlesManagerBinding((ConstraintLayout) rootView, clMoudleRest, llModels,
          llModelsSpecil, binding_statusBar, switchAddSite, switchArea, switchBank, switchCamera,
          switchCompass, switchElectric, switchForestry, switchGameRest, switchGpsSpeed,
          switchHighvoltage, switchOfflineMap, switchPower, switchPowerIndustry, switchProduct,
          switchRadiation, switchRailwayEle, switchRailwayEles, switchRailwayWater, switchSiteMap,
          switchTrace, switchTraceHand, tvBank, tvBankDesc, tvElec, tvElecDesc, tvForestry,
          tvForestryDesc, tvHighvoltage, tvHighvoltageDesc, tvPower, tvPowerDesc, tvPowerIndustry,
          tvPowerIndustryDesc, tvProduct, tvProductDesc, tvRailwayEle, tvRailwayEleDesc,
          tvRailwayEles, tvRailwayElesDesc, tvRailwayWater, tvRailwayWaterDesc);
    }
    // getResourceName gives the full package:type/entry form, so a missing switch_bank produces a
    // message ending in id/switch_bank rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object,
    // which keeps the @NonNull contract on the return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
