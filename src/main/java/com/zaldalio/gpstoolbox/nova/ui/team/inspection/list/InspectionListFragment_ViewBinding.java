/*
 * Wires the inspection list fragment's views and its publish click handler from a root view, and
 * clears them again on unbind. The constructor fills each target field from the layout and fails
 * at once when a required view is missing or has the wrong type. unbind must be called only once;
 * after it, the fragment's view fields are null.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class InspectionListFragment_ViewBinding implements Unbinder {
  private InspectionListFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View tvPublishClickView;

  public InspectionListFragment_ViewBinding(final InspectionListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given type; the quoted text is used in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbProgress = Utils.findRequiredViewAsType(source, R.id.rb_progress, "field 'rbProgress'", RadioButton.class);
    target.rbCompleted = Utils.findRequiredViewAsType(source, R.id.rb_completed, "field 'rbCompleted'", RadioButton.class);
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishClickView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has accepted, so a
    // double tap opens the publish page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectionListFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so that any later call is caught by the check above.
    this.target = null;

    target.titleView = null;
    target.rbAll = null;
    target.rbProgress = null;
    target.rbCompleted = null;
    target.rgTop = null;
    target.tvPublish = null;
    target.llBottom = null;
    target.tvRightBtn = null;

    // Removes the listener so the view no longer holds a reference back to the fragment.
    tvPublishClickView.setOnClickListener(null);
    tvPublishClickView = null;
  }
}
