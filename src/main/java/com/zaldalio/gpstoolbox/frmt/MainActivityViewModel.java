/*
 * Exposes one MutableLiveData of String, created with no value, which callers both observe and set
 * through the same getter.
 */
package com.zaldalio.gpstoolbox.frmt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MainActivityViewModel extends ViewModel {
    private MutableLiveData<String> showedFragmentClassName=new MutableLiveData<>();

    public MutableLiveData<String> getShowedFragmentClassName() {
        return showedFragmentClassName;
    }


}
