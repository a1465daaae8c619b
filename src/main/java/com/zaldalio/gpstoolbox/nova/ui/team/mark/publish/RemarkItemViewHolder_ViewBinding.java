/*
 * Looks up six child views of a remark item row by resource id and stores them in the holder's
 * fields, and unbind() clears them again. The constructor must run once per holder before those
 * fields are read. After unbind() the fields are null, and a second unbind() throws.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds RemarkItemViewHolder's views; unbind() undoes it.
 */
public class RemarkItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind() sets this to null, which marks the binding as cleared.
   */
  private RemarkItemViewHolder target;

  public RemarkItemViewHolder_ViewBinding(final RemarkItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the given class; the quoted string names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    target.rgOption = Utils.findRequiredViewAsType(source, R.id.rg_option, "field 'rgOption'", RadioGroup.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemarkItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTitle = null;
    target.ivMore = null;
    target.llOption = null;
    target.rgOption = null;
    target.llAdd = null;
  }
}
