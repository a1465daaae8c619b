/*
 * Binding class that looks up the fragment's six views in the inflated layout, assigns them to its
 * fields and routes clicks on the device row, send and confirm views to its onClick. It keeps each
 * clickable view so that unbind can remove their listeners before clearing every field. Unbind may
 * run only once.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.svip.master;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.lib.commui.nova.widget.TitleView;

public class SetMainDeviceFragment_ViewBinding implements Unbinder {
    private SetMainDeviceFragment target;

    /**
     * Held apart from the fragment fields so the listeners can still be removed after those fields
     * have been nulled.
     */
    private View lcSelectDeviceView;
    private View tvSendView;
    private View tvConfirmView;

    public SetMainDeviceFragment_ViewBinding(final SetMainDeviceFragment target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        // Looked up as a plain View first and then cast, so the same reference serves both the
        // typed field and the click listener.
        View
                view = Utils.findRequiredView(source, R.id.lc_select_device, "field 'lcSelectDevice' and method 'onClick'");
        target.lcSelectDevice = Utils.castView(view, R.id.lc_select_device, "field 'lcSelectDevice'", LabelContentView.class);
        lcSelectDeviceView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap
        // does not reach onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The local view is reused for each clickable lookup; it has already been stored in the
        // field and given its listener before it is overwritten.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetMainDeviceFragment target = this.target;
        // The target is cleared first, so a second unbind throws rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.lcSelectDevice = null;
        target.tvCode = null;
        target.etCode = null;
        target.tvSend = null;
        target.tvConfirm = null;

        // Listeners are removed from the saved views, which are released afterwards; the fragment
        // fields are already null at this point.
        lcSelectDeviceView.setOnClickListener(null);
        lcSelectDeviceView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
