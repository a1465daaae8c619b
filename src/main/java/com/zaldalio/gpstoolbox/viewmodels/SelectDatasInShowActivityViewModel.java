/*
 * Shares the class name of the fragment currently shown through LiveData held by a ViewModel that
 * outlives configuration changes.
 */
package com.zaldalio.gpstoolbox.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SelectDatasInShowActivityViewModel extends ViewModel {

    private MutableLiveData<String> showedFragmentClassName = new MutableLiveData<>();

    public MutableLiveData<String> getShowedFragmentClassName(){
        return showedFragmentClassName;
    }
}
