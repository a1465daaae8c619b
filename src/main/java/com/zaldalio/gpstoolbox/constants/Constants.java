package com.zaldalio.gpstoolbox.constants;

/**
 * Values shared by the app's screens and services.
 */
public class Constants {

    /**
     * Factor of the forestry stock estimate: area = height × diameter × this factor.
     */
    public static final double FORESTRY_AREA_PARM = 0.7854;

    /**
     * AMap weather REST address; the caller appends the city adcode.
     */
    public static final String GAODE_TIANQI_API = "https://restapi.amap.com/v3/weather/weatherInfo?extensions=base&city=";

    /**
     * Shortest time between two stored team track fixes, in milliseconds.
     */
    public static final long LOCUS_INTERVAL_TIME = 10 * 1000;
}
