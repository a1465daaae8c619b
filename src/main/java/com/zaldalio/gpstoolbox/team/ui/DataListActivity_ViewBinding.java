/*
 * Wires the views of the data-list screen's layout into fields of DataListActivity and sends every
 * click to that activity's single onViewClicked handler. The constructor looks up each view by
 * resource id, casts it to the field's type and assigns it. For clickable views it also attaches a
 * debouncing listener and keeps the view in a private field. unbind reverses all of this: it drops
 * the target, nulls every field it assigned on the activity and detaches each listener, so the
 * binding must not be used afterwards.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;

/**
 * Implements ButterKnife's Unbinder so whoever holds this object can release every binding with
 * one unbind call.
 */
public class DataListActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; it becomes null in unbind, and unbind uses that null
     * to detect a second call.
     */
    private DataListActivity target;

    /**
     * Each of these fields holds one view that got a click listener in the constructor. They exist
     * only so unbind can remove those listeners; views bound without a listener are not kept here.
     */
    private View view13f5;
    private View view13f4;
    private View viewba4;
    private View viewa80;
    private View view1331;
    private View view4e;
    private View view7f090aa6;
    private View view20c;
    private View view13c0;
    private View view8b5;
    private View view231d;
    private View view74e;
    private View view79e;
    private View view1693;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set. Before that the ids below are not in the hierarchy, and the first required
     * lookup throws.
     */
    public DataListActivity_ViewBinding(DataListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view; target is final because each anonymous listener below captures
     * it and calls back into it.
     */
    public DataListActivity_ViewBinding(final DataListActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a field and a listener: it is
        // looked up once, then cast, stored and given its listener.
        View view;
        // findRequiredView throws an IllegalStateException quoting this description when no view
        // with the id exists under source. A layout missing any of these ids therefore fails here
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        // castView throws if the found view is not a Button, so changing the widget type in the
        // layout also requires changing the field's type.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        // Kept so unbind can call setOnClickListener(null) on this exact view.
        view13f5 = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables
        // itself with a post to the main thread. As a result, a fast double tap normally reaches
        // the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same onViewClicked with the clicked
                // view. That view is the only thing that tells the handler which control was
                // pressed, so a new clickable view also needs handling there.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the type check for views that need only a
        // field and no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recylistFolderIndex = Utils.findRequiredViewAsType(source, R.id.recylist_folder_index, "field 'recylistFolderIndex'", RecyclerView.class);
        target.llTopIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_top_index_bar, "field 'llTopIndexBar'", LinearLayout.class);
        target.tvEditDone = Utils.findRequiredViewAsType(source, R.id.tv_edit_done, "field 'tvEditDone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_done, "field 'ivDone' and method 'onViewClicked'");
        target.ivDone = Utils.castView(view, R.id.iv_done, "field 'ivDone'", ImageView.class);
        view13f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEdtSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_edt_selected_size, "field 'tvEdtSelectedSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_select_all, "field 'tvEditSelectAll' and method 'onViewClicked'");
        target.tvEditSelectAll = Utils.castView(view, R.id.tv_edit_select_all, "field 'tvEditSelectAll'", TextView.class);
        viewba4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, unlike the select-all view above, so clicks on it do not reach
        // onViewClicked through this class.
        target.tvEditReverseSelect = Utils.findRequiredViewAsType(source, R.id.tv_edit_reverse_select, "field 'tvEditReverseSelect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_move, "field 'tvEditMove' and method 'onViewClicked'");
        target.tvEditMove = Utils.castView(view, R.id.tv_edit_move, "field 'tvEditMove'", TextView.class);
        viewa80 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_delete, "field 'tvEditDelete' and method 'onViewClicked'");
        target.tvEditDelete = Utils.castView(view, R.id.tv_edit_delete, "field 'tvEditDelete'", TextView.class);
        view1331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEditTopMenus = Utils.findRequiredViewAsType(source, R.id.ll_edit_top_menus, "field 'llEditTopMenus'", LinearLayout.class);
        target.rlTopToolbar = Utils.findRequiredViewAsType(source, R.id.rl_top_toolbar, "field 'rlTopToolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
        target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
        view4e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
        target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
        view7f090aa6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottomMenus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menus, "field 'llBottomMenus'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_download, "field 'tvEditDownload' and method 'onViewClicked'");
        target.tvEditDownload = Utils.castView(view, R.id.tv_edit_download, "field 'tvEditDownload'", TextView.class);
        view20c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottomDownload = Utils.findRequiredViewAsType(source, R.id.rl_bottom_download, "field 'rlBottomDownload'", RelativeLayout.class);
        target.llBottomEditMenus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_edit_menus, "field 'llBottomEditMenus'", LinearLayout.class);
        target.rlBottomToolbar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_toolbar, "field 'rlBottomToolbar'", RelativeLayout.class);
        // lrvTeam is the LRecyclerView type from com.github.jdsjlzx, while recylistFolderIndex
        // above is a plain androidx RecyclerView. Because of the type check, each layout entry
        // must use the matching class.
        target.lrvTeam = Utils.findRequiredViewAsType(source, R.id.lrv_team, "field 'lrvTeam'", LRecyclerView.class);
        target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
        // The field name tvReview does not mirror the id tv_edit_review, and the description
        // string uses the field name, so a lookup failure here reports 'tvReview'.
        view = Utils.findRequiredView(source, R.id.tv_edit_review, "field 'tvReview' and method 'onViewClicked'");
        target.tvReview = Utils.castView(view, R.id.tv_edit_review, "field 'tvReview'", TextView.class);
        view13c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Containers such as this LinearLayout and the RelativeLayouts below get the listener as a
        // whole. A tap on a child that does not handle clicks itself reaches onViewClicked with
        // the container as the view.
        view = Utils.findRequiredView(source, R.id.ll_mode, "field 'llMode' and method 'onViewClicked'");
        target.llMode = Utils.castView(view, R.id.ll_mode, "field 'llMode'", LinearLayout.class);
        view8b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_mode_title, "field 'tvModeTitle'", TextView.class);
        target.ivModeIcon = Utils.findRequiredViewAsType(source, R.id.iv_mode_icon, "field 'ivModeIcon'", ImageView.class);
        target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_sort_parent, "field 'rlSortParent' and method 'onViewClicked'");
        target.rlSortParent = Utils.castView(view, R.id.rl_sort_parent, "field 'rlSortParent'", RelativeLayout.class);
        view231d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlCreateFolder = Utils.findRequiredViewAsType(source, R.id.rl_create_folder, "field 'rlCreateFolder'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_edit_marker, "field 'rlEditMarker' and method 'onViewClicked'");
        target.rlEditMarker = Utils.castView(view, R.id.rl_edit_marker, "field 'rlEditMarker'", RelativeLayout.class);
        view74e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
        target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
        view79e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEditMarker = Utils.findRequiredViewAsType(source, R.id.tv_edit_marker, "field 'tvEditMarker'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        // The search container gets only a listener. No activity field refers to it, so the
        // description names just the method, and unbind has no target field to null for it.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        view1693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * May be called only once; afterwards the activity's view fields are null, so later code in
     * the activity must not touch them.
     */
    @Override
    public void unbind() {
        // Copies the field to a local before clearing it, so the rest of the method can still
        // reach the activity after this.target is null.
        DataListActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field the constructor assigned, in the same order, so the activity no
        // longer holds the views.
        target.btnBack = null;
        target.tvTitle = null;
        target.recylistFolderIndex = null;
        target.llTopIndexBar = null;
        target.tvEditDone = null;
        target.ivDone = null;
        target.tvEdtSelectedSize = null;
        target.tvEditSelectAll = null;
        target.tvEditReverseSelect = null;
        target.tvEditMove = null;
        target.tvEditDelete = null;
        target.llEditTopMenus = null;
        target.rlTopToolbar = null;
        target.tvUpload = null;
        target.tvCreate = null;
        target.llBottomMenus = null;
        target.tvEditDownload = null;
        target.rlBottomDownload = null;
        target.llBottomEditMenus = null;
        target.rlBottomToolbar = null;
        target.lrvTeam = null;
        target.rlUpload = null;
        target.tvReview = null;
        target.llMode = null;
        target.tvModeTitle = null;
        target.ivModeIcon = null;
        target.rlMode = null;
        target.rlSortParent = null;
        target.rlCreateFolder = null;
        target.rlEditMarker = null;
        target.tvSort = null;
        target.tvLook = null;
        target.tvEditMarker = null;
        target.tvSize = null;

        // Detaching each listener matters because the anonymous listeners hold the activity as
        // target. Otherwise a view outliving unbind would keep the activity reachable and could
        // still call onViewClicked. Each field is then nulled so this binding also lets go of the
        // views.
        view13f5.setOnClickListener(null);
        view13f5 = null;
        view13f4.setOnClickListener(null);
        view13f4 = null;
        viewba4.setOnClickListener(null);
        viewba4 = null;
        viewa80.setOnClickListener(null);
        viewa80 = null;
        view1331.setOnClickListener(null);
        view1331 = null;
        view4e.setOnClickListener(null);
        view4e = null;
        view7f090aa6.setOnClickListener(null);
        view7f090aa6 = null;
        view20c.setOnClickListener(null);
        view20c = null;
        view13c0.setOnClickListener(null);
        view13c0 = null;
        view8b5.setOnClickListener(null);
        view8b5 = null;
        view231d.setOnClickListener(null);
        view231d = null;
        view74e.setOnClickListener(null);
        view74e = null;
        view79e.setOnClickListener(null);
        view79e = null;
        view1693.setOnClickListener(null);
        view1693 = null;
    }
}
