/*
 * Waits for the quick app's Wi-Fi connect result and turns it into a single callback.
 * registerAndStart registers for the broadcast action and posts a timeout task; whichever arrives
 * first, the broadcast or the timeout, calls notifyResult or notifyError. Both of these then
 * unregister, which cancels the timeout, clears the callback and drops the receiver, so later
 * events report nothing. On timeout the task checks the real Wi-Fi state for the stored ssid and
 * password before reporting failure.
 */
package com.meituan.android.pin.bosswifi.quick;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.pin.bosswifi.hook.WifiManagerProvider;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.model.WifiQuickResult;
import com.meituan.android.pin.bosswifi.utils.ChannelHandler;
import com.meituan.android.pin.bosswifi.utils.ConnectUtils;
import com.meituan.android.pin.bosswifi.utils.GsonUtils2;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;

/**
 * 接收快应用返回的连接Wi-Fi结果
 */
public class QuickChannelReceiver extends BroadcastReceiver {
    public static final String TAG_PREFIX = "QuickChannelReceiver-->";

    private static final int SDK_TIRAMISU = 33;
    /**
     * RECEIVER_NOT_EXPORTED (value 4) limits delivery to broadcasts from this app or the system;
     * the flag constant exists from API 33, hence the version check below.
     */
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;

    public Context context;
    public ChannelHandler handler;
    public Callback2 callback;
    public String ssid;
    public String password;
    /**
     * Guards unregisterReceiver, which throws if the receiver is not currently registered, and
     * makes a second unregister call harmless.
     */
    public boolean registered = false;
    public ConnectTimeoutTask timeoutTask;
    /**
     * Default 20 s, used unless setTimeoutMillis changes it before registerAndStart.
     */
    public long timeoutMillis = 20 * 1000L;
    public WifiManagerProvider wifiManagerProvider;

    /**
     * With the main looper, the timeout task and onReceive both run on the main thread, so the two
     * outcome paths never race each other.
     */
    private QuickChannelReceiver(Context context, Looper looper) {
        this.context = context;
        this.handler = new ChannelHandler(looper);
        this.wifiManagerProvider = new WifiManagerProvider(context);
    }

    public QuickChannelReceiver(Context context) {
        this(context, Looper.getMainLooper());
    }

    private void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    private void setSsid(String ssid) {
        this.ssid = ssid;
    }

    private void setPassword(String password) {
        this.password = password;
    }

    private void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public QuickChannelReceiver registerAndStart() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.meituan.android.pin.bosswifi.QUICK_CHANNEL_ACTION");
        // Without a context nothing is registered, but the timeout is still posted, so the caller
        // still gets one outcome.
        if (context != null) {
            if (Build.VERSION.SDK_INT >= SDK_TIRAMISU) {
                context.registerReceiver(this, intentFilter, FLAG_RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, intentFilter);
            }
            registered = true;
        }
        // The task instance is reused so unregister can remove exactly the runnable that was
        // posted.
        if (timeoutTask == null) {
            timeoutTask = new ConnectTimeoutTask();
        }
        if (handler != null) {
            handler.postDelayedTask(timeoutTask, timeoutMillis);
        }
        return this;
    }

    public final void unregister() {
        try {
            if (handler != null) {
                handler.removeTask(timeoutTask);
            }
            // Clearing the callback first means a timeout or broadcast that is already queued
            // finds no one to notify.
            callback = null;
            if (context != null && registered) {
                context.unregisterReceiver(this);
                registered = false;
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG_PREFIX + "unregister e = " + e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            notifyError(WifiError.CONNECT_FAIL);
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            notifyError(WifiError.CONNECT_FAIL);
            return;
        }

        // The payload is a JSON string under "data"; a missing key reads as "" and is treated as
        // failure.
        final String data = extras.getString("data", "");
        LogUtils2.error(TAG_PREFIX, TAG_PREFIX + "onReceive data = " + data);
        if (TextUtils.isEmpty(data)) {
            notifyError(WifiError.CONNECT_FAIL);
            return;
        }

        final WifiQuickResult wifiQuickResult = GsonUtils2.fromJson(data, WifiQuickResult.class);
        if (wifiQuickResult == null) {
            notifyError(WifiError.CONNECT_FAIL);
            return;
        }
        // Code 0 is success; the reported ssid and password are the ones held by this receiver,
        // not values read from the broadcast.
        if (wifiQuickResult.getCode() == 0) {
            notifyResult(ssid, password);
        } else {
            final String msg = wifiQuickResult.getMsg();
            if (!TextUtils.isEmpty(msg)) {
                // Messages are matched by substring in this order; note that "timeout" maps to
                // CONNECT_SCAN_NO_MATCH, not CONNECT_TIMEOUT.
                if (msg.contains("user denied")) {
                    notifyError(WifiError.NO_LOCATION_PERMISSION_QUICK_APP);
                    return;
                } else if (msg.contains("timeout")) {
                    notifyError(WifiError.CONNECT_SCAN_NO_MATCH);
                    return;
                } else if (msg.contains("wifi password incorrect!")) {
                    notifyError(WifiError.CONNECT_ERROR_AUTHENTICATING);
                    return;
                }
            }
            // Any non-zero code with an empty or unrecognized message ends up here, as
            // CONNECT_TIMEOUT.
            notifyError(WifiError.CONNECT_TIMEOUT);
        }
    }

    private void notifyResult(String ssid, String password) {
        if (callback != null) {
            callback.onResult(ssid, password);
        }
        // Unregistering after the callback ends this receiver's job; later events find the
        // callback null.
        unregister();
    }

    private void notifyError(WifiError error) {
        if (callback != null) {
            callback.onError(error);
        }
        unregister();
    }

    public final class ConnectTimeoutTask implements Runnable {
        @Override
        public final void run() {
            // A matching network that is already connected counts as success, which covers a quick
            // app that connected without sending a result.
            final boolean isConnected = ConnectUtils.isWifiConnected(
                    wifiManagerProvider, ssid, password);
            LogUtils2.error(TAG_PREFIX, TAG_PREFIX + "connect timeout isConnected = " + isConnected);
            if (isConnected) {
                notifyResult(ssid, password);
            } else {
                notifyError(WifiError.CONNECT_TIMEOUT);
            }
        }
    }

    /**
     * Per registration, at most one of these methods is called, through notifyResult or
     * notifyError.
     */
    public interface Callback2 {
        void onResult(String ssid, String password);

        void onError(WifiError error);
    }
}
