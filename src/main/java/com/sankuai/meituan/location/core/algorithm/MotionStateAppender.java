package com.sankuai.meituan.location.core.algorithm;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.sankuai.meituan.location.core.ContextProvider;

/**
 * Feeds the accelerometer and gyroscope into a MotionStateRecognizer while the device locators
 * run, so the motion state (still or moving) is at hand for their fixes.
 */
public class MotionStateAppender implements SensorEventListener {

    private static volatile MotionStateAppender instance;

    private final MotionStateRecognizer recognizer = new MotionStateRecognizer(MotionStateRecognizer.GLRTThread);
    private boolean started;

    public static MotionStateAppender getInstance() {
        if (instance == null) {
            synchronized (MotionStateAppender.class) {
                if (instance == null) {
                    instance = new MotionStateAppender();
                }
            }
        }
        return instance;
    }

    private SensorManager sensorManager() {
        Context context = ContextProvider.getContext();
        return context != null ? (SensorManager) context.getSystemService(Context.SENSOR_SERVICE) : null;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        SensorManager sm = sensorManager();
        if (sm == null) {
            return;
        }
        recognizer.init();
        Sensor acc = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor gyr = sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (acc != null) {
            sm.registerListener(this, acc, SensorManager.SENSOR_DELAY_GAME);
        }
        if (gyr != null) {
            sm.registerListener(this, gyr, SensorManager.SENSOR_DELAY_GAME);
        }
        started = true;
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }
        SensorManager sm = sensorManager();
        if (sm != null) {
            sm.unregisterListener(this);
        }
        started = false;
    }

    /** The recognizer's one-hot motion state. */
    public synchronized double[] getMotionState() {
        return recognizer.getMotionState();
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            recognizer.add_accelerator_data(event.timestamp, event.values.clone());
        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            recognizer.add_gyroscope_data(event.timestamp, event.values.clone());
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
