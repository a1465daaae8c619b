/*
 * Gives a RemarkItemDescViewHolder typed references to its title EditText, its delete ImageView,
 * two add TextViews, the other-text label and the llAdd LinearLayout. Each of these views is
 * required by id under source. No click listeners are attached here, including to ivDelete, tvAdd
 * and tvAddOther. unbind nulls the six fields once and throws IllegalStateException on a repeat
 * call.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds RemarkItemDescViewHolder's views; unbind() undoes it.
 */
public class RemarkItemDescViewHolder_ViewBinding implements Unbinder {
  private RemarkItemDescViewHolder target;

  public RemarkItemDescViewHolder_ViewBinding(final RemarkItemDescViewHolder target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvAddOther = Utils.findRequiredViewAsType(source, R.id.tv_add_other, "field 'tvAddOther'", TextView.class);
    target.tvOtherText = Utils.findRequiredViewAsType(source, R.id.tv_other_text, "field 'tvOtherText'", TextView.class);
    // llAdd must be a LinearLayout or a subclass of it, or the typed lookup throws.
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemarkItemDescViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.ivDelete = null;
    target.tvAdd = null;
    target.tvAddOther = null;
    target.tvOtherText = null;
    target.llAdd = null;
  }
}
