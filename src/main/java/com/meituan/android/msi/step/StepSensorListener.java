/*
 * Streams live step updates for one scene token: it listens to the step-counter sensor on its own
 * handler thread and dispatches each reading, relative to the first reading since registering, as
 * a userStepCountChangeEvent. StepApi creates it, calls register to start listening and unregister
 * to stop; both are synchronized on the instance, and started keeps a second register from
 * registering again. unregister also quits the thread's looper.
 */
package com.meituan.android.msi.step;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtSensorManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StepSensorListener implements SensorEventListener {
    static {
        Paladin.record(5132840600038738870L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public Sensor sensor;
    public MtSensorManager sensorManager;
    /**
     * Used only by register to report a missing sensor manager; updates go out through
     * eventDispatcher.
     */
    public MsiCallback callback;
    public EventDispatcher eventDispatcher;
    public Handler handler;
    public Looper looper;
    /**
     * True between a successful register and the next unregister; register returns early while it
     * is set.
     */
    public volatile boolean started;
    /**
     * Meaningful only once hasBaseStepCount is true.
     */
    public int baseStepCount;
    /**
     * Cleared on each successful register so the next reading becomes a fresh baseline; set again
     * by onSensorChanged.
     */
    private boolean hasBaseStepCount;

    public StepSensorListener(String sceneToken, MsiCallback callback) {
        Object[] objArr = {sceneToken, callback};
        ChangeQuickRedirect changeQuickRedirect = StepSensorListener.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "16ac5f003c7332bc4c1f1e18b79119fd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "16ac5f003c7332bc4c1f1e18b79119fd");
            return;
        }
        started = false;
        baseStepCount = 0;
        // The sensor manager comes from the Privacy layer and is tied to sceneToken; register and
        // unregister both check it for null.
        sensorManager = Privacy.createSensorManager(MsiEnvironment.getContext(), sceneToken);
        this.callback = callback;
        this.eventDispatcher = callback.getEventDispatcher();

        // sensor events are delivered on a dedicated looper. getLooper waits until the thread's
        // looper exists, so register always passes a handler and unregister can always quit it.
        HandlerThread sensorThread = new HandlerThread("msi-step-sensor");
        sensorThread.start();
        looper = sensorThread.getLooper();
        handler = new Handler(looper);
    }

    public final synchronized void register() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StepSensorListener.changeQuickRedirect;
        if(PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "64cf3f8492f7443bda575d898aea429f", 4611686018427387904L)){
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "64cf3f8492f7443bda575d898aea429f");
            return;
        }

        if(started) {
            return;
        }

        // With no sensor manager the stored callback gets error 59996 and started stays false.
        if(sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            // Passing handler makes onSensorChanged run on the listener's own thread.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL, handler);
            started = true;
            baseStepCount = 0;
            hasBaseStepCount = false;
        } else {
            callback.onError("sensorManager is null", ApiError.error(59996));
        }
    }

    public final synchronized void unregister() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StepSensorListener.changeQuickRedirect;
        if(PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f4f9882783fdd85b6285d61318321d85", 4611686018427387904L)){
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f4f9882783fdd85b6285d61318321d85");
            return;
        }

        if(sensorManager != null) {
            // started is cleared only when a sensor manager exists.
            sensorManager.unregisterListener(this, sensor);
            started = false;
        }

        if(looper != null) {
            // After this, handler is null, and only the constructor ever creates one.
            looper.quitSafely();
            looper = null;
            handler = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if(null != event && null != event.sensor){
            if(event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                UserStepCountChangeInfo info = new UserStepCountChangeInfo();
                // Wall-clock time at delivery, not the sensor event's own timestamp.
                info.timestamp = System.currentTimeMillis();
                // The step counter reports a running total since the device booted, as a float
                // that is truncated here to int.
                int step = (int) event.values[0];
                // the first reading becomes the baseline
                if(!hasBaseStepCount) {
                    baseStepCount = step;
                    hasBaseStepCount = true;
                }
                info.step = step - baseStepCount;
                eventDispatcher.dispatchEvent("userStepCountChangeEvent", info);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
