/*
 * Keeps one shared AutoLocate that starts location updates for a given trigger type and scene, and
 * runs a native trigger at most once after NativeChecker approves it. startLocate removes any
 * listener it registered before, reuses a single request that asks for extra info, and registers a
 * new AutoLocateMTLocationListener carrying the trigger type and scene. That listener later calls
 * the static nativeNeedFastLocate with its trigger type. The request and listener fields are
 * shared state across startLocate calls.
 */
package com.sankuai.meituan.location.core.autolocate;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.api.MTLocationListener;
import com.sankuai.meituan.location.api.MTLocationManager;
import com.sankuai.meituan.location.api.MTLocationRequest;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.utils.NativeChecker;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AutoLocate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first instance() call and returned by every later call.
     */
    public static AutoLocate autoLocate = null;
    public MTLocationRequest locationRequest;
    public MTLocationListener locationListener = null;
    /**
     * Static, so it is shared by every AutoLocate and read under the class lock in trigger(); it
     * is set only after the native trigger has run.
     */
    public static AtomicBoolean triggered = new AtomicBoolean(false);

    static {
        Paladin.record(-2865353264862633236L);
    }

    public static AutoLocate instance() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AutoLocate.changeQuickRedirect;
        // If PatchProxy reports a replacement for this method, the call is dispatched there and
        // its result is returned instead of running the body below.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "5ad7246725aa841bf23e439c9bcb9a1b",
                4611686018427387904L)) {
            return (AutoLocate) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "5ad7246725aa841bf23e439c9bcb9a1b");
        }
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from creating two instances.
        if (autoLocate == null) {
            synchronized (AutoLocate.class) {
                if (autoLocate == null) {
                    autoLocate = new AutoLocate();
                }
            }
        }
        return autoLocate;
    }

    private void startLocate(int triggerType, String scene) {
        Object[] os = {new Integer(triggerType), scene};
        ChangeQuickRedirect changeQuickRedirect = AutoLocate.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "02d578530c41d24bc65f7ece63984a2a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "02d578530c41d24bc65f7ece63984a2a");
            return;
        }
        LocateLog.log(Log.INFO, "triggerType: " + triggerType + " 发起定位⭕️⭕️⭕️⭕️⭕️", true);
        // Removing the previous listener before replacing it keeps at most one listener from this
        // class registered; on the first call the field is null and this is skipped.
        if (locationListener != null) {
            MTLocationManager.instance().removeMTLocationUpdates(locationListener);
        }
        // The request is built once and reused by every later startLocate call, so the extra-info
        // setting is applied only once.
        if (locationRequest == null) {
            locationRequest = new MTLocationRequest("pt-c140c5921e4d3392");
            locationRequest.setNeedExtraInfo(true);
        }
        // A new listener is made on each call so it carries this call's trigger type; the scene is
        // stored as the listener's decisionId.
        locationListener = new AutoLocateMTLocationListener(triggerType, scene);
        MTLocationManager.instance().requestMTLocationUpdates(locationRequest, locationListener, null);
    }

    /**
     * 只触发一次，且需先通过 NativeChecker 校验
     */
    public final void trigger() {
        // The test and the set happen under the same class lock, so two concurrent callers cannot
        // both run nativeTrigger.
        synchronized (AutoLocate.class) {
            if (triggered.get()) {
                return;
            }
            // When the check fails, nothing runs and triggered stays false, so a later trigger()
            // call tries again.
            if (NativeChecker.check("AutoLocate#trigger")) {
                nativeTrigger();
                triggered.set(true);
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Unregisters the current listener when this object is collected.
        MTLocationManager.instance().removeMTLocationUpdates(locationListener);
        super.finalize();
    }

    private static native void nativeTrigger();

    public static native boolean nativeNeedFastLocate(int mSceneInfoId);
}
