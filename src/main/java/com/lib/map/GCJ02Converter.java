/*
 * Process-wide singleton that converts coordinates between WGS-84 and GCJ-02 with GpsUtils. An
 * optional ConverterProxy can take over the WGS-to-GCJ direction.
 */
package com.lib.map;

import com.lib.map.utils.GpsUtils;

public class GCJ02Converter {

    private static GCJ02Converter instance;
    public static final Object LOCK = new Object();

    public void setConverterProxy(ConverterProxy converterProxy) {
        this.converterProxy = converterProxy;
    }

    private ConverterProxy converterProxy;

    private GCJ02Converter() {
    }

    /**
     * Creates the instance lazily and checks again under LOCK, so concurrent first calls build
     * only one instance.
     */
    public static GCJ02Converter getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new GCJ02Converter();
                }
            }
        }
        return instance;
    }

    /**
     * Uses the proxy when one is set. gcj2wgs below always goes through GpsUtils, whether or not a
     * proxy is set.
     */
    public double[] wgs2gcj(double lat, double lon) {
        if (converterProxy != null) {
            return converterProxy.wgs2gcj(lat, lon);
        }
        return GpsUtils.wgs84togcj02(lat, lon);
    }

    public double[] gcj2wgs(double lat, double lon) {
        return GpsUtils.gcj02towgs84(lat, lon);
    }

    public interface ConverterProxy {
        double[] wgs2gcj(double lat, double lon);
    }

}
