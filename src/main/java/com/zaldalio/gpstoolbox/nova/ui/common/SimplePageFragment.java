/*
 * Fills in PageFragment with empty render callbacks, a null view model and an empty dependency
 * hook. It skips the inherited observe and init steps unless a flag turns them on.
 */
package com.zaldalio.gpstoolbox.nova.ui.common;

import com.lib.commui.nova.network.vo.Resource;

public abstract class SimplePageFragment<RequestType, ResponseType, ParamType> extends PageFragment<RequestType, ResponseType, ParamType> {


    @Override
    protected void onShowSuccessView(Resource<ResponseType> resp) {

    }

    @Override
    protected void onShowErrorView(String message) {

    }

    /**
     * A null view model here would make PageFragment's onObserve or onInitData throw, so a
     * subclass that enables either step must override this.
     */
    protected PageViewModel<RequestType, ResponseType, ParamType> getViewModel() {
        return null;
    }

    @Override
    public void onObserve() {
        if (useOnObserveSuper()) {
            super.onObserve();
        }
    }

    @Override
    public void onInitData() {
        if(useOnInitDataSuper()){
            super.onInitData();
        }
    }

    private boolean useOnInitDataSuper() {
        return false;
    }

    /**
     * Override to return true to use PageFragment's response observer.
     */
    public boolean useOnObserveSuper() {
        return false;
    }

    @Override
    public void onDependencyInject() {

    }
}
