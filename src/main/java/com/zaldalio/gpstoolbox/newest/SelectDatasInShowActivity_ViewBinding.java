/*
 * Looks up views in a SelectDatasInShowActivity layout, stores them in the activity's fields, and
 * routes clicks on three of them to the activity's onViewClicked. unbind later reverses this. The
 * one-argument constructor searches from the window's decor view, so the content view must already
 * be set when it runs. Each clickable view is also kept in a private field of this class, so
 * unbind can still detach its listener after it has cleared the activity's fields. unbind may run
 * only once per binding.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;

public class SelectDatasInShowActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and treats a null here as proof that the
   * bindings were already cleared.
   */
  private SelectDatasInShowActivity target;

  /**
   * Holds the back view after binding so unbind can remove its click listener.
   */
  private View view7f090527;

  private View view7f090529;

  private View view7f0900d4;

  public SelectDatasInShowActivity_ViewBinding(SelectDatasInShowActivity target) {
    // Uses the decor view as the search root, so every id below must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDatasInShowActivity_ViewBinding(final SelectDatasInShowActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a Guideline. The quoted text only names the
    // field in that error message.
    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
    // Finds the view untyped first because the same object is needed both as the listener owner
    // and as the typed field set on the next line.
    view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
    target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
    view7f090527 = view;
    // The debouncing listener ignores repeat taps that come before it resets. It then passes the
    // tapped view as p0, which is how the shared onViewClicked tells the back, menu and select-all
    // views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv' and method 'onViewClicked'");
    target.layoutStatusBarRightMenuIv = Utils.castView(view, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
    view7f090529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
    // No type is checked here, so the bottom line is stored as a plain View.
    target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
    target.clFolderLayout = Utils.findRequiredViewAsType(source, R.id.cl_folder_layout, "field 'clFolderLayout'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpFragments = Utils.findRequiredViewAsType(source, R.id.vp_fragments, "field 'vpFragments'", ViewPager.class);
    target.clOldPlaLayout = Utils.findRequiredViewAsType(source, R.id.cl_old_pla_layout, "field 'clOldPlaLayout'", ConstraintLayout.class);
    target.tvChooses = Utils.findRequiredViewAsType(source, R.id.tv_chooses, "field 'tvChooses'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSelectAll, "field 'btnSelectAll' and method 'onViewClicked'");
    target.btnSelectAll = Utils.castView(view, R.id.btnSelectAll, "field 'btnSelectAll'", Button.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBottomMenuBar = Utils.findRequiredViewAsType(source, R.id.cl_bottom_menu_bar, "field 'clBottomMenuBar'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SelectDatasInShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the activity's fields makes any later unbind call fail at the
    // check above instead of running twice.
    this.target = null;

    target.toolbarTopGuideline = null;
    target.layoutStatusBarTitle = null;
    target.layoutStatusBarBack = null;
    target.layoutStatusBarRightMenuTv = null;
    target.layoutStatusBarRightMenuIv = null;
    target.layoutStatusBarRoot = null;
    target.layoutStatusBarBottomLine = null;
    target.clFolderLayout = null;
    target.tabLayout = null;
    target.vpFragments = null;
    target.clOldPlaLayout = null;
    target.tvChooses = null;
    target.btnSelectAll = null;
    target.clBottomMenuBar = null;

    // The saved view references are used here because the matching activity fields were already
    // set to null above.
    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f090529.setOnClickListener(null);
    view7f090529 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
