/*
 * Immutable latitude and longitude pair that is Serializable. equals compares both values with
 * Double.compare, so NaN equals NaN and 0.0 differs from -0.0. hashCode mixes the raw bits of both
 * values, so equal points hash alike.
 */
package com.zaldalio.gpstoolbox.map;

import java.io.Serializable;

/**
 * A latitude and longitude in degrees, used by both map engines and the stored data.
 */
public class LatLng implements Serializable {

    public final double latitude;

    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(latitude) * 31 + Double.doubleToLongBits(longitude);
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
