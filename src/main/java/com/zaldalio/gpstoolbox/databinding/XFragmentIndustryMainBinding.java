/*
 * Holds typed references to the views of the x_fragment_industry_main layout, so callers reach
 * them without their own lookups. An instance comes either from inflate, which builds the layout
 * and hands its top view to bind, or from bind called directly on a view already inflated from
 * that layout. bind looks up nine child ids in turn and throws at the first one it cannot find.
 * Otherwise it passes every view to the private constructor, so each public field is set once and
 * is non-null.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.NoSwipeViewPager;

public final class XFragmentIndustryMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View markerView;

  /**
   * Typed as NoSwipeViewPager, so the element with id pager must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoSwipeViewPager pager;

  @NonNull
  public final RadioButton rbTabHome;

  @NonNull
  public final RadioButton rbTabMe;

  @NonNull
  public final RadioButton rbTabTask;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RelativeLayout rlTabMap;

  @NonNull
  public final TextView tvTabTaskTipsNew;

  private XFragmentIndustryMainBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
      @NonNull View markerView, @NonNull NoSwipeViewPager pager, @NonNull RadioButton rbTabHome,
      @NonNull RadioButton rbTabMe, @NonNull RadioButton rbTabTask, @NonNull RadioGroup rgTab,
      @NonNull RelativeLayout rlTabMap, @NonNull TextView tvTabTaskTipsNew) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.markerView = markerView;
    this.pager = pager;
    this.rbTabHome = rbTabHome;
    this.rbTabMe = rbTabMe;
    this.rbTabTask = rbTabTask;
    this.rgTab = rgTab;
    this.rlTabMap = rlTabMap;
    this.tvTabTaskTipsNew = tvTabTaskTipsNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XFragmentIndustryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XFragmentIndustryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it. Passing false keeps the
    // return value as the layout's own top view rather than parent, which bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.x_fragment_industry_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XFragmentIndustryMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id at
    // the first absent view and skips every lookup after it.
    missingId: {
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.marker_view;
      View markerView = rootView.findViewById(id);
      if (markerView == null) {
        break missingId;
      }

      id = R.id.pager;
      NoSwipeViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rb_tab_home;
      RadioButton rbTabHome = rootView.findViewById(id);
      if (rbTabHome == null) {
        break missingId;
      }

      id = R.id.rb_tab_me;
      RadioButton rbTabMe = rootView.findViewById(id);
      if (rbTabMe == null) {
        break missingId;
      }

      id = R.id.rb_tab_task;
      RadioButton rbTabTask = rootView.findViewById(id);
      if (rbTabTask == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = rootView.findViewById(id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.rl_tab_map;
      RelativeLayout rlTabMap = rootView.findViewById(id);
      if (rlTabMap == null) {
        break missingId;
      }

      id = R.id.tv_tab_task_tips_new;
      TextView tvTabTaskTipsNew = rootView.findViewById(id);
      if (tvTabTaskTipsNew == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new XFragmentIndustryMainBinding((RelativeLayout) rootView, lineView, markerView,
          pager, rbTabHome, rbTabMe, rbTabTask, rgTab, rlTabMap, tvTabTaskTipsNew);
    }
    // getResourceName gives the package:type/entry form. For example, if rb_tab_me is absent, the
    // message ends with id/rb_tab_me.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
