/*
 * Connects the twelve view fields of CustomMapEditFragment to views in an inflated layout and
 * clears them again. The constructor looks up each view by its id in source and casts it to the
 * field's type. unbind nulls the same fields and can run only once.
 */
package com.zaldalio.gpstoolbox.nova.ui.map.custom.add;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.lib.commui.nova.widget.TitleView;

public class CustomMapEditFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null here marks the bindings as already cleared.
   */
  private CustomMapEditFragment target;

  /**
   * Every lookup is required: Butter Knife's findRequiredViewAsType throws an exception naming the
   * field if the id is missing or the view has another type, so the layout must hold all twelve
   * ids.
   */
  public CustomMapEditFragment_ViewBinding(CustomMapEditFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.lcName = Utils.findRequiredViewAsType(source, R.id.lc_name, "field 'lcName'", LabelContentView.class);
    target.lcAgreement = Utils.findRequiredViewAsType(source, R.id.lc_agreement, "field 'lcAgreement'", LabelContentView.class);
    target.lcLevel = Utils.findRequiredViewAsType(source, R.id.lc_level, "field 'lcLevel'", LabelContentView.class);
    target.lcType = Utils.findRequiredViewAsType(source, R.id.lc_type, "field 'lcType'", LabelContentView.class);
    target.lcCoordinate = Utils.findRequiredViewAsType(source, R.id.lc_coordinate, "field 'lcCoordinate'", LabelContentView.class);
    target.lcHost = Utils.findRequiredViewAsType(source, R.id.lc_host, "field 'lcHost'", LabelContentView.class);
    target.lcPort = Utils.findRequiredViewAsType(source, R.id.lc_port, "field 'lcPort'", LabelContentView.class);
    target.clUrl = Utils.findRequiredViewAsType(source, R.id.cl_url, "field 'clUrl'", ConstraintLayout.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.tvDesTiandi = Utils.findRequiredViewAsType(source, R.id.tv_desc_tiandi, "field 'tvDesTiandi'", TextView.class);
    target.tvDescOpen = Utils.findRequiredViewAsType(source, R.id.tv_desc_open, "field 'tvDescOpen'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomMapEditFragment target = this.target;
    // A second call throws instead of passing quietly, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields no longer point at the old views, so reading them before a
    // new binding gives null.
    target.titleView = null;
    target.lcName = null;
    target.lcAgreement = null;
    target.lcLevel = null;
    target.lcType = null;
    target.lcCoordinate = null;
    target.lcHost = null;
    target.lcPort = null;
    target.clUrl = null;
    target.tvUrl = null;
    target.tvDesTiandi = null;
    target.tvDescOpen = null;
  }
}
