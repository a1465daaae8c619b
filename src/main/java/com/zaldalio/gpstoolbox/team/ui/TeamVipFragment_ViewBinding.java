/*
 * Connects the fields of a TeamVipFragment to the views in its inflated layout, sends clicks on
 * four of those views to the fragment's onClick, and undoes all of this in unbind. The constructor
 * looks up every id in the given root view and casts each view to its field's type. A missing id
 * or a wrong type makes the ButterKnife Utils call throw. The four clickable views are also kept
 * in fields of this class, so unbind can still remove their listeners after it has cleared the
 * fragment's fields. unbind works once; a second call throws.
 */
package com.zaldalio.gpstoolbox.team.ui;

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

public class TeamVipFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value means the bindings are already
   * gone, and unbind checks for it.
   */
  private TeamVipFragment target;

  /**
   * Each clickable view is stored here as well as in the fragment. This lets unbind detach the
   * listener after the fragment's own field has been set to null.
   */
  private View tvProtocolView;

  private View btnConfirmView;

  private View tvHelpView;

  private View tvStorageObtainView;

  /**
   * source must contain every id looked up below. Otherwise the first one that is missing throws,
   * and the fragment is left partly bound.
   */
  public TeamVipFragment_ViewBinding(final TeamVipFragment target, View source) {
    this.target = target;

    // Reused for each of the four clickable views. Each is found once, cast into the fragment
    // field, and then given a listener.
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
    // The lookup and the cast are split so the same View can be both assigned and wired. The
    // description string names the field and the method in any error the lookup raises.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession. All
    // four views call the same target.onClick, so the fragment has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // The confirm button is wired the same way as the protocol text, so its clicks also reach
    // target.onClick.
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
    tvHelpView = view;
    // The help text clicks also go to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clVipInterests = Utils.findRequiredViewAsType(source, R.id.cl_vip_interests, "field 'clVipInterests'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_storage_obtain, "field 'tvStorageObtain' and method 'onClick'");
    target.tvStorageObtain = Utils.castView(view, R.id.tv_storage_obtain, "field 'tvStorageObtain'", TextView.class);
    tvStorageObtainView = view;
    // This is the last clickable view. It is paired with tvStorageObtainView, which unbind clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVipBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_bg, "field 'ivVipBg'", ImageView.class);
    target.tvVipDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tvVipDesc'", TextView.class);
  }

  /**
   * Clears the target first, then every fragment field, then the four listeners. That order lets a
   * second call fail at once on the null target.
   */
  @Override
  public void unbind() {
    TeamVipFragment target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tvStorageObtain = null;
    target.ivVipBg = null;
    target.tvVipDesc = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // fragment reachable after unbind.
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvStorageObtainView.setOnClickListener(null);
    tvStorageObtainView = null;
  }
}
