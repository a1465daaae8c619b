/*
 * Connects InspectionPublishFragment to its inflated layout. The constructor looks up each
 * annotated view by id and stores it in the fragment's field. It routes clicks on the select-task
 * row, the task-object row and the confirm button to the fragment's onClick. unbind undoes all of
 * this and may be called only once.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.lib.commui.nova.widget.TitleView;

public class InspectionPublishFragment_ViewBinding implements Unbinder {
    private InspectionPublishFragment target;

    /**
     * These three views keep their click listeners, so they are stored for unbind to detach.
     */
    private View lcSelectTaskView;
    private View lcTaskObjectView;
    private View tvConfirmView;

    public InspectionPublishFragment_ViewBinding(final InspectionPublishFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in the message, when the id is missing
        // or the view has another type.
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.lcPublisher = Utils.findRequiredViewAsType(source, R.id.lc_publisher, "field 'lcPublisher'", LabelContentView.class);
        target.lcTeamName = Utils.findRequiredViewAsType(source, R.id.lc_team_name, "field 'lcTeamName'", LabelContentView.class);
        View view;
        // The view is looked up once, then cast into the field and given a listener. This is why
        // the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.lc_select_task, "field 'lcSelectTask' and method 'onClick'");
        target.lcSelectTask = Utils.castView(view, R.id.lc_select_task, "field 'lcSelectTask'", LabelContentView.class);
        lcSelectTaskView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on confirm does
        // not call publish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lc_task_object, "field 'lcTaskObject' and method 'onClick'");
        target.lcTaskObject = Utils.castView(view, R.id.lc_task_object, "field 'lcTaskObject'", LabelContentView.class);
        lcTaskObjectView = view;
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
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        InspectionPublishFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding on to views from a destroyed layout.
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

        // Listeners are removed so that the views no longer reference this binding or the
        // fragment.
        lcSelectTaskView.setOnClickListener(null);
        lcSelectTaskView = null;
        lcTaskObjectView.setOnClickListener(null);
        lcTaskObjectView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
