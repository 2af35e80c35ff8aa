package com.meituan.android.common.locate.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the locate SDK's sensor listeners with the system. A listener names its sensors by
 * mask (MASK_PRESSURE ...) and its sampling interval in milliseconds.
 */
public class SensorRegistry {

    /** The barometer (Sensor.TYPE_PRESSURE). */
    public static final int MASK_PRESSURE = 4096;

    /** A listener of the registry's sensors. */
    public interface SensorListener {
        int getSensorTypeMask();

        long getSamplingInterval();

        void onSensorChanged(SensorEvent event);

        void onAccuracyChanged(Sensor sensor, int accuracy);
    }

    private static volatile SensorRegistry instance;

    private final SensorManager sensorManager;
    private final Map<SensorListener, SensorEventListener> registered = new HashMap<>();

    private SensorRegistry(Context context) {
        sensorManager = context != null ? (SensorManager) context.getSystemService(Context.SENSOR_SERVICE) : null;
    }

    public static SensorRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (SensorRegistry.class) {
                if (instance == null) {
                    instance = new SensorRegistry(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    /** Registers the listener for the sensors of its mask; again registering it does nothing. */
    public synchronized void register(final SensorListener listener) {
        if (listener == null || sensorManager == null || registered.containsKey(listener)) {
            return;
        }
        SensorEventListener adapter = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                listener.onSensorChanged(event);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                listener.onAccuracyChanged(sensor, accuracy);
            }
        };
        int periodUs = (int) Math.max(0, listener.getSamplingInterval() * 1000);
        if ((listener.getSensorTypeMask() & MASK_PRESSURE) != 0) {
            Sensor pressure = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            if (pressure != null) {
                sensorManager.registerListener(adapter, pressure, periodUs);
            }
        }
        registered.put(listener, adapter);
    }

    public synchronized void unregister(SensorListener listener) {
        SensorEventListener adapter = registered.remove(listener);
        if (adapter != null && sensorManager != null) {
            sensorManager.unregisterListener(adapter);
        }
    }
}
