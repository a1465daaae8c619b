/*
 * Looks up the views of a MineActivity layout by resource id, stores them in the activity's
 * fields, and connects twelve of them to the activity's single onViewClicked handler. The
 * constructor does every lookup and every listener hookup at once, and fails fast if a required
 * view is absent or has the wrong type. Each clickable view is also kept in a private field so
 * that unbind can later detach its listener without searching again. unbind may be called only
 * once; it clears every field on the activity and every listener, then leaves the binding
 * unusable.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the activity being bound plus the clickable views; unbind releases all of them.
 */
public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;
  /**
   * Each viewNNNN field keeps one view that got a click listener, so unbind can clear that
   * listener directly. The number suffixes do not follow binding order: the settings item is
   * stored in view2723 although it is bound sixth.
   */
  private View view2712;
  private View view2713;
  private View view2714;
  private View view2715;
  private View view2716;
  private View view2717;
  private View view2718;
  private View view2719;
  private View view2720;
  private View view2721;
  private View view2722;
  private View view2723;

  /**
   * Searches the whole window by using the decor view as the root, so any view in the activity's
   * content can be found. It must run after the layout has been set, or the lookups find nothing
   * and throw.
   */
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing id or type mismatch throws from Utils, leaving the
   * earlier fields already assigned. The quoted descriptions appear only in those exception
   * messages.
   */
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
    // A view that is both a field and a click target is first found as a plain View and then cast
    // separately, so the same reference can be kept for listener removal.
    View view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
    target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
    view2712 = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the pending one has
    // been handled, so a quick double tap calls onViewClicked once. All twelve listeners pass the
    // clicked view to the same method, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor's final parameter, so this listener keeps the activity
        // reachable until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
    target.layoutStatusBarRightMenuIv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
    target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
    // Bound without a type, so any View subclass is accepted and no cast can fail here.
    target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.ivHeadText = Utils.findRequiredViewAsType(source, R.id.iv_head_text, "field 'ivHeadText'", CircleTextImage.class);
    // The field name clRopBar is paired with the cl_top_bar id; renaming either side must keep
    // this pairing.
    target.clRopBar = Utils.findRequiredViewAsType(source, R.id.cl_top_bar, "field 'clRopBar'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipLable = Utils.findRequiredViewAsType(source, R.id.tv_vip_lable, "field 'tvVipLable'", TextView.class);
    target.tvNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_name_desc, "field 'tvNameDesc'", TextView.class);
    target.clLoginedBar = Utils.findRequiredViewAsType(source, R.id.cl_logined_bar, "field 'clLoginedBar'", ConstraintLayout.class);
    // The local variable view is reused for each clickable item, and it is overwritten only after
    // the previous view has been stored in its viewNNNN field.
    view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onViewClicked'");
    target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    view2713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clNoLoginedBar = Utils.findRequiredViewAsType(source, R.id.cl_no_logined_bar, "field 'clNoLoginedBar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_item_sync_cloud, "field 'tvItemSyncCloud' and method 'onViewClicked'");
    target.tvItemSyncCloud = Utils.castView(view, R.id.tv_item_sync_cloud, "field 'tvItemSyncCloud'", TextView.class);
    view2714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_vip, "field 'tvItemVip' and method 'onViewClicked'");
    target.tvItemVip = Utils.castView(view, R.id.tv_item_vip, "field 'tvItemVip'", TextView.class);
    view2715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvItemBackup gets no click listener here. Clicks on it never reach onViewClicked through
    // this binding.
    target.tvItemBackup = Utils.findRequiredViewAsType(source, R.id.tv_item_backup, "field 'tvItemBackup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_questions, "field 'tvItemQuestions' and method 'onViewClicked'");
    target.tvItemQuestions = Utils.castView(view, R.id.tv_item_questions, "field 'tvItemQuestions'", TextView.class);
    view2716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_settings, "field 'tvItemSettings' and method 'onViewClicked'");
    target.tvItemSettings = Utils.castView(view, R.id.tv_item_settings, "field 'tvItemSettings'", TextView.class);
    view2723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_about_us, "field 'tvItemAboutUs' and method 'onViewClicked'");
    target.tvItemAboutUs = Utils.castView(view, R.id.tv_item_about_us, "field 'tvItemAboutUs'", TextView.class);
    view2717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two containers are display-only fields: they get no listener, so unbind only nulls
    // them.
    target.clApp = Utils.findRequiredViewAsType(source, R.id.cl_app, "field 'clApp'", ConstraintLayout.class);
    target.clItemHead = Utils.findRequiredViewAsType(source, R.id.cl_item_head, "field 'clItemHead'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    view2718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipUsed = Utils.findRequiredViewAsType(source, R.id.tv_vip_used, "field 'tvVipUsed'", TextView.class);
    target.tvIsActive = Utils.findRequiredViewAsType(source, R.id.tv_is_active, "field 'tvIsActive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_check_upgrade, "field 'tvItemCheckUpgrade' and method 'onViewClicked'");
    target.tvItemCheckUpgrade = Utils.castView(view, R.id.tv_item_check_upgrade, "field 'tvItemCheckUpgrade'", TextView.class);
    view2719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_devices, "field 'tvItemDevices' and method 'onViewClicked'");
    target.tvItemDevices = Utils.castView(view, R.id.tv_item_devices, "field 'tvItemDevices'", TextView.class);
    view2720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVipLast, tvVipUsed and tvIsActive are also display-only, bound as fields with no click
    // handling.
    target.tvVipLast = Utils.findRequiredViewAsType(source, R.id.tv_vip_last, "field 'tvVipLast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_password, "field 'tvItemPassword' and method 'onViewClicked'");
    target.tvItemPassword = Utils.castView(view, R.id.tv_item_password, "field 'tvItemPassword'", TextView.class);
    view2721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_privacy, "field 'tvItemPrivacy' and method 'onViewClicked'");
    target.tvItemPrivacy = Utils.castView(view, R.id.tv_item_privacy, "field 'tvItemPrivacy'", TextView.class);
    view2722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else is cleared, so
    // a second call sees null and throws instead of touching a released activity.
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null here, including views without
    // listeners such as tvItemBackup, so the activity keeps no view references afterwards. Any
    // field added to the constructor needs a matching line here.
    target.toolbarTopGuideline = null;
    target.layoutStatusBarTitle = null;
    target.layoutStatusBarBack = null;
    target.layoutStatusBarRightMenuTv = null;
    target.layoutStatusBarRightMenuIv = null;
    target.layoutStatusBarRoot = null;
    target.layoutStatusBarBottomLine = null;
    target.ivHead = null;
    target.ivHeadText = null;
    target.clRopBar = null;
    target.tvName = null;
    target.tvVipLable = null;
    target.tvNameDesc = null;
    target.clLoginedBar = null;
    target.tvGoLogin = null;
    target.clNoLoginedBar = null;
    target.tvItemSyncCloud = null;
    target.tvItemVip = null;
    target.tvItemBackup = null;
    target.tvItemQuestions = null;
    target.tvItemSettings = null;
    target.tvItemAboutUs = null;
    target.clApp = null;
    target.clItemHead = null;
    target.btnLogout = null;
    target.tvVipUsed = null;
    target.tvIsActive = null;
    target.tvItemCheckUpgrade = null;
    target.tvItemDevices = null;
    target.tvVipLast = null;
    target.tvItemPassword = null;
    target.tvItemPrivacy = null;

    // Removing each listener drops the anonymous class's reference to the activity, and nulling
    // the field drops the binding's reference to the view; both are needed for the activity to be
    // released.
    view2712.setOnClickListener(null);
    view2712 = null;
    view2713.setOnClickListener(null);
    view2713 = null;
    view2714.setOnClickListener(null);
    view2714 = null;
    view2715.setOnClickListener(null);
    view2715 = null;
    view2716.setOnClickListener(null);
    view2716 = null;
    view2717.setOnClickListener(null);
    view2717 = null;
    view2718.setOnClickListener(null);
    view2718 = null;
    view2719.setOnClickListener(null);
    view2719 = null;
    view2720.setOnClickListener(null);
    view2720 = null;
    view2721.setOnClickListener(null);
    view2721 = null;
    view2722.setOnClickListener(null);
    view2722 = null;
    // The settings view is cleared last although it was bound sixth; the order here does not
    // matter because the listeners are independent of one another.
    view2723.setOnClickListener(null);
    view2723 = null;
  }
}
