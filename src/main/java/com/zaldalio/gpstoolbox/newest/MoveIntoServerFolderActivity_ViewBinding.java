/*
 * Looks up each view of the move-into-folder screen by resource id inside a given root view and
 * stores it in the matching field of the activity. It also attaches debounced click listeners to
 * the back image and to the paste and create buttons, and all three forward to the activity's
 * single onViewClicked. The binding keeps the activity and those three clicked views so that
 * unbind can later null every view field and detach the listeners. Binding happens once, in the
 * constructor. Unbind may be called only once, since a second call finds the target already
 * cleared and throws.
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

public class MoveIntoServerFolderActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the view fields can be cleared; null afterwards marks this binding as
     * spent.
     */
    private MoveIntoServerFolderActivity target;

    /**
     * The three views that received click listeners, kept only so unbind can remove those
     * listeners.
     */
    private View view7f090527;
    private View view7f09014f;
    private View view7f090127;

    /**
     * Uses the window's decor view as the search root, so every bound id must exist somewhere in
     * the activity's content view.
     */
    public MoveIntoServerFolderActivity_ViewBinding(MoveIntoServerFolderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing or the view has a different type, so a
     * layout change that drops or retypes a view fails here at bind time rather than later as a
     * null field.
     */
    public MoveIntoServerFolderActivity_ViewBinding(final MoveIntoServerFolderActivity target, View source) {
        this.target = target;

        target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
        target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
        // Fetched untyped first because this view has two roles: it is cast for the field and it
        // also receives the click listener.
        View view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
        target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
        view7f090527 = view;
        // The debouncing listener filters rapid repeated clicks, so a quick double tap does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
        target.layoutStatusBarRightMenuIv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
        target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
        // Stored as a plain View because no cast type is requested for this field.
        target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
        view = Utils.findRequiredView(source, R.id.btn_paste, "field 'btnPaste' and method 'onViewClicked'");
        target.btnPaste = Utils.castView(view, R.id.btn_paste, "field 'btnPaste'", Button.class);
        view7f09014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
        target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
        view7f090127 = view;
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
    }

    @Override
    public void unbind() {
        MoveIntoServerFolderActivity target = this.target;
        // The target is copied to a local and the field cleared before any work, so a repeat call
        // reliably hits this check.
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
        target.btnCreate = null;
        target.llBottomBar = null;
        target.recyCloudDatas = null;
        target.ivUp = null;
        target.recylistFolderIndex = null;
        target.llTopIndexBar = null;
        target.rlTopToolbar = null;

        // Removing the listeners drops the anonymous listeners' references to the activity, on top
        // of clearing the view fields.
        view7f090527.setOnClickListener(null);
        view7f090527 = null;
        view7f09014f.setOnClickListener(null);
        view7f09014f = null;
        view7f090127.setOnClickListener(null);
        view7f090127 = null;
    }
}
