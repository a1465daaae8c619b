/*
 * Turns accelerometer and magnetic field readings into azimuth, pitch and roll in degrees and
 * passes them to one callback. registerListener subscribes to both sensors at UI rate, and each
 * event overwrites the stored copy of its own sensor's values. Once both sensors have reported,
 * every later event of either one rebuilds the rotation matrix and notifies the listener. Events
 * that arrive before a listener is set are stored but not reported.
 */
package com.zaldalio.gpstoolbox.newest.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The phone's orientation from its accelerometer and magnetometer, in degrees.
 */
public class OrientationListener implements SensorEventListener {
    private final SensorManager sensorManager;
    /**
     * Last reading of each sensor, kept between events because each event carries only one
     * sensor's values.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Stays false until the first accelerometer event, so no matrix is built from the zero-filled
     * array.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private OnOrientationListener onOrientationListener;

    public interface OnOrientationListener {
        void onOrientationChanged(float azimuth, float pitch, float roll);
    }

    public OrientationListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        this.onOrientationListener = listener;
    }

    public void registerListener() {
        if (sensorManager == null) {
            return;
        }
        // A device without one of these sensors still registers the other, but then one flag stays
        // false and the callback never fires.
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        if (magnetic != null) {
            sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void unregisterListener() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        if (!hasGravity || !hasGeomagnetic || onOrientationListener == null) {
            return;
        }
        float[] r = new float[9];
        // getRotationMatrix returns false for unusable readings, such as in free fall, and that
        // event is skipped.
        if (SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) {
            float[] values = new float[3];
            SensorManager.getOrientation(r, values);
            // getOrientation gives radians, which are converted to degrees here: an azimuth of π/2
            // becomes 90.
            onOrientationListener.onOrientationChanged((float) Math.toDegrees(values[0]),
                    (float) Math.toDegrees(values[1]), (float) Math.toDegrees(values[2]));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
