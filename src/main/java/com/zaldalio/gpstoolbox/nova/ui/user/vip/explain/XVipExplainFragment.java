/*
 * Shows the VIP explanation screen from its layout resource alone. Every data, observer and result
 * hook inherited from PageFragment has an empty body here.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.vip.explain;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

/**
 * Vip Explain
 * Fragment class
 */
public class XVipExplainFragment extends PageFragment<Object, Object, Object> {
    private static final String TAG = "XVipExplainFragment";

    @Override
    public void onDependencyInject() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_vip_explain;
    }

    @Override
    protected void onShowErrorView(String msg) {

    }

    @Override
    protected void onShowSuccessView(Resource<Object> response) {

    }

    @Override
    public void onInitData() {

    }

    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        // Returns null for the view model, and no hook in this class reads one.
        return null;
    }

    @Override
    public void onObserve() {

    }
}
