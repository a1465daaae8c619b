/*
 * Holds two pieces of screen state in a ViewModel so that they survive configuration changes: the
 * class name of the fragment being shown, and the processed point list.
 */
package com.zaldalio.gpstoolbox.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zaldalio.gpstoolbox.db_new.VnetPoint;

import java.util.List;

public class ElectircPowerListViewModel extends ViewModel {

    private MutableLiveData<String> showedFragmentClassName = new MutableLiveData<>();
    private MutableLiveData<List<VnetPoint>> mVknets = new MutableLiveData<>();

    public MutableLiveData<String> getShowedFragmentClassName() {
        return showedFragmentClassName;
    }

    //保存处理好的V字网点列表, 供电力电量显示
    public MutableLiveData<List<VnetPoint>> getVknets(){
        return mVknets;
    }
}
