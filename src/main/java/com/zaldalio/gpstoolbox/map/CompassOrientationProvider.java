/*
 * Supplies compass headings in degrees from Android sensors to an osmdroid orientation consumer.
 * Starting prefers the rotation-vector sensor and falls back to accelerometer plus magnetometer.
 * onSensorChanged turns readings into an azimuth in [0, 360) and pushes it to the consumer while
 * one is set. The isUsedVector flag set at start decides which branch each event takes; stopping
 * unregisters every sensor and drops the consumer.
 */
package com.zaldalio.gpstoolbox.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.osmdroid.views.overlay.compass.IOrientationConsumer;
import org.osmdroid.views.overlay.compass.IOrientationProvider;

public class CompassOrientationProvider implements SensorEventListener, IOrientationProvider {

    /**
     * Scratch arrays reused on every event. rotationMatrix holds the 3x3 matrix, and values
     * receives azimuth, pitch and roll in radians from getOrientation.
     */
    private final float[] values = new float[3];
    private final float[] rotationMatrix = new float[9];
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];
    private SensorManager mSensorManager;
    private IOrientationConsumer mOrientationConsumer;
    private float mAzimuth;
    private int iMagCount;
    private boolean isUsedVector;

    public CompassOrientationProvider(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public boolean startOrientationProvider(IOrientationConsumer orientationConsumer) {
        mOrientationConsumer = orientationConsumer;
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if(sensor != null){
            isUsedVector = mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        } else {
            Sensor sensorgy = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor sensormg = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

            boolean b_gy = false;
            boolean b_mg = false;
            if (sensorgy != null) {
                b_gy = mSensorManager.registerListener(this, sensorgy, SensorManager.SENSOR_DELAY_UI);
                b_mg = mSensorManager.registerListener(this, sensormg, SensorManager.SENSOR_DELAY_UI);
            }
            return b_gy && b_mg;
        }
        return isUsedVector;
    }

    @Override
    public void stopOrientationProvider() {
        mOrientationConsumer = null;
        mSensorManager.unregisterListener(this);
    }

    @Override
    public float getLastKnownOrientation() {
        return mAzimuth;
    }

    @Override
    public void destroy() {
        stopOrientationProvider();
        mOrientationConsumer = null;
        mSensorManager = null;
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {

    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        if (isUsedVector) {
            if (event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
                return;
            }
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            SensorManager.getOrientation(rotationMatrix, values);
            float azimuth = (float) Math.toDegrees(values[0]); // orientation
            // Negative azimuths wrap into range, e.g. -90 degrees becomes 270.
            if (azimuth < 0.0f) {
                azimuth += 360.0f;
            }
            if (mOrientationConsumer != null) {
                mOrientationConsumer.onOrientationChanged(azimuth, this);
            }
        } else {
            // Headings are emitted only on accelerometer events, using the latest stored magnetic
            // reading. Magnetic events just store their values, and output appears only when
            // getRotationMatrix reports success.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                gravity = event.values;
                if (gravity != null && geomagnetic != null) {
                    // Receives the inclination matrix, which is not read afterwards.
                    float rotate[] = new float[9];
                    boolean b = SensorManager.getRotationMatrix(rotationMatrix, rotate, gravity, geomagnetic);
                    if (b) {
                        SensorManager.getOrientation(rotationMatrix, values);
                        mAzimuth = (float) Math.toDegrees(values[0]); // orientation
                        if (mAzimuth < 0.0f) {
                            mAzimuth += 360.0f;
                        }
                        if (mOrientationConsumer != null) {
                            mOrientationConsumer.onOrientationChanged(mAzimuth, this);
                        }
                    }
                }
            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic = event.values;
            }
        }
    }
}
