/*
 * Connects IconSelectorActivity's annotated fields and its click handler to views found under a
 * root view, and clears them again in unbind. Each required lookup throws when its id is missing
 * or its view has the wrong type, and the message names the field. The back and confirm views send
 * taps through a debouncing listener to onViewClicked. Both views are also kept in fields so that
 * unbind can detach those listeners.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;

public class IconSelectorActivity_ViewBinding implements Unbinder {
  private IconSelectorActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view7f090527;

  /**
   * Holds the confirm view for the same reason.
   */
  private View view7f09052a;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity window.
   */
  public IconSelectorActivity_ViewBinding(IconSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IconSelectorActivity_ViewBinding(final IconSelectorActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
    target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
    view7f090527 = view;
    // The listener keeps a reference to target and forwards the tapped view, so onViewClicked can
    // tell back and confirm apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv' and method 'onViewClicked'");
    target.layoutStatusBarRightMenuTv = Utils.castView(view, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
    view7f09052a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusBarRightMenuIv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
    target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
    // Looked up without a type cast because the field is declared as a plain View.
    target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
    target.rcylIcons = Utils.findRequiredViewAsType(source, R.id.rcyl_icons, "field 'rcylIcons'", RecyclerView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvGo'", TextView.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", TabLayout.class);
  }

  @Override
  public void unbind() {
    IconSelectorActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTopGuideline = null;
    target.layoutStatusBarTitle = null;
    target.layoutStatusBarBack = null;
    target.layoutStatusBarRightMenuTv = null;
    target.layoutStatusBarRightMenuIv = null;
    target.layoutStatusBarRoot = null;
    target.layoutStatusBarBottomLine = null;
    target.rcylIcons = null;
    target.tvGo = null;
    target.tlTitle = null;

    // Detaches the listeners, whose anonymous classes keep a reference to the activity, before the
    // view references are dropped.
    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f09052a.setOnClickListener(null);
    view7f09052a = null;
  }
}
