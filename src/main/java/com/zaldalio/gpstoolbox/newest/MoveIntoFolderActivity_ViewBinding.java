/*
 * Binds the views of a MoveIntoFolderActivity layout to that activity's fields, wires three of
 * them to its onViewClicked handler, and undoes all of this on unbind. The one-argument
 * constructor uses the window's decor view as the search root and hands off to the two-argument
 * constructor, which looks up each id, casts the view and stores it on the target. The three
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. The view fields may be used only between construction and unbind, and unbind works
 * once; a second call throws.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class MoveIntoFolderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value means the bindings were already cleared.
     */
    private MoveIntoFolderActivity target;

    /**
     * Each of these three fields keeps one clickable view so unbind can remove its listener after
     * the target's own field is nulled.
     */
    private View view7f090527;

    private View view7f09014f;

    private View view7f090127;

    public MoveIntoFolderActivity_ViewBinding(MoveIntoFolderActivity target) {
        // Searches the whole window, so the activity's content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MoveIntoFolderActivity_ViewBinding(final MoveIntoFolderActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the quoted field when the id is
        // absent or the view is not of the given type.
        target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
        target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
        // Looked up as a plain View first so the same reference can be cast for the field and also
        // kept in view7f090527.
        view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
        target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
        view7f090527 = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap calls onViewClicked once; all three views share that handler, which must tell them
        // apart by p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
        target.layoutStatusBarRightMenuIv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
        target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
        // No type is requested here, so the field receives the view as a plain View.
        target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
        // Same find, cast, keep and listen pattern as the back view, here for the paste button.
        view = Utils.findRequiredView(source, R.id.btn_paste, "field 'btnPaste' and method 'onViewClicked'");
        target.btnPaste = Utils.castView(view, R.id.btn_paste, "field 'btnPaste'", Button.class);
        view7f09014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
        target.recyCloudDatas = Utils.findRequiredViewAsType(source, R.id.recy_cloud_datas, "field 'recyCloudDatas'", RecyclerView.class);
        target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
        target.recylistFolderIndex = Utils.findRequiredViewAsType(source, R.id.recylist_folder_index, "field 'recylistFolderIndex'", RecyclerView.class);
        target.llTopIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_top_index_bar, "field 'llTopIndexBar'", LinearLayout.class);
        target.rlTopToolbar = Utils.findRequiredViewAsType(source, R.id.rl_top_toolbar, "field 'rlTopToolbar'", RelativeLayout.class);
        // Same pattern again for the create button, kept in view7f090127.
        view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
        target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
        view7f090127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        MoveIntoFolderActivity target = this.target;
        // Guards against a second unbind, which would otherwise clear an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTopGuideline = null;
        target.layoutStatusBarTitle = null;
        target.layoutStatusBarBack = null;
        target.layoutStatusBarRightMenuTv = null;
        target.layoutStatusBarRightMenuIv = null;
        target.layoutStatusBarRoot = null;
        target.layoutStatusBarBottomLine = null;
        target.btnPaste = null;
        target.llBottomBar = null;
        target.recyCloudDatas = null;
        target.ivUp = null;
        target.recylistFolderIndex = null;
        target.llTopIndexBar = null;
        target.rlTopToolbar = null;
        target.btnCreate = null;

        // Removing the listeners drops the references they hold to the activity, so the views no
        // longer keep it reachable.
        view7f090527.setOnClickListener(null);
        view7f090527 = null;
        view7f09014f.setOnClickListener(null);
        view7f09014f = null;
        view7f090127.setOnClickListener(null);
        view7f090127 = null;

    }
}
