/*
 * Connects an XPublishWorkOrderFragment to the views under a root view, using ButterKnife helpers.
 * The constructor looks up eleven views by id and assigns them to the fragment's fields. Four of
 * them (lcSelectTask, lcTaskObject, tvConfirm, tvSeeWorkOrderDir) also get a debouncing click
 * listener that forwards to the fragment's onClick. Those four are kept in this object's fields so
 * that unbind can later remove their listeners. unbind clears everything it set and throws if
 * called a second time.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.lib.commui.nova.widget.TitleView;

public class XPublishWorkOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private XPublishWorkOrderFragment target;

  /**
   * The clickable views are kept here so unbind can still reach them after the fragment's own
   * fields are cleared.
   */
  private View view7f090552;

  private View view7f090553;

  private View view7f090a9e;

  private View view7f090c1c;

  public XPublishWorkOrderFragment_ViewBinding(final XPublishWorkOrderFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has another type, so layout changes fail at bind time.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.lcPublisher = Utils.findRequiredViewAsType(source, R.id.lc_publisher, "field 'lcPublisher'", LabelContentView.class);
    target.lcTeamName = Utils.findRequiredViewAsType(source, R.id.lc_team_name, "field 'lcTeamName'", LabelContentView.class);
    // Clickable views are looked up untyped and then cast, so the same View instance can be both
    // assigned and stored for listener removal.
    view = Utils.findRequiredView(source, R.id.lc_select_task, "field 'lcSelectTask' and method 'onClick'");
    target.lcSelectTask = Utils.castView(view, R.id.lc_select_task, "field 'lcSelectTask'", LabelContentView.class);
    view7f090552 = view;
    // Rapid repeat taps are filtered out before doClick. Every listener here calls the same
    // target.onClick, which must tell sources apart by the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lc_task_object, "field 'lcTaskObject' and method 'onClick'");
    target.lcTaskObject = Utils.castView(view, R.id.lc_task_object, "field 'lcTaskObject'", LabelContentView.class);
    view7f090553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTaskObjectNames = Utils.findRequiredViewAsType(source, R.id.tv_task_object_names, "field 'tvTaskObjectNames'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f090a9e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_work_order_dir, "field 'tvSeeWorkOrderDir' and method 'onClick'");
    target.tvSeeWorkOrderDir = Utils.castView(view, R.id.tv_see_work_order_dir, "field 'tvSeeWorkOrderDir'", TextView.class);
    view7f090c1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XPublishWorkOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
    target.lcPublisher = null;
    target.lcTeamName = null;
    target.lcSelectTask = null;
    target.lcTaskObject = null;
    target.tvTaskObjectNames = null;
    target.titleView = null;
    target.tvConfirm = null;
    target.etName = null;
    target.tvTips = null;
    target.tvSeeWorkOrderDir = null;

    // Removing the listeners drops their references to the fragment.
    view7f090552.setOnClickListener(null);
    view7f090552 = null;
    view7f090553.setOnClickListener(null);
    view7f090553 = null;
    view7f090a9e.setOnClickListener(null);
    view7f090a9e = null;
    view7f090c1c.setOnClickListener(null);
    view7f090c1c = null;
  }
}
