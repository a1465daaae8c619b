/*
 * Connects ModleActivity's annotated fields and click handler to views. The constructor finds each
 * id under the source view, casts it to the field's declared type, and attaches debounced
 * listeners to the back and share icons that forward to onViewClicked. unbind undoes all of this:
 * it nulls the target's fields, removes both listeners and clears the target, so it can be called
 * only once.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class ModleActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity until unbind; null means the bindings have already been cleared.
   */
  private ModleActivity target;

  /**
   * This keeps the clickable view so unbind can remove its listener after the target's field is
   * nulled.
   */
  private View layoutStatusBarBackView;

  private View layoutStatusBarRightMenuIvView;

  public ModleActivity_ViewBinding(ModleActivity target) {
    // The default source is the window's decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModleActivity_ViewBinding(final ModleActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, and the description string names the field in
    // that error.
    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, so the description names both in case of
    // failure.
    view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
    target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
    layoutStatusBarBackView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv' and method 'onViewClicked'");
    target.layoutStatusBarRightMenuIv = Utils.castView(view, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
    layoutStatusBarRightMenuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
    // The field is typed as a plain View, so no cast is needed.
    target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ModleActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTopGuideline = null;
    target.layoutStatusBarTitle = null;
    target.layoutStatusBarBack = null;
    target.layoutStatusBarRightMenuTv = null;
    target.layoutStatusBarRightMenuIv = null;
    target.layoutStatusBarRoot = null;
    target.layoutStatusBarBottomLine = null;
    target.container = null;

    // Removing the listeners means the views no longer reference anonymous classes that capture
    // the target.
    layoutStatusBarBackView.setOnClickListener(null);
    layoutStatusBarBackView = null;
    layoutStatusBarRightMenuIvView.setOnClickListener(null);
    layoutStatusBarRightMenuIvView = null;
  }
}
