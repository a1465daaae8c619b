/*
 * Finds each view that LabelItemViewHolder binds with ButterKnife in a row view and stores it in
 * the holder's fields; unbind sets those fields back to null. findRequiredView and
 * findRequiredViewAsType throw if an id is missing or of the wrong type, naming the field in the
 * message. A second unbind throws IllegalStateException because the target is already null.
 */
package com.zaldalio.gpstoolbox.nova.ui.common.label;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class LabelItemViewHolder_ViewBinding implements Unbinder {
  private LabelItemViewHolder target;

  /**
   * The holder's fields are package-private, so this class has to live in the same package to
   * assign them.
   */
  public LabelItemViewHolder_ViewBinding(LabelItemViewHolder target, View source) {
    this.target = target;

    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    // Declared as plain View in the holder, so no type check is needed.
    target.headerTransparentView = Utils.findRequiredView(source, R.id.header_transparent_view, "field 'headerTransparentView'");
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ConstraintLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvTipsNew = Utils.findRequiredViewAsType(source, R.id.tv_tips_new, "field 'tvTipsNew'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.ivLeftIcon = null;
    target.tvLeftText = null;
    target.ivRightIcon = null;
    target.headerTransparentView = null;
    target.contentLayout = null;
    target.tvRightText = null;
    target.vLine = null;
    target.tvTipsNew = null;
  }
}
