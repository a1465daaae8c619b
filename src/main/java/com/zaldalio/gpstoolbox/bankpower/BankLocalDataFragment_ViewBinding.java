/*
 * Binds a BankLocalDataFragment's view fields to views found under a source view and sends clicks
 * on six of those views to the fragment's single onViewClicked method. The constructor does all
 * lookups and listener wiring in one pass. It keeps every clickable view in its own field so that
 * unbind can later detach the listeners. unbind then nulls the fragment's fields and the views. It
 * may run only once per binding.
 */
package com.zaldalio.gpstoolbox.bankpower;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class BankLocalDataFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private BankLocalDataFragment target;

    /**
     * Each of these view fields holds one clickable view so unbind can remove its listener; for
     * btn_back and btn_right they are the only references kept, since the fragment has no field
     * for those views.
     */
    private View view7f0900a1;

    private View view7f0900d1;

    private View view7f0900d2;

    private View view7f090091;

    private View view7f090112;

    private View view7f090167;

    /**
     * Each required lookup fails with an exception naming the described field or method when the
     * id is missing from the source hierarchy, so a layout lacking any of these ids fails here at
     * bind time rather than later on a click.
     */
    public BankLocalDataFragment_ViewBinding(final BankLocalDataFragment target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", ImageView.class);
        view7f0900a1 = view;
        // Butter Knife's debouncing listener collapses rapid repeated clicks, so a double tap
        // reaches onViewClicked once; every listener here calls the same method, which has to tell
        // the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtSelSize = Utils.findRequiredViewAsType(source, R.id.txtSelSize, "field 'txtSelSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSelAll, "field 'btnSelAll' and method 'onViewClicked'");
        target.btnSelAll = Utils.castView(view, R.id.btnSelAll, "field 'btnSelAll'", Button.class);
        view7f0900d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSelBefore, "field 'btnSelBefore' and method 'onViewClicked'");
        target.btnSelBefore = Utils.castView(view, R.id.btnSelBefore, "field 'btnSelBefore'", Button.class);
        view7f0900d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        view7f090091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
        // btn_back is wired only for clicks; it is never stored on the fragment.
        view7f090112 = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view7f090112.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_right, like btn_back, is bound only to the click handler.
        view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
        view7f090167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BankLocalDataFragment target = this.target;
        // Unbinding twice throws instead of failing later on the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.btnDone = null;
        target.txtSelSize = null;
        target.btnSelAll = null;
        target.btnSelBefore = null;
        target.btnCancel = null;
        target.llAction = null;

        // Clearing each listener drops the listener's captured reference to the fragment, so the
        // views no longer keep it reachable after unbind.
        view7f0900a1.setOnClickListener(null);
        view7f0900a1 = null;
        view7f0900d1.setOnClickListener(null);
        view7f0900d1 = null;
        view7f0900d2.setOnClickListener(null);
        view7f0900d2 = null;
        view7f090091.setOnClickListener(null);
        view7f090091 = null;
        view7f090112.setOnClickListener(null);
        view7f090112 = null;
        view7f090167.setOnClickListener(null);
        view7f090167 = null;
    }
}
