package com.meituan.android.privacy.interfaces;

import android.Manifest;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * The SensorManager for one business token. Heart sensors need BODY_SENSORS and, from Android
 * 10, step sensors need ACTIVITY_RECOGNITION; a listener for such a sensor is not registered
 * while the permission is missing.
 */
public class MtSensorManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final SensorManager manager;

    public final String token;

    public MtSensorManager(SensorManager manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    public static boolean mayListen(Sensor sensor) {
        if (sensor == null) {
            return true;
        }
        switch (sensor.getType()) {
            case Sensor.TYPE_HEART_RATE:
            case Sensor.TYPE_HEART_BEAT:
                return Privacy.isGranted(Manifest.permission.BODY_SENSORS);
            case Sensor.TYPE_STEP_COUNTER:
            case Sensor.TYPE_STEP_DETECTOR:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        || Privacy.isGranted(Manifest.permission.ACTIVITY_RECOGNITION);
            default:
                return true;
        }
    }

    public Sensor getDefaultSensor(int type) {
        return manager.getDefaultSensor(type);
    }

    public Sensor getDefaultSensor(int type, boolean wakeUp) {
        return manager.getDefaultSensor(type, wakeUp);
    }

    public List<Sensor> getSensorList(int type) {
        return manager.getSensorList(type);
    }

    public boolean registerListener(SensorEventListener listener, Sensor sensor, int samplingPeriodUs) {
        return mayListen(sensor) && manager.registerListener(listener, sensor, samplingPeriodUs);
    }

    public boolean registerListener(SensorEventListener listener, Sensor sensor, int samplingPeriodUs, Handler handler) {
        return mayListen(sensor) && manager.registerListener(listener, sensor, samplingPeriodUs, handler);
    }

    public boolean registerListener(SensorEventListener listener, Sensor sensor, int samplingPeriodUs, int maxReportLatencyUs) {
        return mayListen(sensor) && manager.registerListener(listener, sensor, samplingPeriodUs, maxReportLatencyUs);
    }

    public boolean registerListener(SensorEventListener listener, Sensor sensor, int samplingPeriodUs, int maxReportLatencyUs,
                                    Handler handler) {
        return mayListen(sensor) && manager.registerListener(listener, sensor, samplingPeriodUs, maxReportLatencyUs, handler);
    }

    public void unregisterListener(SensorEventListener listener) {
        manager.unregisterListener(listener);
    }

    public void unregisterListener(SensorEventListener listener, Sensor sensor) {
        manager.unregisterListener(listener, sensor);
    }
}
