/*
 * Connects CameraProjectActivity's annotated fields to views found under a root view and routes
 * clicks on the back and capture views to onViewClicked. The constructor does every lookup and
 * listener assignment in one pass. unbind reverses it, nulling the fields and detaching the two
 * listeners, and may be called only once.
 */
package com.zaldalio.gpstoolbox.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class CameraProjectActivity_ViewBinding implements Unbinder {
    private CameraProjectActivity target;

    private View layoutStatusBarBackView;
    private View btnCaptureView;

    /**
     * Uses the window's decor view as the root, so the content view must already be set when this
     * runs.
     */
    public CameraProjectActivity_ViewBinding(CameraProjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CameraProjectActivity_ViewBinding(final CameraProjectActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or has the wrong type, using the quoted
        // description in the message.
        target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
        target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
        target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
        // Kept only so that unbind can detach this listener later.
        layoutStatusBarBackView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
        target.layoutStatusBarRightMenuIv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
        target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
        // Bound without a cast because the field is declared as a plain View.
        target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
        // The capture button is wired the same way as back, and onViewClicked tells the two apart
        // by view id.
        view = Utils.findRequiredView(source, R.id.btn_capture, "field 'btnCapture' and method 'onViewClicked'");
        target.btnCapture = Utils.castView(view, R.id.btn_capture, "field 'btnCapture'", RelativeLayout.class);
        btnCaptureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcylPhotos = Utils.findRequiredViewAsType(source, R.id.rcyl_photos, "field 'rcylPhotos'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CameraProjectActivity target = this.target;
        // A second unbind fails here, before any field is touched, because target was nulled on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTopGuideline = null;
        target.layoutStatusBarTitle = null;
        target.layoutStatusBarBack = null;
        target.layoutStatusBarRightMenuTv = null;
        target.layoutStatusBarRightMenuIv = null;
        target.layoutStatusBarRoot = null;
        target.layoutStatusBarBottomLine = null;
        target.imageView2 = null;
        target.btnCapture = null;
        target.rcylPhotos = null;

        // Listeners are cleared from the stored views rather than from target's fields, since
        // those fields are already null at this point.
        layoutStatusBarBackView.setOnClickListener(null);
        layoutStatusBarBackView = null;
        btnCaptureView.setOnClickListener(null);
        btnCaptureView = null;
    }
}
