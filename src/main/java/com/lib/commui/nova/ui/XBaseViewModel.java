package com.lib.commui.nova.ui;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel that receives the page parameter of its screen through initData.
 */
public class XBaseViewModel<ParamType> extends ViewModel {

    protected final String TAG = getClass().getSimpleName();

    public ParamType mArgData;

    public void initData(ParamType data) {
        this.mArgData = data;
    }

    public ParamType getArgData() {
        return mArgData;
    }
}
