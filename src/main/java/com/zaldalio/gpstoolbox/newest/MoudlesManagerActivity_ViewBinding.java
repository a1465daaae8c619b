/*
 * Connects the views of the module manager layout to fields of MoudlesManagerActivity and later
 * disconnects them. A constructor looks up each view by id under a source view and assigns it to
 * the activity's matching field. It also hooks the back image's clicks to the activity's
 * onViewClicked. A call to unbind nulls those fields and removes the click listener. Call unbind
 * at most once per instance; a second call throws.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class MoudlesManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which marks this binding as
   * cleared.
   */
  private MoudlesManagerActivity target;

  /**
   * A second reference to the back view, kept here because unbind nulls the activity's field but
   * still needs this view to remove its click listener.
   */
  private View layoutStatusBarBackView;

  public MoudlesManagerActivity_ViewBinding(MoudlesManagerActivity target) {
    // Uses the window's decor view as the root for every lookup. The activity's content view must
    // already be set, otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is missing under source or the
   * view has the wrong type. The quoted description names the field in that error. Binding stops
   * at the first failure, leaving later fields unset.
   */
  public MoudlesManagerActivity_ViewBinding(final MoudlesManagerActivity target, View source) {
    this.target = target;

    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
    target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
    layoutStatusBarBackView = view;
    // The debouncing listener ignores further clicks until a runnable it posts to the view has
    // run, so a quick double tap calls onViewClicked once. The anonymous listener captures target,
    // tying the activity to the view until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
    target.layoutStatusBarRightMenuIv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
    target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
    // Looked up without a type check, so any view class with this id is accepted.
    target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
    target.switchCompass = Utils.findRequiredViewAsType(source, R.id.switch_compass, "field 'switchCompass'", Switch.class);
    target.switchGpsSpeed = Utils.findRequiredViewAsType(source, R.id.switch_gps_speed, "field 'switchGpsSpeed'", Switch.class);
    target.switchAddSite = Utils.findRequiredViewAsType(source, R.id.switch_add_site, "field 'switchAddSite'", Switch.class);
    target.switchTrace = Utils.findRequiredViewAsType(source, R.id.switch_trace, "field 'switchTrace'", Switch.class);
    target.switchArea = Utils.findRequiredViewAsType(source, R.id.switch_area, "field 'switchArea'", Switch.class);
    target.switchSiteMap = Utils.findRequiredViewAsType(source, R.id.switch_site_map, "field 'switchSiteMap'", Switch.class);
    target.switchOfflineMap = Utils.findRequiredViewAsType(source, R.id.switch_offline_map, "field 'switchOfflineMap'", Switch.class);
    target.switchTraceHand = Utils.findRequiredViewAsType(source, R.id.switch_trace_hand, "field 'switchTraceHand'", Switch.class);
    target.switchRadiation = Utils.findRequiredViewAsType(source, R.id.switch_radiation, "field 'switchRadiation'", Switch.class);
    target.switchElectric = Utils.findRequiredViewAsType(source, R.id.switch_electric, "field 'switchElectric'", Switch.class);
    target.switchGameRest = Utils.findRequiredViewAsType(source, R.id.switch_game_rest, "field 'switchGameRest'", Switch.class);
    // The two LinearLayout fields and the ConstraintLayout below are containers, bound like the
    // switches.
    target.llModels = Utils.findRequiredViewAsType(source, R.id.ll_models, "field 'llModels'", LinearLayout.class);
    target.llModelsSpecil = Utils.findRequiredViewAsType(source, R.id.ll_models_specil, "field 'llModelsSpecil'", LinearLayout.class);
    target.clMoudleRest = Utils.findRequiredViewAsType(source, R.id.cl_moudle_rest, "field 'clMoudleRest'", ConstraintLayout.class);
    target.switchHighvoltage = Utils.findRequiredViewAsType(source, R.id.switch_highvoltage, "field 'switchHighvoltage'", Switch.class);
    target.tvElec = Utils.findRequiredViewAsType(source, R.id.tv_elec, "field 'tvElec'", TextView.class);
    target.tvElecDesc = Utils.findRequiredViewAsType(source, R.id.tv_elec_desc, "field 'tvElecDesc'", TextView.class);
    target.switchProduct = Utils.findRequiredViewAsType(source, R.id.switch_product, "field 'switchProduct'", Switch.class);
    target.switchCamera = Utils.findRequiredViewAsType(source, R.id.switch_camera, "field 'switchCamera'", Switch.class);
    target.switchForestry = Utils.findRequiredViewAsType(source, R.id.switch_forestry, "field 'switchForestry'", Switch.class);
    target.switchPower = Utils.findRequiredViewAsType(source, R.id.switch_power, "field 'switchPower'", Switch.class);
    target.switchPowerIndustry = Utils.findRequiredViewAsType(source, R.id.switch_power_industry, "field 'switchPowerIndustry'", Switch.class);
    target.switchBank = Utils.findRequiredViewAsType(source, R.id.switch_bank, "field 'switchBank'", Switch.class);
    target.switchRailwayEle = Utils.findRequiredViewAsType(source, R.id.switch_railway_ele, "field 'switchRailwayEle'", Switch.class);
    target.switchRailwayEles = Utils.findRequiredViewAsType(source, R.id.switch_railway_eles, "field 'switchRailwayEles'", Switch.class);
    target.switchRailwayWater = Utils.findRequiredViewAsType(source, R.id.switch_railway_water, "field 'switchRailwayWater'", Switch.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the clear-once check and the nulling work on the same
    // reference.
    MoudlesManagerActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call hits the check above.
    this.target = null;

    target.toolbarTopGuideline = null;
    target.layoutStatusBarTitle = null;
    target.layoutStatusBarBack = null;
    target.layoutStatusBarRightMenuTv = null;
    target.layoutStatusBarRightMenuIv = null;
    target.layoutStatusBarRoot = null;
    target.layoutStatusBarBottomLine = null;
    target.switchCompass = null;
    target.switchGpsSpeed = null;
    target.switchAddSite = null;
    target.switchTrace = null;
    target.switchArea = null;
    target.switchSiteMap = null;
    target.switchOfflineMap = null;
    target.switchTraceHand = null;
    target.switchRadiation = null;
    target.switchElectric = null;
    target.switchGameRest = null;
    target.llModels = null;
    target.llModelsSpecil = null;
    target.clMoudleRest = null;
    target.switchHighvoltage = null;
    target.tvElec = null;
    target.tvElecDesc = null;
    target.switchProduct = null;
    target.switchCamera = null;
    target.switchForestry = null;
    target.switchPower = null;
    target.switchPowerIndustry = null;
    target.switchBank = null;
    target.switchRailwayEle = null;
    target.switchRailwayEles = null;
    target.switchRailwayWater = null;

    // Removing the listener drops the view's reference to the captured activity, so the activity
    // no longer stays reachable through the view. Nulling the stored view then releases it from
    // this binding too.
    layoutStatusBarBackView.setOnClickListener(null);
    layoutStatusBarBackView = null;
  }
}
