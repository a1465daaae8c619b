package com.zaldalio.gpstoolbox.nova.ui.industry;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.NoSwipeViewPager;

/**
 * Binds IndustryMainFragment's views and click handlers; unbind() undoes it.
 */
public class IndustryMainFragment_ViewBinding implements Unbinder {
  private IndustryMainFragment target;

  /**
   * Kept only so unbind can remove the listener, because the fragment has no field for this icon.
   */
  private View viewIvMap;

  public IndustryMainFragment_ViewBinding(final IndustryMainFragment target, View source) {
    this.target = target;

    View view;
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", NoSwipeViewPager.class);
    target.tvTabTaskTipsNew = Utils.findRequiredViewAsType(source, R.id.tv_tab_task_tips_new, "field 'tvTabTaskTipsNew'", TextView.class);
    // Looked up as required even though no field receives it, so the layout must still contain
    // this id.
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'onClick'");
    viewIvMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the target method takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    IndustryMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTab = null;
    target.viewPager = null;
    target.tvTabTaskTipsNew = null;

    viewIvMap.setOnClickListener(null);
    viewIvMap = null;
  }
}
