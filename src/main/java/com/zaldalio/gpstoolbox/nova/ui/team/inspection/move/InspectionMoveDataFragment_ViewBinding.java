/*
 * Connects InspectionMoveDataFragment's annotated fields to the views in its layout and sends
 * clicks on the paste button to the fragment's onClick. The constructor fills every field from the
 * given root view, and unbind reverses this. It keeps its own reference to the button so the click
 * listener can be removed later.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.move;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class InspectionMoveDataFragment_ViewBinding implements Unbinder {
    private InspectionMoveDataFragment target;

    private View btnPasteView;

    public InspectionMoveDataFragment_ViewBinding(final InspectionMoveDataFragment target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.recylistFolderIndex = Utils.findRequiredViewAsType(source, R.id.recylist_folder_index, "field 'recylistFolderIndex'", RecyclerView.class);
        target.rlTopToolbar = Utils.findRequiredViewAsType(source, R.id.rl_top_toolbar, "field 'rlTopToolbar'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_paste, "field 'btnPaste' and method 'onClick'");
        target.btnPaste = Utils.castView(view, R.id.btn_paste, "field 'btnPaste'", Button.class);
        btnPasteView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that follows another one too
        // closely, which prevents a double tap from sending two move requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
        target.recyCloudDatas = Utils.findRequiredViewAsType(source, R.id.recy_cloud_datas, "field 'recyCloudDatas'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InspectionMoveDataFragment target = this.target;
        // Unbinding a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.recylistFolderIndex = null;
        target.rlTopToolbar = null;
        target.btnPaste = null;
        target.llBottomBar = null;
        target.recyCloudDatas = null;

        // The listener is removed from the button reference kept here, because the fragment's
        // btnPaste field was already set to null just above.
        btnPasteView.setOnClickListener(null);
        btnPasteView = null;

    }
}
