/*
 * Watches the device light sensor and tells a CameraManager2 whether the scene is dark, using two
 * thresholds as a band. startListening stores the camera manager and registers for readings, and
 * each reading then reaches onSensorChanged. onSensorChanged calls onLightLevelChanged only when
 * the reading falls outside the band. stopListening unregisters and clears both the manager and
 * the sensor, but only if a sensor was found.
 */
package com.meituan.android.uitool.zxing;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.zxing.camera.CameraManager2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LightSensorController implements SensorEventListener {
    public static final float LOW_THRESHOLD = 45.0f;
    public static final float HIGH_THRESHOLD = 100.0f;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Readings at or below this count as dark; it starts at LOW_THRESHOLD, which is 45 lux.
     */
    public float lowThreshold;
    public float highThreshold;
    public final Context context;
    public CameraManager2 cameraManager;
    public Sensor lightSensor;

    static {
        Paladin.record(-5636876717109432786L);
    }

    public LightSensorController(Context context) {
        this.lowThreshold = LOW_THRESHOLD;
        this.highThreshold = HIGH_THRESHOLD;
        this.context = context;
    }

    /**
     * On a device without a light sensor nothing is registered, so no readings arrive and the
     * manager is never notified.
     */
    private void startListening(CameraManager2 cameraManager) {
        final Object[] args = {cameraManager};
        final ChangeQuickRedirect changeQuickRedirect = LightSensorController.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7774eb06adda26707f1e18e1d281904e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7774eb06adda26707f1e18e1d281904e");
        } else {
            this.cameraManager = cameraManager;
            final SensorManager sensorManager = (SensorManager) this.context.getSystemService("sensor");
            // 5 = Sensor.TYPE_LIGHT, 3 = SensorManager.SENSOR_DELAY_NORMAL
            this.lightSensor = sensorManager.getDefaultSensor(5);
            if (this.lightSensor != null) {
                sensorManager.registerListener(this, this.lightSensor, 3);
            }
        }
    }

    private void stopListening() {
        if (this.lightSensor != null) {
            ((SensorManager) this.context.getSystemService("sensor")).unregisterListener(this);
            this.cameraManager = null;
            this.lightSensor = null;
        }
    }

    @Override
    public final void onSensorChanged(final SensorEvent sensorEvent) {
        // Only the first value is read, which for a light sensor is the ambient level in lux.
        final float lux = sensorEvent.values[0];
        // This is null after stopListening, so any late readings are dropped.
        if (this.cameraManager != null) {
            // Values strictly between the thresholds trigger no call, so the last reported state
            // holds: 30 lux reports dark, 60 reports nothing, and 120 reports not dark. The low
            // check runs first, so it wins if the thresholds overlap.
            if (lux <= this.lowThreshold) {
                this.cameraManager.onLightLevelChanged(true, lux);
            } else if (lux >= this.highThreshold) {
                this.cameraManager.onLightLevelChanged(false, lux);
            }
        }
    }

    private void setLowThreshold(float lowThreshold) {
        this.lowThreshold = lowThreshold;
    }

    private void setHighThreshold(float highThreshold) {
        this.highThreshold = highThreshold;
    }

    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }
}
