/*
 * Connects the @BindView fields of VipFragment to views in an inflated layout and later
 * disconnects them. The constructor looks up each field's view in source by id and expected type
 * and assigns it straight into the fragment. unbind sets every one of those fields back to null
 * and can run only once per binding.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class VipFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null target marks the binding as already cleared.
   */
  private VipFragment target;

  public VipFragment_ViewBinding(VipFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type, and the quoted field name goes into that error. A layout that drops one of these ids
    // therefore fails here at bind time rather than later through a null field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.ivHeadText = Utils.findRequiredViewAsType(source, R.id.iv_head_text, "field 'ivHeadText'", CircleTextImage.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
    target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'ivVipLevel'", ImageView.class);
    target.tvVipValidity = Utils.findRequiredViewAsType(source, R.id.tv_vip_validity, "field 'tvVipValidity'", TextView.class);
    target.tvLoginRegister = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    target.groupCardView = Utils.findRequiredViewAsType(source, R.id.group_card_view, "field 'groupCardView'", Group.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.tvCapacityRatio = Utils.findRequiredViewAsType(source, R.id.tv_capacity_ratio, "field 'tvCapacityRatio'", TextView.class);
    target.progressBarCapacity = Utils.findRequiredViewAsType(source, R.id.progress_bar_capacity, "field 'progressBarCapacity'", ProgressBar.class);
    target.cardViewCapacity = Utils.findRequiredViewAsType(source, R.id.card_view_capacity, "field 'cardViewCapacity'", ConstraintLayout.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvPointsRatio = Utils.findRequiredViewAsType(source, R.id.tv_points_ratio, "field 'tvPointsRatio'", TextView.class);
    target.progressBarPoints = Utils.findRequiredViewAsType(source, R.id.progress_bar_points, "field 'progressBarPoints'", ProgressBar.class);
    target.cardViewPoints = Utils.findRequiredViewAsType(source, R.id.card_view_points, "field 'cardViewPoints'", ConstraintLayout.class);
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VipFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the fragment from holding the old view hierarchy after its
    // view is torn down. These fields must not be used again until a new binding assigns them.
    target.titleView = null;
    target.ivHeadText = null;
    target.tvNickname = null;
    target.tvUserAccount = null;
    target.ivVipLevel = null;
    target.tvVipValidity = null;
    target.tvLoginRegister = null;
    target.groupCardView = null;
    target.tvCapacity = null;
    target.tvCapacityRatio = null;
    target.progressBarCapacity = null;
    target.cardViewCapacity = null;
    target.tvPoints = null;
    target.tvPointsRatio = null;
    target.progressBarPoints = null;
    target.cardViewPoints = null;
    target.clInfo = null;
  }
}
