/*
 * Wires the fragment to its layout in the Butter Knife style. The constructor looks up each
 * required view in source, casts it and assigns the matching fragment field. Five of these views
 * also get debouncing listeners that forward clicks to target.onClick. unbind clears all fields
 * and listeners, and a second call throws IllegalStateException.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class FarmerCheckFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which sets it to null to mark the bindings as cleared.
     */
    private FarmerCheckFragment target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View tvSelectNameClickView;
    private View ivAddClickView;
    private View btnSaveClickView;
    private View btnPhotoClickView;
    private View btnBrowserClickView;

    /**
     * Each findRequired call fails with an exception naming its description text when the id is
     * absent from source, so the layout must contain every one of these views.
     */
    public FarmerCheckFragment_ViewBinding(final FarmerCheckFragment target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        View view;
        // The view is found untyped first so the same instance can be cast into the field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_select_name, "field 'tvSelectName' and method 'onClick'");
        target.tvSelectName = Utils.castView(view, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
        tvSelectNameClickView = view;
        // Butter Knife's debouncing listener ignores further clicks until the current one has been
        // handled on the main thread, which stops double taps from, for example, saving twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etCredit = Utils.findRequiredViewAsType(source, R.id.et_credit, "field 'etCredit'", EditText.class);
        target.etTerm = Utils.findRequiredViewAsType(source, R.id.et_term, "field 'etTerm'", EditText.class);
        target.etBalance = Utils.findRequiredViewAsType(source, R.id.et_balance, "field 'etBalance'", EditText.class);
        target.etOverdue = Utils.findRequiredViewAsType(source, R.id.et_overdue, "field 'etOverdue'", EditText.class);
        target.etInterest = Utils.findRequiredViewAsType(source, R.id.et_interest, "field 'etInterest'", EditText.class);
        target.etMortgage = Utils.findRequiredViewAsType(source, R.id.et_mortgage, "field 'etMortgage'", EditText.class);
        target.etMortgageMen = Utils.findRequiredViewAsType(source, R.id.et_mortgage_men, "field 'etMortgageMen'", EditText.class);
        target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
        target.etGuaranteeDetail = Utils.findRequiredViewAsType(source, R.id.et_guarantee_detail, "field 'etGuaranteeDetail'", EditText.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        btnSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPhoto, "field 'btnPhoto' and method 'onClick'");
        target.btnPhoto = Utils.castView(view, R.id.btnPhoto, "field 'btnPhoto'", Button.class);
        btnPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBrowser, "field 'btnBrowser' and method 'onClick'");
        target.btnBrowser = Utils.castView(view, R.id.btnBrowser, "field 'btnBrowser'", Button.class);
        btnBrowserClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layButtom = Utils.findRequiredViewAsType(source, R.id.layButtom, "field 'layButtom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FarmerCheckFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later call hits the guard above.
        this.target = null;

        target.titleView = null;
        target.etName = null;
        target.tvSelectName = null;
        target.etCredit = null;
        target.etTerm = null;
        target.etBalance = null;
        target.etOverdue = null;
        target.etInterest = null;
        target.etMortgage = null;
        target.etMortgageMen = null;
        target.etPurpose = null;
        target.etDetail = null;
        target.etGuaranteeDetail = null;
        target.rvPhoto = null;
        target.ivAdd = null;
        target.btnSave = null;
        target.btnPhoto = null;
        target.btnBrowser = null;
        target.layButtom = null;

        // Removing the listeners drops the references the anonymous listeners hold to target, so
        // the views no longer keep the fragment reachable.
        tvSelectNameClickView.setOnClickListener(null);
        tvSelectNameClickView = null;
        ivAddClickView.setOnClickListener(null);
        ivAddClickView = null;
        btnSaveClickView.setOnClickListener(null);
        btnSaveClickView = null;
        btnPhotoClickView.setOnClickListener(null);
        btnPhotoClickView = null;
        btnBrowserClickView.setOnClickListener(null);
        btnBrowserClickView = null;
    }
}
