/*
 * Binding class that copies the fragment's title view and six lists from an inflated layout into
 * its fields, then clears them again on unbind; it keeps the fragment only so that unbind can
 * reach it.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.svip.explain;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class VipInterestsExplainFragment_ViewBinding implements Unbinder {
    private VipInterestsExplainFragment target;

    public VipInterestsExplainFragment_ViewBinding(VipInterestsExplainFragment target, View source) {
        this.target = target;

        // Each lookup is required: an absent id or a view of the wrong type throws, naming the
        // field in the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.rvFunVip = Utils.findRequiredViewAsType(source, R.id.rv_fun_vip, "field 'rvFunVip'", RecyclerView.class);
        target.rvFunSvip = Utils.findRequiredViewAsType(source, R.id.rv_fun_svip, "field 'rvFunSvip'", RecyclerView.class);
        target.rvFunGvip = Utils.findRequiredViewAsType(source, R.id.rv_fun_gvip, "field 'rvFunGvip'", RecyclerView.class);
        target.rvTraitVip = Utils.findRequiredViewAsType(source, R.id.rv_trait_vip, "field 'rvTraitVip'", RecyclerView.class);
        target.rvTraitSvip = Utils.findRequiredViewAsType(source, R.id.rv_trait_svip, "field 'rvTraitSvip'", RecyclerView.class);
        target.rvTraitGvip = Utils.findRequiredViewAsType(source, R.id.rv_trait_gvip, "field 'rvTraitGvip'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VipInterestsExplainFragment target = this.target;
        // A second unbind throws instead of passing silently, because the first call already
        // cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without holding on to them.
        target.titleView = null;
        target.rvFunVip = null;
        target.rvFunSvip = null;
        target.rvFunGvip = null;
        target.rvTraitVip = null;
        target.rvTraitSvip = null;
        target.rvTraitGvip = null;
    }
}
