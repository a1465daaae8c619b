/*
 * Binds XMapFragment's views from an inflated layout, routes clicks on eight of them to the
 * fragment's onClick, and undoes all of it in unbind. The constructor looks up each required view
 * by id and casts it into the matching fragment field. For each clickable view it also keeps a
 * private reference so unbind can later detach that view's listener. layoutOption and
 * layoutMapZoom are bound as fields only and get no listener. unbind may be called only once: the
 * first call nulls target, so a second call throws.
 */
package com.zaldalio.gpstoolbox.nova.ui.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class XMapFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private XMapFragment target;

  /**
   * Each of these fields keeps the view its click listener was set on, so unbind can still reach
   * that view after the fragment's own field has been nulled.
   */
  private View tvDataClickView;
  private View tvOverlayClickView;
  private View tvMarkerNameStatusClickView;
  private View tvLayerClickView;
  private View ivMapEnlargeClickView;
  private View ivMapNarrowClickView;
  private View tvLocationModeClickView;
  private View tvLayerDownloadClickView;

  public XMapFragment_ViewBinding(final XMapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and method that needed it, for use in that error.
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onClick'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    tvDataClickView = view;
    // DebouncingOnClickListener ignores clicks that repeat in quick succession and passes the rest
    // to doClick. Every listener here forwards to the same target.onClick, so that method must
    // tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_overlay, "field 'tvOverlay' and method 'onClick'");
    target.tvOverlay = Utils.castView(view, R.id.tv_overlay, "field 'tvOverlay'", TextView.class);
    tvOverlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marker_name_status, "field 'tvMarkerNameStatus' and method 'onClick'");
    target.tvMarkerNameStatus = Utils.castView(view, R.id.tv_marker_name_status, "field 'tvMarkerNameStatus'", TextView.class);
    tvMarkerNameStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no listener, so no click view is kept for it.
    target.layoutOption = Utils.findRequiredViewAsType(source, R.id.layout_option, "field 'layoutOption'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_layer, "field 'tvLayer' and method 'onClick'");
    target.tvLayer = Utils.castView(view, R.id.tv_layer, "field 'tvLayer'", TextView.class);
    tvLayerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_zoom_in, "field 'ivMapEnlarge' and method 'onClick'");
    target.ivMapEnlarge = Utils.castView(view, R.id.iv_map_zoom_in, "field 'ivMapEnlarge'", ImageView.class);
    ivMapEnlargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_zoom_out, "field 'ivMapNarrow' and method 'onClick'");
    target.ivMapNarrow = Utils.castView(view, R.id.iv_map_zoom_out, "field 'ivMapNarrow'", ImageView.class);
    ivMapNarrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like layoutOption, this is only assigned and has no click view to clear later.
    target.layoutMapZoom = Utils.findRequiredViewAsType(source, R.id.layout_map_zoom, "field 'layoutMapZoom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location_mode, "field 'tvLocationMode' and method 'onClick'");
    target.tvLocationMode = Utils.castView(view, R.id.tv_location_mode, "field 'tvLocationMode'", TextView.class);
    tvLocationModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_layer_download, "field 'tvLayerDownload' and method 'onClick'");
    target.tvLayerDownload = Utils.castView(view, R.id.tv_layer_download, "field 'tvLayerDownload'", TextView.class);
    tvLayerDownloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // null out the fragment's views.
    XMapFragment target = this.target;
    // A repeat call finds target already null and fails here instead of clearing a second time.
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

    // Listeners are removed through the kept click views, because the fragment fields were just
    // nulled. Removing them drops each anonymous listener's reference to the fragment.
    tvDataClickView.setOnClickListener(null);
    tvDataClickView = null;
    tvOverlayClickView.setOnClickListener(null);
    tvOverlayClickView = null;
    tvMarkerNameStatusClickView.setOnClickListener(null);
    tvMarkerNameStatusClickView = null;
    tvLayerClickView.setOnClickListener(null);
    tvLayerClickView = null;
    ivMapEnlargeClickView.setOnClickListener(null);
    ivMapEnlargeClickView = null;
    ivMapNarrowClickView.setOnClickListener(null);
    ivMapNarrowClickView = null;
    tvLocationModeClickView.setOnClickListener(null);
    tvLocationModeClickView = null;
    tvLayerDownloadClickView.setOnClickListener(null);
    tvLayerDownloadClickView = null;
  }
}
