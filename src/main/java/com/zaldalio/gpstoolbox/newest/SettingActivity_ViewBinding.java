/*
 * Connects a SettingActivity to the views in its layout. The constructor finds each view by
 * resource id and stores it in the matching field of the activity. Twelve of those views also get
 * a click listener that forwards to the activity's single onViewClicked handler. Those twelve are
 * kept in fields of this object as well, so unbind can later detach their listeners. Binding needs
 * the layout to be in place, since every lookup is required. unbind clears the activity's fields
 * and listeners and may run only once.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Implements Unbinder, so the owner can drop every view reference and listener set up here through
 * one unbind call.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind; once it is null, the bindings count as cleared and a
   * further unbind throws.
   */
  private SettingActivity target;

  /**
   * Each of these fields keeps a view that was given a click listener, only so that unbind can
   * remove it; views bound without a listener need no such field here.
   */
  private View btnBackView;
  private View llGpsPickView;
  private View llGpsInquireView;
  private View llGpsDecimalView;
  private View llMaxSpeedView;
  private View llBeepView;
  private View llDistanceView;
  private View llTimeView;
  private View cbCoordinateView;
  private View llSyncView;
  private View llAreaView;
  private View llDnsView;

  /**
   * Searches from the window's decor view, so the lookups cover the whole window content; the
   * content view must already be set, or the first required lookup fails.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds views in a fixed order; each required lookup throws if its id is not found under source,
   * and the description string names the field, and the method where there is one, in that error.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so that one reference can be cast for the activity's field, kept
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView throws if the found view is not a Button, so a layout change of widget type fails
    // at bind time instead of at first use.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops a click that comes too soon after one it has just handled, so
    // a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same handler, which gets only the clicked view to
        // tell the twelve sources apart.
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference.
    target.cbBasic = Utils.findRequiredViewAsType(source, R.id.cb_basic, "field 'cbBasic'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_gps_pick, "field 'llGpsPick' and method 'onViewClicked'");
    target.llGpsPick = Utils.castView(view, R.id.ll_gps_pick, "field 'llGpsPick'", LinearLayout.class);
    llGpsPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gps_inquire, "field 'llGpsInquire' and method 'onViewClicked'");
    target.llGpsInquire = Utils.castView(view, R.id.ll_gps_inquire, "field 'llGpsInquire'", LinearLayout.class);
    llGpsInquireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox and its RelativeLayout row are bound as two separate fields, and neither gets a
    // listener here, so any click handling for them happens in the activity.
    target.cbGpsDegrees = Utils.findRequiredViewAsType(source, R.id.cb_gps_degrees, "field 'cbGpsDegrees'", CheckBox.class);
    target.rlGpsDegrees = Utils.findRequiredViewAsType(source, R.id.rl_gps_degrees, "field 'rlGpsDegrees'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_gps_decimal, "field 'llGpsDecimal' and method 'onViewClicked'");
    target.llGpsDecimal = Utils.castView(view, R.id.ll_gps_decimal, "field 'llGpsDecimal'", LinearLayout.class);
    llGpsDecimalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbGpsWatermark = Utils.findRequiredViewAsType(source, R.id.cb_gps_watermark, "field 'cbGpsWatermark'", CheckBox.class);
    target.rlGpsWatermark = Utils.findRequiredViewAsType(source, R.id.rl_gps_watermark, "field 'rlGpsWatermark'", RelativeLayout.class);
    target.cbTitleWatermark = Utils.findRequiredViewAsType(source, R.id.cb_title_watermark, "field 'cbTitleWatermark'", CheckBox.class);
    target.rlTitleWatermark = Utils.findRequiredViewAsType(source, R.id.rl_title_watermark, "field 'rlTitleWatermark'", RelativeLayout.class);
    target.cbDirection = Utils.findRequiredViewAsType(source, R.id.cb_direction, "field 'cbDirection'", CheckBox.class);
    target.rlDirection = Utils.findRequiredViewAsType(source, R.id.rl_direction, "field 'rlDirection'", RelativeLayout.class);
    target.cbLight = Utils.findRequiredViewAsType(source, R.id.cb_light, "field 'cbLight'", CheckBox.class);
    target.rlLight = Utils.findRequiredViewAsType(source, R.id.rl_light, "field 'rlLight'", RelativeLayout.class);
    target.cbMemory = Utils.findRequiredViewAsType(source, R.id.cb_memory, "field 'cbMemory'", CheckBox.class);
    target.rlMemory = Utils.findRequiredViewAsType(source, R.id.rl_memory, "field 'rlMemory'", RelativeLayout.class);
    // Container layouts such as llBasic are bound like any other view, so a missing container id
    // also fails the whole binding.
    target.llBasic = Utils.findRequiredViewAsType(source, R.id.ll_basic, "field 'llBasic'", LinearLayout.class);
    target.cbSpeed = Utils.findRequiredViewAsType(source, R.id.cb_speed, "field 'cbSpeed'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_max_speed, "field 'llMaxSpeed' and method 'onViewClicked'");
    target.llMaxSpeed = Utils.castView(view, R.id.ll_max_speed, "field 'llMaxSpeed'", LinearLayout.class);
    llMaxSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbPrompt = Utils.findRequiredViewAsType(source, R.id.cb_prompt, "field 'cbPrompt'", CheckBox.class);
    target.rlPrompt = Utils.findRequiredViewAsType(source, R.id.rl_prompt, "field 'rlPrompt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_beep, "field 'llBeep' and method 'onViewClicked'");
    target.llBeep = Utils.castView(view, R.id.ll_beep, "field 'llBeep'", LinearLayout.class);
    llBeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSpeedLight = Utils.findRequiredViewAsType(source, R.id.cb_speed_light, "field 'cbSpeedLight'", CheckBox.class);
    target.rlSpeedLight = Utils.findRequiredViewAsType(source, R.id.rl_speed_light, "field 'rlSpeedLight'", RelativeLayout.class);
    target.llSpeed = Utils.findRequiredViewAsType(source, R.id.ll_speed, "field 'llSpeed'", LinearLayout.class);
    target.cbTrace = Utils.findRequiredViewAsType(source, R.id.cb_trace, "field 'cbTrace'", CheckBox.class);
    target.cbTraceLight = Utils.findRequiredViewAsType(source, R.id.cb_trace_light, "field 'cbTraceLight'", CheckBox.class);
    target.rlTraceLight = Utils.findRequiredViewAsType(source, R.id.rl_trace_light, "field 'rlTraceLight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_distance, "field 'llDistance' and method 'onViewClicked'");
    target.llDistance = Utils.castView(view, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
    llDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTrace = Utils.findRequiredViewAsType(source, R.id.ll_trace, "field 'llTrace'", LinearLayout.class);
    // Unlike the other clickable views this one is a CheckBox; a CompoundButton toggles its
    // checked state before its click listener runs, so the handler already sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_coordinate, "field 'cbCoordinate' and method 'onViewClicked'");
    target.cbCoordinate = Utils.castView(view, R.id.cb_coordinate, "field 'cbCoordinate'", CheckBox.class);
    cbCoordinateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCamera = Utils.findRequiredViewAsType(source, R.id.cb_camera, "field 'cbCamera'", CheckBox.class);
    target.cbStartEnd = Utils.findRequiredViewAsType(source, R.id.cb_startEnd, "field 'cbStartEnd'", CheckBox.class);
    target.llTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sync, "field 'llSync' and method 'onViewClicked'");
    target.llSync = Utils.castView(view, R.id.ll_sync, "field 'llSync'", LinearLayout.class);
    llSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbTeam = Utils.findRequiredViewAsType(source, R.id.cb_team, "field 'cbTeam'", CheckBox.class);
    target.rlSyncNet = Utils.findRequiredViewAsType(source, R.id.rl_sync_net, "field 'rlSyncNet'", RelativeLayout.class);
    target.cbSyncNet = Utils.findRequiredViewAsType(source, R.id.cb_sync_net, "field 'cbSyncNet'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource id is spelled ll_Dns while the field is llDns; the lookup uses the id as
    // written.
    view = Utils.findRequiredView(source, R.id.ll_Dns, "field 'llDns' and method 'onViewClicked'");
    target.llDns = Utils.castView(view, R.id.ll_Dns, "field 'llDns'", LinearLayout.class);
    llDnsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before anything else, so a second call
    // finds null and throws instead of touching the activity again.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views, so code reading
    // these fields after unbind gets null.
    target.btnBack = null;
    target.cbBasic = null;
    target.llGpsPick = null;
    target.llGpsInquire = null;
    target.cbGpsDegrees = null;
    target.rlGpsDegrees = null;
    target.llGpsDecimal = null;
    target.cbGpsWatermark = null;
    target.rlGpsWatermark = null;
    target.cbTitleWatermark = null;
    target.rlTitleWatermark = null;
    target.cbDirection = null;
    target.rlDirection = null;
    target.cbLight = null;
    target.rlLight = null;
    target.cbMemory = null;
    target.rlMemory = null;
    target.llBasic = null;
    target.cbSpeed = null;
    target.llMaxSpeed = null;
    target.cbPrompt = null;
    target.rlPrompt = null;
    target.llBeep = null;
    target.cbSpeedLight = null;
    target.rlSpeedLight = null;
    target.llSpeed = null;
    target.cbTrace = null;
    target.cbTraceLight = null;
    target.rlTraceLight = null;
    target.llDistance = null;
    target.llTime = null;
    target.llTrace = null;
    target.cbCoordinate = null;
    target.cbCamera = null;
    target.cbStartEnd = null;
    target.llTeam = null;
    target.llSync = null;
    target.cbTeam = null;
    target.rlSyncNet = null;
    target.cbSyncNet = null;
    target.llArea = null;
    target.llDns = null;

    // Each anonymous listener captures the activity, so clearing the kept views' listeners stops
    // them from holding it after unbind; the kept references are then dropped too.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llGpsPickView.setOnClickListener(null);
    llGpsPickView = null;
    llGpsInquireView.setOnClickListener(null);
    llGpsInquireView = null;
    llGpsDecimalView.setOnClickListener(null);
    llGpsDecimalView = null;
    llMaxSpeedView.setOnClickListener(null);
    llMaxSpeedView = null;
    llBeepView.setOnClickListener(null);
    llBeepView = null;
    llDistanceView.setOnClickListener(null);
    llDistanceView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    cbCoordinateView.setOnClickListener(null);
    cbCoordinateView = null;
    llSyncView.setOnClickListener(null);
    llSyncView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llDnsView.setOnClickListener(null);
    llDnsView = null;
  }
}
