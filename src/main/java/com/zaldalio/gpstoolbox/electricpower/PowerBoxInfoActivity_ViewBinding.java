/*
 * Binds the views of the PowerBoxInfoActivity layout into the activity's fields and routes clicks
 * from six views (share, navigation, scan, edit, view-map and back) to the activity's single
 * onViewClicked handler, following ButterKnife's Unbinder contract. The constructor must run after
 * the activity's content view is set, because every lookup is required and fails when an id is
 * missing or has the wrong view type. unbind reverses the work exactly once: it nulls each bound
 * field, detaches the six click listeners and drops its own references, and a second call throws.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.view.BoxUserGridView;

public class PowerBoxInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null means the bindings are already cleared.
   */
  private PowerBoxInfoActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields because unbind nulls the
   * activity's fields first and still needs these views to remove their listeners.
   */
  private View shareClickView;

  private View naviClickView;

  private View scanClickView;

  private View editClickView;

  private View viewMapClickView;

  private View backClickView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window rather than
   * one sub-tree.
   */
  public PowerBoxInfoActivity_ViewBinding(PowerBoxInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PowerBoxInfoActivity_ViewBinding(final PowerBoxInfoActivity target, View source) {
    this.target = target;

    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    // Reused for each clickable view: it is looked up once untyped, then cast, so the same
    // instance fills the field and receives the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", ImageButton.class);
    shareClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the reset posted by
    // the previous click has run, so a fast double tap on any bound view reaches the activity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the clicked view through unchanged, so onViewClicked must tell
        // the buttons apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNavi, "field 'btnNavi' and method 'onViewClicked'");
    target.btnNavi = Utils.castView(view, R.id.btnNavi, "field 'btnNavi'", LinearLayout.class);
    naviClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnScan, "field 'btnScan' and method 'onViewClicked'");
    target.btnScan = Utils.castView(view, R.id.btnScan, "field 'btnScan'", LinearLayout.class);
    scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", LinearLayout.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewMap, "field 'btnViewMap' and method 'onViewClicked'");
    target.btnViewMap = Utils.castView(view, R.id.btnViewMap, "field 'btnViewMap'", LinearLayout.class);
    viewMapClickView = view;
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
    target.tvAlt = Utils.findRequiredViewAsType(source, R.id.tvAlt, "field 'tvAlt'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // Bound as a plain View with no type check, so any view type under the vdesc2 id is accepted.
    target.tvDesc2Line = Utils.findRequiredView(source, R.id.vdesc2, "field 'tvDesc2Line'");
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tvDesc2, "field 'tvDesc2'", TextView.class);
    target.tvDesc3Line = Utils.findRequiredView(source, R.id.vdesc3, "field 'tvDesc3Line'");
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tvDesc3, "field 'tvDesc3'", TextView.class);
    target.layoutImages = Utils.findRequiredViewAsType(source, R.id.layoutImages, "field 'layoutImages'", LinearLayout.class);
    target.horizontalScrollView1 = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'horizontalScrollView1'", HorizontalScrollView.class);
    target.tvBoxInfoLable = Utils.findRequiredViewAsType(source, R.id.tv_box_info_lable, "field 'tvBoxInfoLable'", TextView.class);
    target.tvBoxArea = Utils.findRequiredViewAsType(source, R.id.tv_box_area, "field 'tvBoxArea'", TextView.class);
    target.tvBoxNumber = Utils.findRequiredViewAsType(source, R.id.tv_box_number, "field 'tvBoxNumber'", TextView.class);
    target.tvBoxQrcode = Utils.findRequiredViewAsType(source, R.id.tv_box_qrcode, "field 'tvBoxQrcode'", TextView.class);
    target.rcylBoxPhotos = Utils.findRequiredViewAsType(source, R.id.rcyl_box_photos, "field 'rcylBoxPhotos'", RecyclerView.class);
    // The cast is checked against the custom BoxUserGridView class, so the layout must declare
    // that exact class (or a subclass) under this id.
    target.gridBoxCellRowCol = Utils.findRequiredViewAsType(source, R.id.grid_box_cell_row_col, "field 'gridBoxCellRowCol'", BoxUserGridView.class);
    target.tvBoxCellInfo = Utils.findRequiredViewAsType(source, R.id.tv_box_cell_info, "field 'tvBoxCellInfo'", TextView.class);
    target.tvBoxCellQrcode = Utils.findRequiredViewAsType(source, R.id.tv_box_cell_qrcode, "field 'tvBoxCellQrcode'", TextView.class);
    target.rcylBoxCellPhotos = Utils.findRequiredViewAsType(source, R.id.rcyl_box_cell_photos, "field 'rcylBoxCellPhotos'", RecyclerView.class);
    target.llBoxInfo = Utils.findRequiredViewAsType(source, R.id.ll_box_info, "field 'llBoxInfo'", LinearLayout.class);
    target.progressBarInfo = Utils.findRequiredViewAsType(source, R.id.progressBarInfo, "field 'progressBarInfo'", ProgressBar.class);
    // Unlike the other clickable views, which are ImageButton or LinearLayout, this one must be a
    // Button in the layout or the cast fails.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcylBasePhotos = Utils.findRequiredViewAsType(source, R.id.rcyl_base_photos, "field 'rcylBasePhotos'", RecyclerView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_number, "field 'tvCustomerNumber'", TextView.class);
    target.rcylCustomerDevicesPhotos = Utils.findRequiredViewAsType(source, R.id.rcyl_customer_devices_photos, "field 'rcylCustomerDevicesPhotos'", RecyclerView.class);
    target.rcylCustomerBillPhotos = Utils.findRequiredViewAsType(source, R.id.rcyl_customer_bill_photos, "field 'rcylCustomerBillPhotos'", RecyclerView.class);
    target.llBoxCustomerInfo = Utils.findRequiredViewAsType(source, R.id.ll_box_customer_info, "field 'llBoxCustomerInfo'", LinearLayout.class);
    target.tvLatlon = Utils.findRequiredViewAsType(source, R.id.tv_latlon, "field 'tvLatlon'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the fields of the same activity are
    // still reached below.
    PowerBoxInfoActivity target = this.target;
    // Makes a repeated unbind fail loudly instead of silently touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields gets null, so it must not run
    // once unbind has been called.
    target.toolbarTopGuideline = null;
    target.btnShare = null;
    target.rlayoutTop = null;
    target.btnNavi = null;
    target.btnScan = null;
    target.btnEdit = null;
    target.btnViewMap = null;
    target.listFooter = null;
    target.fragmentRoot = null;
    target.imgView = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvAlt = null;
    target.tvDesc = null;
    target.tvDesc2Line = null;
    target.tvDesc2 = null;
    target.tvDesc3Line = null;
    target.tvDesc3 = null;
    target.layoutImages = null;
    target.horizontalScrollView1 = null;
    target.tvBoxInfoLable = null;
    target.tvBoxArea = null;
    target.tvBoxNumber = null;
    target.tvBoxQrcode = null;
    target.rcylBoxPhotos = null;
    target.gridBoxCellRowCol = null;
    target.tvBoxCellInfo = null;
    target.tvBoxCellQrcode = null;
    target.rcylBoxCellPhotos = null;
    target.llBoxInfo = null;
    target.progressBarInfo = null;
    target.btnBack = null;
    target.rcylBasePhotos = null;
    target.tvCustomerName = null;
    target.tvCustomerNumber = null;
    target.rcylCustomerDevicesPhotos = null;
    target.rcylCustomerBillPhotos = null;
    target.llBoxCustomerInfo = null;
    target.tvLatlon = null;

    // Each anonymous listener holds the activity as target, so removing it drops the reference
    // from the view back to the activity.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    naviClickView.setOnClickListener(null);
    naviClickView = null;
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    viewMapClickView.setOnClickListener(null);
    viewMapClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
