/*
 * Computes a compass bearing from accelerometer and magnetometer readings. One lazily created
 * instance registers mMtSensorEventListener with OrientalSensorManager in onStart, and the
 * listener keeps the latest copy of each sensor's values. getCurrentBearing turns those values
 * into a rotation matrix and an orientation, then converts the azimuth from radians to degrees in
 * the range 0 to 360. Until both sensors have reported at least once, no orientation is computed.
 */
package com.sankuai.meituan.location.core.provider;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.sensor.OrientalSensorManager;

public class BearingProvider {
    //region 单例模式
    public static BearingProvider INSTANCE = null;
    public static final String TAG = "GearsHeadingForceAppender ";

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized BearingProvider getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new BearingProvider();
        }
        return INSTANCE;
    }
    //endregion

    public boolean isStarted = false;

    private void onStop() {
        try {
            // Exceptions from unregistering are reported rather than propagated, unless
            // ExceptionConfig marks their type to be rethrown.
            OrientalSensorManager.getInstance().unregisterSensorEventListener(mMtSensorEventListener);
        } catch (Throwable throwable) {
            LocateLog.reportException(getClass().getName(), throwable);
        }
    }

    private void onStart() {
        try {
            OrientalSensorManager.getInstance().registerSensorEventListener(mMtSensorEventListener);
        } catch (Throwable throwable) {
            LocateLog.reportException(getClass().getName(), throwable);
        }
    }

    // 获取当前方向
    private float getCurrentBearing() {
        // The result of calculateMatrix is ignored: on failure orientationVals keeps its last
        // values, so the previous bearing is returned, or 0 before any success.
        calculateMatrix();
        if (null == orientationVals) { return 0; }
        return convertHeading2Bearing(toAngle(orientationVals[0]));
    }

    /**
     * Sixteen elements hold the 4x4 form that SensorManager.getRotationMatrix accepts;
     * orientationVals receives azimuth, pitch and roll in radians.
     */
    public float[] rotationMatrix = new float[16];
    public float[] orientationVals = new float[3];
    /**
     * Both stay null until the first event of each sensor type arrives.
     */
    public float[] accelVals;
    public float[] magVals;

    private boolean calculateMatrix() {
        if (null == accelVals) { return false; }
        if (null == magVals) { return false; }

        try {
            // The inclination matrix is not requested, hence null; a false result leaves
            // orientationVals unchanged.
            boolean rm = SensorManager.getRotationMatrix(rotationMatrix, null, accelVals, magVals);
            if (!rm) { return false; }
            SensorManager.getOrientation(rotationMatrix, orientationVals);
        }catch (Exception e){
            LocateLog.reportException(getClass().getName(), e);
            return false;
        }
        return true;
    }


    public OrientalSensorManager.MtSensorEventListener mMtSensorEventListener = new OrientalSensorManager.MtSensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (null == event) {
                return;
            }
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Cloned so that later changes to the event's array cannot alter the stored
                // reading.
                accelVals = event.values.clone();
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magVals = event.values.clone();
            }
        }

        @Override
        public int getState() {
            return 17;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Maps azimuth degrees in -180..180 onto 0..360; for example, -90 becomes 270 while 45 stays
     * 45.
     */
    public static float convertHeading2Bearing(float heading) {
        if (heading < 0) {
            return heading + 360;
        }
        return heading;
    }

    /**
     * Example: π/2 radians gives 90 degrees, with the double result narrowed to float.
     */
    public static float toAngle(float radian) {
        return (float) (180f * radian / Math.PI);
    }
}
