/*
 * Binds TeamManageActivity's annotated view fields to views in its layout and routes clicks from
 * twelve of them to onViewClicked. The constructor looks up each id, casts it to the field's type
 * and assigns it to the activity. For clickable rows, it also keeps the view in a private field
 * and attaches a debouncing listener. unbind reverses this: it clears the activity's seventeen
 * fields and then detaches the twelve listeners through the kept views. It must run at most once.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Holds the activity between binding and unbinding. A null target marks the bindings as already
 * cleared.
 */
public class TeamManageActivity_ViewBinding implements Unbinder {
    private TeamManageActivity target;

    /**
     * Uses the window's decor view as the lookup root, so it must be called after setContentView
     * or the lookups fail.
     */
    public TeamManageActivity_ViewBinding(TeamManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent or of the wrong type. The quoted description
     * names the field, and the method where one applies, so the failure points to the annotation
     * that broke.
     */
    public TeamManageActivity_ViewBinding(final TeamManageActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn. Its value is copied into a dedicated field
        // before being overwritten.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        // Kept separately because unbind nulls the activity's field first and still needs this
        // view to remove its listener.
        view2131296530 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the clicked view, so onViewClicked can tell the twelve rows apart by
                // id.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call, and no reference to them
        // is kept here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_manager, "field 'llManager' and method 'onViewClicked'");
        target.llManager = Utils.castView(view, R.id.ll_manager, "field 'llManager'", RelativeLayout.class);
        view2131297766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_member, "field 'llMember' and method 'onViewClicked'");
        target.llMember = Utils.castView(view, R.id.ll_member, "field 'llMember'", RelativeLayout.class);
        view2131297775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_look, "field 'llLook' and method 'onViewClicked'");
        target.llLook = Utils.castView(view, R.id.ll_look, "field 'llLook'", RelativeLayout.class);
        view2131297764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onViewClicked'");
        target.llUpdate = Utils.castView(view, R.id.ll_update, "field 'llUpdate'", RelativeLayout.class);
        view2131297828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the activity shows or hides this hint, based on the member grade.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_auto, "field 'llAuto' and method 'onViewClicked'");
        target.llAuto = Utils.castView(view, R.id.ll_auto, "field 'llAuto'", RelativeLayout.class);
        view2131297691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three value labels are plain text fields that initData and changeIndustry fill.
        target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
        target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_industry, "field 'llIndustry' and method 'onViewClicked'");
        target.llIndustry = Utils.castView(view, R.id.ll_industry, "field 'llIndustry'", RelativeLayout.class);
        view2131297748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_name, "field 'llMyName' and method 'onViewClicked'");
        target.llMyName = Utils.castView(view, R.id.ll_my_name, "field 'llMyName'", RelativeLayout.class);
        view2131297784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_team_name, "field 'llTeamName' and method 'onViewClicked'");
        target.llTeamName = Utils.castView(view, R.id.ll_team_name, "field 'llTeamName'", RelativeLayout.class);
        view2131297812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
        target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", RelativeLayout.class);
        view2131297733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onViewClicked'");
        target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", RelativeLayout.class);
        view2131297732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last clickable view. Adding a clickable id later needs a new kept field here and a
        // matching release in unbind.
        view = Utils.findRequiredView(source, R.id.ll_map, "field 'llMap' and method 'onViewClicked'");
        target.llMap = Utils.castView(view, R.id.ll_map, "field 'llMap'", RelativeLayout.class);
        view2131297768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target before anything else, so a second call throws instead of touching the views
     * again.
     */
    @Override
    public void unbind() {
        TeamManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding views after unbinding. Its
        // code must not read these fields afterwards.
        target.btnBack = null;
        target.tvTitle = null;
        target.llManager = null;
        target.llMember = null;
        target.llLook = null;
        target.llUpdate = null;
        target.tvHint = null;
        target.llAuto = null;
        target.tvTeamName = null;
        target.tvMyName = null;
        target.tvIndustry = null;
        target.llIndustry = null;
        target.llMyName = null;
        target.llTeamName = null;
        target.llEdit = null;
        target.llDownload = null;
        target.llMap = null;

        // Listeners are removed through the kept views because the matching activity fields were
        // nulled just above.
        view2131296530.setOnClickListener(null);
        view2131296530 = null;
        view2131297766.setOnClickListener(null);
        view2131297766 = null;
        view2131297775.setOnClickListener(null);
        view2131297775 = null;
        view2131297764.setOnClickListener(null);
        view2131297764 = null;
        view2131297828.setOnClickListener(null);
        view2131297828 = null;
        view2131297691.setOnClickListener(null);
        view2131297691 = null;
        view2131297812.setOnClickListener(null);
        view2131297812 = null;
        view2131297784.setOnClickListener(null);
        view2131297784 = null;
        view2131297748.setOnClickListener(null);
        view2131297748 = null;
        view2131297733.setOnClickListener(null);
        view2131297733 = null;
        view2131297732.setOnClickListener(null);
        view2131297732 = null;
        view2131297768.setOnClickListener(null);
        view2131297768 = null;
    }

    /**
     * Each of these twelve fields holds one clickable view from binding until unbind releases it.
     * They are not touched anywhere else.
     */
    private View view2131296530;

    private View view2131297766;

    private View view2131297775;

    private View view2131297764;

    private View view2131297828;

    private View view2131297691;

    private View view2131297812;

    private View view2131297784;

    private View view2131297748;

    private View view2131297733;

    private View view2131297732;

    private View view2131297768;
}
