/*
 * Links PowerExplainFragment's annotated fields to views in the inflated layout and routes clicks
 * on the description text to its onClickView handler. The constructor resolves each id and fails
 * if a view is missing or of the wrong type. unbind undoes all of this, and may only be called
 * once.
 */
package com.zaldalio.gpstoolbox.nova.ui.industry.power;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class PowerExplainFragment_ViewBinding implements Unbinder {
    private PowerExplainFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was attached to.
     */
    private View tvCreateDescView;

    public PowerExplainFragment_ViewBinding(final PowerExplainFragment target, View source) {
        this.target = target;

        // The quoted field description is used only in the error message thrown when the id is
        // missing or the view has the wrong type.
        target.radioGroupModel = Utils.findRequiredViewAsType(source, R.id.radio_group_model, "field 'radioGroupModel'", RadioGroup.class);
        View view = Utils.findRequiredView(source, R.id.tv_create_desc, "field 'tvCreateDesc' and method 'onClickView'");
        target.tvCreateDesc = Utils.castView(view, R.id.tv_create_desc, "field 'tvCreateDesc'", TextView.class);
        tvCreateDescView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView();
            }
        });
    }

    @Override
    public void unbind() {
        PowerExplainFragment target = this.target;
        // A second unbind fails fast because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroupModel = null;
        target.tvCreateDesc = null;

        // Removing the listener breaks the view's reference back to the fragment through the
        // anonymous listener.
        tvCreateDescView.setOnClickListener(null);
        tvCreateDescView = null;
    }
}
