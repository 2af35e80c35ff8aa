/*
 * Wraps a privacy-gated sensor manager, obtained from Privacy.createSensorManager with a context
 * and token, and forwards sensor lookup, listener registration and unregistration to it. Each
 * method first checks whether the manager is null and, if it is, returns a neutral result instead
 * of calling it: null, false, an empty list, or nothing. Only the constructor sets the manager, so
 * a null context or a failed creation makes every later call a no-op for the life of the object.
 * Lookups that find no default sensor log a warning with the type and token.
 */
package com.sankuai.meituan.mapfoundation.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtSensorManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public final class SensorCenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2397813523524627335L);
    }

    /**
     * Stays null when the context is null or the factory returns null, which is why every method
     * checks it before use.
     */
    public MtSensorManager sensorManager;
    public String token;

    public SensorCenter(Context context, String token) {
        // Returns before the token is stored, so a null context also leaves token null.
        if (context == null) return;

        this.token = token;
        sensorManager = Privacy.createSensorManager(context, token);
        if (sensorManager == null) {
            Log.w("map-foundation","SensorCenter cannot get MTSensorManager with context:" + context + ", token:"+this.token);
        }
    }

    /**
     * Returns null in two cases: silently when there is no manager, and with a warning when the
     * platform has no default sensor for the type.
     */
    private Sensor getSensor(int type) {
        if (sensorManager == null) return null;
        Sensor sensor = sensorManager.getDefaultSensor(type);
        if (sensor == null) {
            Log.w("map-foundation","SensorCenter cannot get sensor type:" + type + ", token:" + token);
        }
        return sensor;
    }

    /**
     * Same as the one-argument lookup, but wakeUpSensor selects the wake-up or non-wake-up variant
     * of the type.
     */
    private Sensor getSensor(int type, boolean wakeUpSensor) {
        if (sensorManager == null) return null;
        Sensor sensor = sensorManager.getDefaultSensor(type, wakeUpSensor);
        if (sensor == null) {
            Log.w("map-foundation","SensorCenter cannot get sensor type:" + type + ", token:" + token);
        }
        return sensor;
    }

    /**
     * Returns false without a manager; otherwise it returns the platform's result, which is true
     * only if registration succeeded.
     */
    public final boolean registerListener(SensorEventListener listener, Sensor sensor, int samplingPeriodUs) {
        if (sensorManager == null) return false;
        return sensorManager.registerListener(listener, sensor, samplingPeriodUs);
    }

    private boolean registerListener(SensorEventListener listener, Sensor sensor,
                                    int samplingPeriodUs, Handler handler) {
        if (sensorManager == null) return false;
        return sensorManager.registerListener(listener, sensor, samplingPeriodUs, handler);
    }

    private boolean registerListener(SensorEventListener listener, Sensor sensor,
                                    int samplingPeriodUs, int maxReportLatencyUs) {
        if (sensorManager == null) return false;
        return sensorManager.registerListener(listener, sensor, samplingPeriodUs, maxReportLatencyUs);
    }

    private boolean registerListener(SensorEventListener listener, Sensor sensor,
                                    int samplingPeriodUs, int maxReportLatencyUs, Handler handler) {
        if (sensorManager == null) return false;
        return sensorManager.registerListener(listener, sensor, samplingPeriodUs, maxReportLatencyUs, handler);
    }

    private void unregisterListener(SensorEventListener listener, Sensor sensor) {
        if (sensorManager == null) return;
        sensorManager.unregisterListener(listener, sensor);
    }

    /**
     * Unlike the two-argument form, this detaches the listener from every sensor it was registered
     * with.
     */
    public final void unregisterListener(SensorEventListener listener) {
        if (sensorManager == null) return;
        sensorManager.unregisterListener(listener);
    }
    
    private List<Sensor> getSensorList(int type) {
        // A new empty list instead of null, so callers can iterate without a null check.
        if (sensorManager == null) return new ArrayList<>();
        return sensorManager.getSensorList(type);
    }
}
