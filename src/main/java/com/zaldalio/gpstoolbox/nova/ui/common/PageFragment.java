/*
 * Base fragment for a page that loads one response through a PageViewModel and shows it.
 * onInitData passes the fragment's argument data to the view model. onObserve listens for response
 * resources and, on ERROR or SUCCESS, dismisses the loading view before calling the matching
 * abstract callback. Subclasses supply the view model and both callbacks, and can opt in to a
 * DialogHelper.
 */
package com.zaldalio.gpstoolbox.nova.ui.common;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.XBaseFragment;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.XLog;

public abstract class PageFragment<RequestType, ResponseType, ParamType> extends XBaseFragment {
    public DialogHelper mDialog;

    @Override
    public void onObserve() {

        // The fragment is the lifecycle owner, so updates stop being delivered once it is
        // destroyed.
        getViewModel().responseDataLiveData.observe(this, new Observer<Resource<ResponseType>>() {
            @Override
            public void onChanged(Resource<ResponseType> resp) {
                XLog.d(TAG,"responseDataLiveData onChanged " + resp );

                // Statuses other than ERROR and SUCCESS match no case, so the loading view stays
                // up and neither callback runs.
                switch (resp.getStatus()) {
                    case ERROR: {
                        dismissLoadingView();
                        onShowErrorView(resp.getMessage());
                        break;
                    }
                    case SUCCESS: {
                        dismissLoadingView();
                        onShowSuccessView(resp);
                        break;
                    }

                }

            }
        });
    }

    @Override
    public void onInitData() {
        getViewModel().initData(getArgumentData());

    }

    protected abstract void onShowSuccessView(Resource<ResponseType> resp);

    protected abstract void onShowErrorView(String message);

    protected abstract PageViewModel<RequestType, ResponseType, ParamType> getViewModel();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Off by default; a subclass returns true from useBusinessDialog to get a dialog helper.
        if (useBusinessDialog()) {
            if (mDialog == null) {
                mDialog = new DialogHelper();
            }
            // This runs on every activity creation, so a kept helper is pointed again at the
            // current child fragment manager.
            mDialog.setFragmentManager(getChildFragmentManager());
        }
    }

    public boolean useBusinessDialog() {
        return false;
    }


    /**
     * True when the UserManager singleton reports no signed-in user.
     */
    public boolean isNotLogin() {
        return !UserManager.getInstance(Utils.getContext()).isSignIn();
    }

}
