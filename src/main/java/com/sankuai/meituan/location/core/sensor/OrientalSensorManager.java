package com.sankuai.meituan.location.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.sankuai.meituan.location.core.ContextProvider;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shares the orientation sensors among the location SDK's listeners. Each listener names the
 * sensors it wants in getState as flags (STATE_ACCELEROMETER, STATE_GYROSCOPE,
 * STATE_MAGNETIC_FIELD); a sensor is registered while some listener wants it, and its events go
 * to the listeners wanting it.
 */
public class OrientalSensorManager implements SensorEventListener {

    public static final int STATE_ACCELEROMETER = 1;
    public static final int STATE_GYROSCOPE = 2;
    public static final int STATE_MAGNETIC_FIELD = 16;

    /** A listener of the shared sensors. */
    public interface MtSensorEventListener {
        void onSensorChanged(SensorEvent event);

        /** The wanted sensors as STATE_* flags. */
        int getState();

        void onAccuracyChanged(Sensor sensor, int accuracy);
    }

    private static volatile OrientalSensorManager instance;

    private final CopyOnWriteArrayList<MtSensorEventListener> listeners = new CopyOnWriteArrayList<>();
    private int registeredState;

    public static OrientalSensorManager getInstance() {
        if (instance == null) {
            synchronized (OrientalSensorManager.class) {
                if (instance == null) {
                    instance = new OrientalSensorManager();
                }
            }
        }
        return instance;
    }

    public synchronized void registerSensorEventListener(MtSensorEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            updateRegistration();
        }
    }

    public synchronized void unregisterSensorEventListener(MtSensorEventListener listener) {
        if (listeners.remove(listener)) {
            updateRegistration();
        }
    }

    private static int stateOf(int sensorType) {
        switch (sensorType) {
            case Sensor.TYPE_ACCELEROMETER:
                return STATE_ACCELEROMETER;
            case Sensor.TYPE_GYROSCOPE:
                return STATE_GYROSCOPE;
            case Sensor.TYPE_MAGNETIC_FIELD:
                return STATE_MAGNETIC_FIELD;
            default:
                return 0;
        }
    }

    private void updateRegistration() {
        Context context = ContextProvider.getContext();
        SensorManager sm = context != null ? (SensorManager) context.getSystemService(Context.SENSOR_SERVICE) : null;
        if (sm == null) {
            return;
        }
        int wanted = 0;
        for (MtSensorEventListener listener : listeners) {
            wanted |= listener.getState();
        }
        if (wanted == registeredState) {
            return;
        }
        sm.unregisterListener(this);
        registeredState = 0;
        int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD};
        for (int type : types) {
            if ((wanted & stateOf(type)) != 0) {
                Sensor sensor = sm.getDefaultSensor(type);
                if (sensor != null && sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)) {
                    registeredState |= stateOf(type);
                }
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int state = stateOf(event.sensor.getType());
        for (MtSensorEventListener listener : listeners) {
            if ((listener.getState() & state) != 0) {
                listener.onSensorChanged(event);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        int state = stateOf(sensor.getType());
        for (MtSensorEventListener listener : listeners) {
            if ((listener.getState() & state) != 0) {
                listener.onAccuracyChanged(sensor, accuracy);
            }
        }
    }
}
