/*
 * Binds each view in a super VIP fragment's layout to the matching field on the fragment, and
 * routes clicks on three of those views to the fragment's single onClick. The constructor fills
 * every field from the source view and throws if a required view is missing or has the wrong type.
 * It keeps the three clickable views in its own fields so that unbind can later detach their
 * listeners. unbind nulls all the fragment fields and listeners, and may be called only once per
 * binding.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.svip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

@SuppressWarnings("unchecked")
public class SuperVipFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; becoming null is what marks the bindings as cleared.
   */
  private SuperVipFragment target;

  /**
   * Protocol text view, kept only so unbind can remove its click listener.
   */
  private View view7f090be8;

  /**
   * Confirm button, kept only so unbind can remove its click listener.
   */
  private View view7f090124;

  /**
   * Help text view, kept only so unbind can remove its click listener.
   */
  private View view7f090b25;

  /**
   * All three click listeners call the same target.onClick with the clicked view, so the fragment
   * has to tell them apart by view id.
   */
  public SuperVipFragment_ViewBinding(final SuperVipFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.ivHeadText = Utils.findRequiredViewAsType(source, R.id.iv_head_text, "field 'ivHeadText'", CircleTextImage.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'ivVipLevel'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvVipValidity = Utils.findRequiredViewAsType(source, R.id.tv_vip_validity, "field 'tvVipValidity'", TextView.class);
    target.tvLoginRegister = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    target.clVipInfo = Utils.findRequiredViewAsType(source, R.id.cl_vip_info, "field 'clVipInfo'", ConstraintLayout.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.rvInterests = Utils.findRequiredViewAsType(source, R.id.rv_interests, "field 'rvInterests'", RecyclerView.class);
    target.rvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rvVip'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    // The view is fetched once as a plain View because it is needed both for the field and for the
    // listener; the description names both so a lookup failure reports each use.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view7f090be8 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tvStorage'", TextView.class);
    target.tvStorageSize = Utils.findRequiredViewAsType(source, R.id.tv_storage_size, "field 'tvStorageSize'", TextView.class);
    target.pbSize = Utils.findRequiredViewAsType(source, R.id.pb_size, "field 'pbSize'", ProgressBar.class);
    target.clStorage = Utils.findRequiredViewAsType(source, R.id.cl_storage, "field 'clStorage'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onClick'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    view7f090b25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clVipInterests = Utils.findRequiredViewAsType(source, R.id.cl_vip_interests, "field 'clVipInterests'", ConstraintLayout.class);
    target.ivVipBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_bg, "field 'ivVipBg'", ImageView.class);
    target.tvVipDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tvVipDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    SuperVipFragment target = this.target;
    // A second unbind reaches this check because the first call cleared target, and it fails
    // loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.titleView = null;
    target.ivHeadText = null;
    target.tvNickname = null;
    target.ivVip = null;
    target.ivVipLevel = null;
    target.tvTotal = null;
    target.tvVipValidity = null;
    target.tvLoginRegister = null;
    target.clVipInfo = null;
    target.ivTitle = null;
    target.rvInterests = null;
    target.rvVip = null;
    target.tvHint = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.btnConfirm = null;
    target.tvStorage = null;
    target.tvStorageSize = null;
    target.pbSize = null;
    target.clStorage = null;
    target.tvHelp = null;
    target.clVipInterests = null;
    target.ivVipBg = null;
    target.tvVipDesc = null;

    // Removing the listeners breaks the reference from each view back to the fragment, which the
    // anonymous listeners hold through target.
    view7f090be8.setOnClickListener(null);
    view7f090be8 = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f090b25.setOnClickListener(null);
    view7f090b25 = null;
  }
}
