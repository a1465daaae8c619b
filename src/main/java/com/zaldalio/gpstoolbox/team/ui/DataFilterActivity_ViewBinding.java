/*
 * Binds DataFilterActivity's views by id and routes clicks on the back button, team panel and
 * right-hand text to its onClick. The constructor looks up each view, casts it to the field's type
 * and assigns it to the activity's package-private fields. Views with click listeners are also
 * kept in private fields, so unbind can detach the listeners after clearing the activity fields.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;

public class DataFilterActivity_ViewBinding implements Unbinder {
    private DataFilterActivity target;

    @UiThread
    public DataFilterActivity_ViewBinding(DataFilterActivity target) {
        // The activity's window decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataFilterActivity_ViewBinding(final DataFilterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        btnBackView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
        // onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handlers are looked up and cast in one step, and no reference is
        // kept here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vpFragments = Utils.findRequiredViewAsType(source, R.id.vp_fragments, "field 'vpFragments'", ViewPager.class);
        target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cl_team, "field 'clTeam' and method 'onClick'");
        target.clTeam = Utils.castView(view, R.id.cl_team, "field 'clTeam'", ConstraintLayout.class);
        clTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DataFilterActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.tabLayout = null;
        target.vpFragments = null;
        target.rvTeam = null;
        target.clTeam = null;
        target.tvRight = null;

        // Listeners are removed so the views no longer hold callbacks into the activity, and the
        // saved view references are then dropped.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        clTeamView.setOnClickListener(null);
        clTeamView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }

    private View btnBackView;
    private View clTeamView;
    private View tvRightView;
}
