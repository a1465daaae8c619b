/*
 * Connects MeFragment's annotated fields and its click handler to an inflated view tree. The
 * constructor looks up each id under source and casts the view into the matching field of target.
 * For the clickable ids it also keeps the view in a field here and attaches a debouncing listener
 * that forwards the tapped view to target.onViewClicked. unbind reverses this: it nulls the fields
 * of target, detaches every listener and drops its own references, and it may run only once.
 * ButterKnife.bind in MeFragment.onCreateView finds this class by the _ViewBinding suffix on the
 * class name.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null here is how a second unbind call is detected.
     */
    private MeFragment target;

    /**
     * Each view that got a click listener is kept so unbind can detach it. The anonymous listeners
     * each capture target, so leaving them attached would keep the fragment reachable from those
     * views.
     */
    private View mineClickView;
    private View customClickView;
    private View backupClickView;
    private View settingClickView;
    private View noticeClickView;
    private View recyclClickView;
    private View goLoginClickView;
    private View logoutClickView;
    private View webClickView;
    private View invoiceClickView;

    /**
     * source must be the root returned by inflate. Every lookup is required, so an id missing from
     * the layout, or one bound to a view of another type, throws IllegalStateException with the
     * quoted description. The fields assigned before that point stay set.
     */
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // Uses findRequiredView and then castView, not findRequiredViewAsType, because the raw
        // View is also needed to attach the listener and to keep in mineClickView.
        view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onViewClicked'");
        target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
        mineClickView = view;
        // DebouncingOnClickListener ignores a click that arrives before the reset posted after the
        // previous click has run. Its flag is static and shared by all such listeners, so two
        // quick taps on different rows still open only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view itself, so onViewClicked can tell the rows apart by
                // getId.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tvCustom' and method 'onViewClicked'");
        target.tvCustom = Utils.castView(view, R.id.tv_custom, "field 'tvCustom'", TextView.class);
        customClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_backup, "field 'tvBackup' and method 'onViewClicked'");
        target.tvBackup = Utils.castView(view, R.id.tv_backup, "field 'tvBackup'", TextView.class);
        backupClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        settingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
        target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        noticeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recycl, "field 'tvRecycl' and method 'onViewClicked'");
        target.tvRecycl = Utils.castView(view, R.id.tv_recycl, "field 'tvRecycl'", TextView.class);
        recyclClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handler, so they need no listener or saved reference and the
        // typed lookup is enough.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
        target.ivHeadText = Utils.findRequiredViewAsType(source, R.id.iv_head_text, "field 'ivHeadText'", CircleTextImage.class);
        target.clItemHead = Utils.findRequiredViewAsType(source, R.id.cl_item_head, "field 'clItemHead'", ConstraintLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIsActive = Utils.findRequiredViewAsType(source, R.id.tv_is_active, "field 'tvIsActive'", TextView.class);
        target.tvVipLable = Utils.findRequiredViewAsType(source, R.id.tv_vip_lable, "field 'tvVipLable'", TextView.class);
        target.tvNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_name_desc, "field 'tvNameDesc'", TextView.class);
        target.tvVipUsed = Utils.findRequiredViewAsType(source, R.id.tv_vip_used, "field 'tvVipUsed'", TextView.class);
        target.tvVipLast = Utils.findRequiredViewAsType(source, R.id.tv_vip_last, "field 'tvVipLast'", TextView.class);
        target.clLoginedBar = Utils.findRequiredViewAsType(source, R.id.cl_logined_bar, "field 'clLoginedBar'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onViewClicked'");
        target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
        goLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clNoLoginedBar = Utils.findRequiredViewAsType(source, R.id.cl_no_logined_bar, "field 'clNoLoginedBar'", ConstraintLayout.class);
        target.clTopBar = Utils.findRequiredViewAsType(source, R.id.cl_top_bar, "field 'clTopBar'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
        logoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_web has no field in MeFragment, so only the listener is wired and the description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.tv_web, "method 'onViewClicked'");
        webClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invoice, "method 'onViewClicked'");
        invoiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice. Reading
        // target into a local first lets the fields below still be cleared after this.target is
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding the old view tree. Any code in
        // MeFragment that touches these fields after unbind gets null.
        target.tvMine = null;
        target.tvCustom = null;
        target.tvBackup = null;
        target.tvSetting = null;
        target.tvNotice = null;
        target.tvRecycl = null;
        target.ivHead = null;
        target.ivHeadText = null;
        target.clItemHead = null;
        target.tvName = null;
        target.tvIsActive = null;
        target.tvVipLable = null;
        target.tvNameDesc = null;
        target.tvVipUsed = null;
        target.tvVipLast = null;
        target.clLoginedBar = null;
        target.tvGoLogin = null;
        target.clNoLoginedBar = null;
        target.clTopBar = null;
        target.btnLogout = null;

        // Detaching uses the saved views rather than the fields, because the fields of target were
        // just nulled, and tv_web and tv_invoice never had fields.
        mineClickView.setOnClickListener(null);
        mineClickView = null;
        customClickView.setOnClickListener(null);
        customClickView = null;
        backupClickView.setOnClickListener(null);
        backupClickView = null;
        settingClickView.setOnClickListener(null);
        settingClickView = null;
        noticeClickView.setOnClickListener(null);
        noticeClickView = null;
        recyclClickView.setOnClickListener(null);
        recyclClickView = null;
        goLoginClickView.setOnClickListener(null);
        goLoginClickView = null;
        logoutClickView.setOnClickListener(null);
        logoutClickView = null;
        webClickView.setOnClickListener(null);
        webClickView = null;
        invoiceClickView.setOnClickListener(null);
        invoiceClickView = null;
    }
}
