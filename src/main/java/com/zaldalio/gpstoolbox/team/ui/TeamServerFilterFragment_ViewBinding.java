/*
 * Wires a team-server filter fragment to its layout: the constructor looks up each required view
 * in the source by id, casts it and stores it in the fragment's fields. The confirm button and the
 * select-all text get debounced click listeners, and both call the same onViewClicked on the
 * fragment. unbind reverses this once by clearing the fragment's fields, detaching both listeners
 * and dropping its own references.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

public class TeamServerFilterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind nulls it, so a second unbind call can detect that the
     * bindings are already gone.
     */
    private TeamServerFilterFragment target;

    /**
     * Kept separately because unbind clears the fragment's fields first but still needs these two
     * views to detach their listeners.
     */
    private View btnConfirmView;
    private View tvSelectAllView;

    public TeamServerFilterFragment_ViewBinding(final TeamServerFilterFragment target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the method, so a missing id in the layout fails
        // with a readable error here rather than later.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
        target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
        target.recylistFolderIndex = Utils.findRequiredViewAsType(source, R.id.recylist_folder_index, "field 'recylistFolderIndex'", RecyclerView.class);
        target.llTopIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_top_index_bar, "field 'llTopIndexBar'", LinearLayout.class);
        target.lrvTeam = Utils.findRequiredViewAsType(source, R.id.lrv_team, "field 'lrvTeam'", LuRecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.tvChooses = Utils.findRequiredViewAsType(source, R.id.tv_chooses, "field 'tvChooses'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
        target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        tvSelectAllView = view;
        // Both clickable views share one handler, so onViewClicked has to tell them apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clMenu = Utils.findRequiredViewAsType(source, R.id.cl_bottom_menu, "field 'clMenu'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TeamServerFilterFragment target = this.target;
        // Unbinding twice is an error, not a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;
        target.rlBottom = null;
        target.ivUp = null;
        target.recylistFolderIndex = null;
        target.llTopIndexBar = null;
        target.lrvTeam = null;
        target.srlRefresh = null;
        target.tvChooses = null;
        target.tvSelectAll = null;
        target.clMenu = null;

        // Detaching releases the anonymous listeners, which still hold the fragment they were
        // created with.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        tvSelectAllView.setOnClickListener(null);
        tvSelectAllView = null;
    }
}
