package com.meituan.android.pin.bosswifi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.pin.bosswifi.hook.WifiManagerProvider;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.QrParser;

/**
 * Waits for the device to join one network. The first outcome wins: a connected broadcast for the
 * expected SSID (success), an authentication failure, or the timeout; each ends the observation.
 */
public class WifiConnectReceiver extends BroadcastReceiver {

    public static final String TAG = "WifiConnectReceiver-->";

    public Context context;
    public Handler handler;
    public Callback2 callback;
    /** Expected network, set by the connectors before register(). */
    public String ssid;
    public String bssid;
    /** Expected network, set by the one-key fragments before startObserve(). */
    public String targetSSID;
    public String targetBSSID;
    public long timeout = 20 * 1000L;
    public boolean registered = false;
    public WifiManagerProvider wifiManagerProvider;
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            LogUtils2.error("PinWifiManager", TAG + "connect timeout ssid = " + expectedSsid());
            notifyError(WifiError.CONNECT_TIMEOUT);
        }
    };

    public WifiConnectReceiver(Context context, Handler handler) {
        this.context = context;
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        this.wifiManagerProvider = new WifiManagerProvider(context);
    }

    private String expectedSsid() {
        return !TextUtils.isEmpty(ssid) ? ssid : targetSSID;
    }

    public final void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        try {
            if (context != null && !registered) {
                context.registerReceiver(this, filter);
                registered = true;
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "register e = " + e);
        }
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, timeout);
    }

    /**
     * Safe to call more than once.
     */
    public final void unregister() {
        try {
            handler.removeCallbacks(timeoutTask);
            callback = null;
            if (context != null && registered) {
                context.unregisterReceiver(this);
                registered = false;
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "unregister e = " + e);
        }
    }

    public final void startObserve() {
        register();
    }

    public final void stopObserve() {
        unregister();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
            int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
            if (error == WifiManager.ERROR_AUTHENTICATING) {
                LogUtils2.error("PinWifiManager", TAG + "authenticating error ssid = " + expectedSsid());
                notifyError(WifiError.CONNECT_ERROR_AUTHENTICATING);
            }
            return;
        }
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info == null || !info.isConnected()) {
                return;
            }
            WifiInfo wifiInfo = wifiManagerProvider.getConnectionInfo();
            if (wifiInfo == null || wifiInfo.getSSID() == null) {
                return;
            }
            String connectedSsid = QrParser.unquote(wifiInfo.getSSID());
            LogUtils2.error("PinWifiManager", TAG + "connected ssid = " + connectedSsid + " expected = " + expectedSsid());
            if (TextUtils.equals(connectedSsid, expectedSsid())) {
                notifySuccess(connectedSsid, wifiInfo.getBSSID());
            }
        }
    }

    private void notifySuccess(String connectedSsid, String connectedBssid) {
        Callback2 cb = callback;
        unregister();
        if (cb != null) {
            cb.onSuccess(connectedSsid, connectedBssid);
        }
    }

    private void notifyError(WifiError error) {
        Callback2 cb = callback;
        unregister();
        if (cb != null) {
            cb.onError(error);
        }
    }

    /**
     * Callers implement either onError or onFailure; each forwards to the other by default.
     */
    public interface Callback2 {
        void onSuccess(String ssid, String bssid);

        default void onError(WifiError error) {
            onFailure(error);
        }

        default void onFailure(WifiError error) {
            onError(error);
        }
    }
}
