/*
 * Binds nine views of ScreenTraceFragment, a rounded image, six text views, a close icon and a
 * FrameLayout, and unbind() nulls the same nine. No listeners are set here.
 */
package com.zaldalio.gpstoolbox.nova.ui.screen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds ScreenTraceFragment's views; unbind() undoes it.
 */
public class ScreenTraceFragment_ViewBinding implements Unbinder {
  private ScreenTraceFragment target;

  public ScreenTraceFragment_ViewBinding(final ScreenTraceFragment target, View source) {
    this.target = target;

    // rivHead must be a RoundedImageView; a plain ImageView here would make the cast throw.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvAlt = Utils.findRequiredViewAsType(source, R.id.tv_alt, "field 'tvAlt'", TextView.class);
    target.tvRecordDistance = Utils.findRequiredViewAsType(source, R.id.tv_record_distance, "field 'tvRecordDistance'", TextView.class);
    target.tvCurrentSpeed = Utils.findRequiredViewAsType(source, R.id.tv_current_speed, "field 'tvCurrentSpeed'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The field mapLayer reads from R.id.layout_map_layer, so field name and id differ; renaming
    // the id means editing this line, and the view must be a FrameLayout.
    target.mapLayer = Utils.findRequiredViewAsType(source, R.id.layout_map_layer, "field 'mapLayer'", FrameLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
  }

  @Override
  public void unbind() {
    ScreenTraceFragment target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.tvName = null;
    target.tvSpeed = null;
    target.tvAlt = null;
    target.tvRecordDistance = null;
    target.tvCurrentSpeed = null;
    target.ivClose = null;
    target.mapLayer = null;
    target.tvStart = null;
  }
}
