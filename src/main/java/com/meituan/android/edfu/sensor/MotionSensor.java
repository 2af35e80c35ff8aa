package com.meituan.android.edfu.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Accelerometer watcher: each reading is compared with the previous one and reported as a move level,
 * {@link #LEVEL_MOVING} when the change reaches the threshold of the current {@link MoveLevel},
 * {@link #LEVEL_STILL} otherwise.
 */
public class MotionSensor implements SensorEventListener {

    public interface MotionListener {
        void onMoveLevel(int level);

        void onMoveValue(float value);

        void onMoveStatus(int status);
    }

    public static final int LEVEL_MOVING = 100;
    public static final int LEVEL_STILL = 101;

    public static ChangeQuickRedirect changeQuickRedirect;

    public SensorManager sensorManager;
    public Sensor sensor;
    public MotionListener listener;
    public MoveLevel moveLevel = MoveLevel.MIDDLE;
    public float[] lastValues;

    public MotionSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    public void setMoveLevel(MoveLevel moveLevel) {
        if (moveLevel != null) {
            this.moveLevel = moveLevel;
        }
    }

    public void start() {
        lastValues = null;
        if (sensorManager != null && sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        if (lastValues == null) {
            lastValues = values.clone();
            return;
        }
        float dx = values[0] - lastValues[0];
        float dy = values[1] - lastValues[1];
        float dz = values[2] - lastValues[2];
        lastValues = values.clone();
        float delta = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        MotionListener l = listener;
        if (l != null) {
            l.onMoveValue(delta);
            l.onMoveLevel(delta >= moveLevel.threshold ? LEVEL_MOVING : LEVEL_STILL);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        MotionListener l = listener;
        if (l != null) {
            l.onMoveStatus(accuracy);
        }
    }
}
