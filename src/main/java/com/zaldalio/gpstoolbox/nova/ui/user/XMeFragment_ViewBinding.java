/*
 * Wires each view of the user page layout into the matching XMeFragment field and sends clicks on
 * four of those views to the fragment's single onClick method. The constructor looks up every view
 * under source by resource id. It keeps the four clickable views in its own fields so that unbind
 * can detach their listeners later. unbind undoes all of this: it nulls the fragment's fields,
 * then the listeners. It may run only once per instance, since a second call throws.
 */
package com.zaldalio.gpstoolbox.nova.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

/**
 * Each instance serves one fragment and one root view, given at construction.
 */
public class XMeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
   */
  private XMeFragment target;

  /**
   * These four keep the views that received click listeners, so unbind can still reach them after
   * it has nulled the fragment's own fields.
   */
  private View viewTvUserAccount;
  private View viewTvLoginRegister;
  private View viewLlIntegral;
  private View viewIvNotice;

  /**
   * source must be the root view holding every id below. Butter Knife's required lookups throw
   * when an id is absent or the view has another type, and fields assigned before that point stay
   * set.
   */
  public XMeFragment_ViewBinding(final XMeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the same instance fills the field and
    // gets the listener.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivHeadText = Utils.findRequiredViewAsType(source, R.id.iv_head_text, "field 'ivHeadText'", CircleTextImage.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // The description names both the field and the method, so a failed lookup says which binding
    // needed this view.
    view = Utils.findRequiredView(source, R.id.tv_user_account, "field 'tvUserAccount' and method 'onClick'");
    target.tvUserAccount = Utils.castView(view, R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
    viewTvUserAccount = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All four listeners call the same
    // target.onClick, and the passed view is the only thing that tells the handler which one was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'ivVipLevel'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvCapacityRatio = Utils.findRequiredViewAsType(source, R.id.tv_capacity_ratio, "field 'tvCapacityRatio'", TextView.class);
    target.tvCapacityPercent = Utils.findRequiredViewAsType(source, R.id.tv_capacity_percent, "field 'tvCapacityPercent'", TextView.class);
    target.progressBarCapacity = Utils.findRequiredViewAsType(source, R.id.progress_bar_capacity, "field 'progressBarCapacity'", ProgressBar.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.tvPointsRatio = Utils.findRequiredViewAsType(source, R.id.tv_points_ratio, "field 'tvPointsRatio'", TextView.class);
    target.tvPointsPercent = Utils.findRequiredViewAsType(source, R.id.tv_points_percent, "field 'tvPointsPercent'", TextView.class);
    target.progressBarPoints = Utils.findRequiredViewAsType(source, R.id.progress_bar_points, "field 'progressBarPoints'", ProgressBar.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    // Second of the four clickable views, bound and wired the same way as tvUserAccount.
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onClick'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    viewTvLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardViewCapacity = Utils.findRequiredViewAsType(source, R.id.card_view_capacity, "field 'cardViewCapacity'", CardView.class);
    target.cardViewPoints = Utils.findRequiredViewAsType(source, R.id.card_view_points, "field 'cardViewPoints'", CardView.class);
    target.groupCardView = Utils.findRequiredViewAsType(source, R.id.group_card_view, "field 'groupCardView'", Group.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivVipTeam = Utils.findRequiredViewAsType(source, R.id.iv_vip_team, "field 'ivVipTeam'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvInterests = Utils.findRequiredViewAsType(source, R.id.tv_interests, "field 'tvInterests'", TextView.class);
    // The field named cardView is bound to the id user_info_layout, not to an id of the same name.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'cardView'", CardView.class);
    target.clTopInfo = Utils.findRequiredViewAsType(source, R.id.cl_top_info, "field 'clTopInfo'", ConstraintLayout.class);
    target.ivVipBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_bg, "field 'ivVipBg'", ImageView.class);
    // A LinearLayout, not a TextView, gets a click listener here, so taps anywhere in that row
    // reach onClick.
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onClick'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    viewLlIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // Last clickable view; its listener is cleared in unbind along with the other three.
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onClick'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    viewIvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTipsNew = Utils.findRequiredViewAsType(source, R.id.tv_tips_new, "field 'tvTipsNew'", TextView.class);
    target.tvExpirationTime = Utils.findRequiredViewAsType(source, R.id.tv_expiration_time, "field 'tvExpirationTime'", TextView.class);
  }

  /**
   * Must be called at most once, after construction.
   */
  @Override
  public void unbind() {
    XMeFragment target = this.target;
    // Catches a repeated unbind, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer refers to any of the layout's views.
    target.titleView = null;
    target.recyclerView = null;
    target.ivHeadText = null;
    target.tvNickname = null;
    target.tvUserAccount = null;
    target.ivVipLevel = null;
    target.tvTeamName = null;
    target.tvCapacityRatio = null;
    target.tvCapacityPercent = null;
    target.progressBarCapacity = null;
    target.tvCapacity = null;
    target.tvPointsRatio = null;
    target.tvPointsPercent = null;
    target.progressBarPoints = null;
    target.tvPoints = null;
    target.tvLoginRegister = null;
    target.cardViewCapacity = null;
    target.cardViewPoints = null;
    target.groupCardView = null;
    target.ivVip = null;
    target.ivVipTeam = null;
    target.tvState = null;
    target.tvInterests = null;
    target.cardView = null;
    target.clTopInfo = null;
    target.ivVipBg = null;
    target.llIntegral = null;
    target.tvIntegral = null;
    target.ivNotice = null;
    target.tvTipsNew = null;
    target.tvExpirationTime = null;

    // Listeners are removed through the saved views, because the fragment's fields are already
    // null. Each anonymous listener holds the fragment, so leaving them attached would keep it
    // reachable from these views.
    viewTvUserAccount.setOnClickListener(null);
    viewTvUserAccount = null;
    viewTvLoginRegister.setOnClickListener(null);
    viewTvLoginRegister = null;
    viewLlIntegral.setOnClickListener(null);
    viewLlIntegral = null;
    viewIvNotice.setOnClickListener(null);
    viewIvNotice = null;
  }
}
