/*
 * Binds views from the fragment's inflated layout into fields of TeamMapBaseFragment and routes
 * clicks on eight of them to the fragment's single onClick method. The constructor looks up each
 * view by id, casts it to the field's type, keeps the clickable views in private fields and
 * attaches a debouncing click listener to each. unbind reverses this: it clears the fragment's
 * fields, detaches the listeners and drops the stored views. The constructor must run on a view
 * tree that contains every listed id, and unbind works only once per instance.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class TeamMapBaseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value is how unbind detects that the bindings
   * were already cleared.
   */
  private TeamMapBaseFragment target;

  /**
   * The eight clickable views are stored separately from the fragment's fields, so unbind can
   * still detach their listeners after it has set those fields to null.
   */
  private View tvDataView;

  private View tvOverlayView;

  private View tvMarkerNameStatusView;

  private View tvLayerView;

  private View ivMapEnlargeView;

  private View ivMapNarrowView;

  private View tvLocationModeView;

  private View tvLayerDownloadView;

  public TeamMapBaseFragment_ViewBinding(final TeamMapBaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree; the description string only names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onClick'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    tvDataView = view;
    // The debouncing listener drops rapid repeated clicks. All eight listeners call the same
    // target.onClick, so the fragment must tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_overlay, "field 'tvOverlay' and method 'onClick'");
    target.tvOverlay = Utils.castView(view, R.id.tv_overlay, "field 'tvOverlay'", TextView.class);
    tvOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marker_name_status, "field 'tvMarkerNameStatus' and method 'onClick'");
    target.tvMarkerNameStatus = Utils.castView(view, R.id.tv_marker_name_status, "field 'tvMarkerNameStatus'", TextView.class);
    tvMarkerNameStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click listener, so it gets no stored view field and unbind has nothing to
    // detach for it.
    target.layoutOption = Utils.findRequiredViewAsType(source, R.id.layout_option, "field 'layoutOption'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_layer, "field 'tvLayer' and method 'onClick'");
    target.tvLayer = Utils.castView(view, R.id.tv_layer, "field 'tvLayer'", TextView.class);
    tvLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the id name differ here and for the zoom-out view, so search by id when
    // changing the layout.
    view = Utils.findRequiredView(source, R.id.iv_map_zoom_in, "field 'ivMapEnlarge' and method 'onClick'");
    target.ivMapEnlarge = Utils.castView(view, R.id.iv_map_zoom_in, "field 'ivMapEnlarge'", ImageView.class);
    ivMapEnlargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_zoom_out, "field 'ivMapNarrow' and method 'onClick'");
    target.ivMapNarrow = Utils.castView(view, R.id.iv_map_zoom_out, "field 'ivMapNarrow'", ImageView.class);
    ivMapNarrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like layoutOption, this view is only assigned, with no listener to remove later.
    target.layoutMapZoom = Utils.findRequiredViewAsType(source, R.id.layout_map_zoom, "field 'layoutMapZoom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location_mode, "field 'tvLocationMode' and method 'onClick'");
    target.tvLocationMode = Utils.castView(view, R.id.tv_location_mode, "field 'tvLocationMode'", TextView.class);
    tvLocationModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_layer_download, "field 'tvLayerDownload' and method 'onClick'");
    target.tvLayerDownload = Utils.castView(view, R.id.tv_layer_download, "field 'tvLayerDownload'", TextView.class);
    tvLayerDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field so it can be checked and cleared before the fragment's views are nulled.
    TeamMapBaseFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvData = null;
    target.tvOverlay = null;
    target.tvMarkerNameStatus = null;
    target.layoutOption = null;
    target.tvLayer = null;
    target.ivMapEnlarge = null;
    target.ivMapNarrow = null;
    target.layoutMapZoom = null;
    target.tvLocationMode = null;
    target.tvLayerDownload = null;

    // Each stored view is non-null at this point because the constructor assigns all eight before
    // returning.
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvOverlayView.setOnClickListener(null);
    tvOverlayView = null;
    tvMarkerNameStatusView.setOnClickListener(null);
    tvMarkerNameStatusView = null;
    tvLayerView.setOnClickListener(null);
    tvLayerView = null;
    ivMapEnlargeView.setOnClickListener(null);
    ivMapEnlargeView = null;
    ivMapNarrowView.setOnClickListener(null);
    ivMapNarrowView = null;
    tvLocationModeView.setOnClickListener(null);
    tvLocationModeView = null;
    tvLayerDownloadView.setOnClickListener(null);
    tvLayerDownloadView = null;
  }
}
