/*
 * Carries a MapConstants.TraceStatus value plus two flags, isAddBrand and isAutoModel. The three
 * constructors set different subsets, any flag a constructor omits stays false, and all three
 * values stay changeable through setters.
 */
package com.zaldalio.gpstoolbox.newest.event;

import com.zaldalio.gpstoolbox.map.MapConstants;

public class TraceStatusEvent {

    private MapConstants.TraceStatus status;

    private boolean isAddBrand;

    private boolean isAutoModel;

    /**
     * isAutoModel is not set here, so it stays false until setAutoModel is called.
     */
    public TraceStatusEvent(MapConstants.TraceStatus status, boolean isAddBrand) {
        this.status = status;
        this.isAddBrand = isAddBrand;
    }

    public boolean isAutoModel() {
        return isAutoModel;
    }

    public void setAutoModel(boolean autoModel) {
        isAutoModel = autoModel;
    }

    /**
     * Setting isAddBrand to false matches its default, and isAutoModel is also left false.
     */
    public TraceStatusEvent(MapConstants.TraceStatus status) {
        this.status = status;
        this.isAddBrand = false;
    }


    public TraceStatusEvent(MapConstants.TraceStatus status, boolean isAddBrand, boolean isAutoModel) {
        this.status = status;
        this.isAddBrand = isAddBrand;
        this.isAutoModel = isAutoModel;
    }

    public MapConstants.TraceStatus getStatus() {
        return status;
    }

    public void setStatus(MapConstants.TraceStatus status) {
        this.status = status;
    }

    public boolean isAddBrand() {
        return isAddBrand;
    }

    public void setAddBrand(boolean addBrand) {
        isAddBrand = addBrand;
    }
}
