/*
 * Supplies the page view model's data request for a reservation: the request parameters it
 * receives are handed to the repository, whose reply arrives as LiveData of Resource.
 */
package com.zaldalio.gpstoolbox.newest.net.viewmodel;

import androidx.lifecycle.LiveData;

import com.zaldalio.gpstoolbox.newest.net.req.ReservationApparatusReq;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;

public class ReservationApparatusViewModel extends PageViewModel<ReservationApparatusReq, Object, Object> {

    @Override
    public LiveData<Resource<Object>> onRequestDataService(ReservationApparatusReq requestParams) {
        // The parameters are passed through unchanged to the repository call.
        return mAppRepository.requessReservationApparatus(requestParams);
    }

    @Override
    protected ReservationApparatusReq onGetRequestParams() {
        return null;
    }
}
