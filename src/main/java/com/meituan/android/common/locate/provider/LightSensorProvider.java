package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.json.JSONObject;

/**
 * The ambient light level for fingerprints: listens to the light sensor from the first request
 * on and adds the latest reading (lux) with its time.
 */
public class LightSensorProvider implements SensorEventListener {

    private static volatile LightSensorProvider instance;

    private final SensorManager sensorManager;
    private boolean listening;
    private volatile float lux = -1;
    private volatile long time;

    private LightSensorProvider(Context context) {
        sensorManager = context != null ? (SensorManager) context.getSystemService(Context.SENSOR_SERVICE) : null;
    }

    public static LightSensorProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (LightSensorProvider.class) {
                if (instance == null) {
                    instance = new LightSensorProvider(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    private synchronized void listen() {
        if (listening || sensorManager == null) {
            return;
        }
        Sensor light = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (light != null) {
            listening = sensorManager.registerListener(this, light, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /** "light" and "light_ts" (ms) once a reading exists. */
    public void addLightInfo(JSONObject json) throws Exception {
        listen();
        if (json != null && lux >= 0) {
            json.put("light", lux);
            json.put("light_ts", time);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        lux = event.values[0];
        time = System.currentTimeMillis();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
