/*
 * Connects XWorkOrderFragment's annotated fields to views in the inflated layout and routes taps
 * on the three tab views to the fragment's onClick. The constructor does all the lookups and
 * listener setup, and unbind undoes them. The click views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class XWorkOrderFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the binding as cleared.
     */
    private XWorkOrderFragment target;

    private View progressClickView;
    private View completedClickView;

    private View allClickView;

    public XWorkOrderFragment_ViewBinding(final XWorkOrderFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is missing from the layout, and
        // the description string appears in that message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        allClickView=view;
        // The debouncing listener drops a click that comes before clicks are enabled again after
        // the previous one, so a fast double tap switches tabs only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_progress, "field 'tvProgress' and method 'onClick'");
        target.tvProgress = Utils.castView(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        progressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_completed, "field 'tvCompleted' and method 'onClick'");
        target.tvCompleted = Utils.castView(view, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
        completedClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        XWorkOrderFragment target = this.target;
        // A second call to unbind throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later call reaches the check above.
        this.target = null;

        target.titleView = null;
        target.tvAll = null;
        target.tvProgress = null;
        target.tvCompleted = null;

        // Removing the listeners drops their references to the fragment before the view fields are
        // cleared.
        allClickView.setOnClickListener(null);
        allClickView = null;
        progressClickView.setOnClickListener(null);
        progressClickView = null;
        completedClickView.setOnClickListener(null);
        completedClickView = null;
    }

}
