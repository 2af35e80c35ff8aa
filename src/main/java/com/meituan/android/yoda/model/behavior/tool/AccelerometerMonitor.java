/*
 * Feeds live accelerometer readings into the shared BehaviorCollector singleton. register gets a
 * sensor manager for an activity through the Privacy wrapper, looks up the default accelerometer
 * and attaches the listener at normal delay. Each valid event then passes its x, y and z values to
 * recordSensor. unregister detaches the listener and drops the manager, so the two fields set by
 * register carry the state between the calls.
 */
package com.meituan.android.yoda.model.behavior.tool;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtSensorManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.yoda.model.behavior.collection.BehaviorCollector;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccelerometerMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7574648943926380604L);
    }

    public MtSensorManager sensorManager;
    public Sensor accelerometer;
    public String label;
    public SensorEventListener listener = new SensorEventListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onSensorChanged(SensorEvent event) {
            // Events are dropped unless they come from an accelerometer and hold at least three
            // values, so the three index reads below cannot go out of bounds.
            if (event == null || event.sensor == null
                    || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER
                    || event.values == null || event.values.length < 3) {
                return;
            }
            // DATA_X, DATA_Y and DATA_Z are indices 0, 1 and 2 of the values array.
            float ax = event.values[SensorManager.DATA_X];
            float ay = event.values[SensorManager.DATA_Y];
            float az = event.values[SensorManager.DATA_Z];
            BehaviorCollector.getInstance().recordSensor(ax, ay, az);
        }

        // Accuracy changes are ignored; only readings are recorded.
        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private void register(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect changeQuickRedirect = AccelerometerMonitor.changeQuickRedirect;
        // Robust hotfix hook: hand the call to a patch when one is installed
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3ad0818a50ed7577b8156368c1583a81",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3ad0818a50ed7577b8156368c1583a81");
            return;
        }
        sensorManager = Privacy.createSensorManager(activity, "jcyf-7f184de1913fbddc");
        if (sensorManager == null) {
            return;
        }
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // With no accelerometer the manager stays set but no listener is attached, so unregister
        // skips unregisterListener and only clears the manager.
        if (accelerometer == null) {
            return;
        }
        sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public final void unregister() {
        if (sensorManager != null) {
            if (accelerometer != null) {
                sensorManager.unregisterListener(listener, accelerometer);
            }
            // Clearing the manager makes a repeated unregister call do nothing.
            sensorManager = null;
        }
    }
}
