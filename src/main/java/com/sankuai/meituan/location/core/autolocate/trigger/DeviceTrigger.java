/*
 * Watches Wi-Fi and cellular connectivity through ConnectivityManager and forwards each change to
 * native code as a boolean: true when a matching network becomes available, false when it is lost.
 * One shared instance holds the manager, both requests and both callbacks. startNetworkTrigger
 * registers the callbacks and sets registed; stopNetworkTrigger unregisters whichever callbacks
 * exist and clears the flag. Each start or stop is skipped when registed already has the target
 * value, and finalize runs stop when the instance is collected.
 */
package com.sankuai.meituan.location.core.autolocate.trigger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.api.MTLocationManager;
import com.sankuai.meituan.location.core.logs.LocateLog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceTrigger {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check in instance() also
     * sees a fully constructed object.
     */
    public static volatile DeviceTrigger deviceTrigger = null;
    public ConnectivityManager connectivityManager;
    public NetworkRequest networkRequest, cellRequest;
    public ConnectivityManager.NetworkCallback networkCallback, cellCallback;
    /**
     * True from a start until the next stop; it keeps callbacks from being registered twice or
     * unregistered when they were never registered.
     */
    public AtomicBoolean registed = new AtomicBoolean(false);

    static {
        Paladin.record(4194652027221867170L);
    }

    public static DeviceTrigger instance() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DeviceTrigger.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "02ff8fe484e711f7bd55674b975f6419",
                4611686018427387904L)) {
            return (DeviceTrigger) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "02ff8fe484e711f7bd55674b975f6419");
        }
        // Double-checked creation: the outer test avoids the lock after creation, and the inner
        // test stops two threads from each creating an instance.
        if (deviceTrigger == null) {
            synchronized (DeviceTrigger.class) {
                if (deviceTrigger == null) {
                    deviceTrigger = new DeviceTrigger();
                }
            }
        }
        return deviceTrigger;
    }

    private void startNetworkTrigger() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "2c4ffba3c148422c2887b266d809219a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "2c4ffba3c148422c2887b266d809219a");
            return;
        }
        // A second start returns here, so the same callbacks are not registered again.
        if (registed.get()) {
            return;
        }
        // The system service comes from the context held by MTLocationManager.
        connectivityManager = (ConnectivityManager) MTLocationManager.instance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Callbacks are registered only on API level 24 and above; on older levels no callback is
        // created, yet registed is still set below, so stop later finds both callbacks null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Matches any network that uses Wi-Fi transport.
                networkRequest = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build();
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        // Reports Wi-Fi as up to native code.
                        nativeWifiStatusChange(true);
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                        // Reports Wi-Fi as down to native code.
                        nativeWifiStatusChange(false);
                    }
                };
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback);

                // Same pattern for cellular networks; each callback is stored in its field before
                // it is registered.
                cellRequest = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build();
                cellCallback = new ConnectivityManager.NetworkCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        nativeCellStatusChange(true);
                    }

                    @Override
                    public void onLost(Network network) {
                        // Only this callback method has its own patch check; changeQuickRedirect
                        // here is the anonymous class's own static field, which hides
                        // DeviceTrigger's field.
                        Object[] os = {network};
                        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false,
                                "010ca5eee8337a63e87870f43dfde960", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                                    "010ca5eee8337a63e87870f43dfde960");
                            return;
                        }
                        super.onLost(network);
                        nativeCellStatusChange(false);
                    }
                };
                connectivityManager.registerNetworkCallback(cellRequest, cellCallback);
            } catch (Throwable e) {
                LocateLog.log(Log.INFO, e.toString(), true);
                LocateLog.reportException(this.getClass().getName(), e);
            }
        }
        registed.set(true);
    }

    private void stopNetworkTrigger() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DeviceTrigger.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "de7212c893d6a7be78ee6db828b2eb58",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "de7212c893d6a7be78ee6db828b2eb58");
            return;
        }
        // Stop does nothing unless a start set the flag.
        if (!registed.get()) {
            return;
        }
        try {
            // Each callback is checked separately because one or both may never have been created;
            // clearing the field keeps a later stop from unregistering it again.
            if (networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            }
            if (cellCallback != null) {
                connectivityManager.unregisterNetworkCallback(cellCallback);
                cellCallback = null;
            }
        } catch (Throwable e) {
            LocateLog.log(Log.INFO, e.toString(), true);
            LocateLog.reportException(this.getClass().getName(), e);
        }
        // The flag is cleared even when unregistering threw, so a later start runs registration
        // again.
        registed.set(false);
    }

    @Override
    public final void finalize() throws Throwable {
        // Unregisters any callbacks when this object is collected.
        stopNetworkTrigger();
        super.finalize();
    }

    private static native void nativeWifiStatusChange(boolean newState);

    private static native void nativeCellStatusChange(boolean newState);
}
