/*
 * Requests a specific Wi-Fi network from ConnectivityManager with a WifiNetworkSpecifier on
 * Android 10 and later, and turns the system's network callbacks into one success or failure. The
 * specifier is built from the model and from the password held by the request, not from the pwd
 * argument. On Oppo devices with a live top activity, a tips dialog is scheduled for four seconds
 * later, and any callback that arrives first cancels it. Older releases, or a missing
 * ConnectivityManager, fail at once with CONNECT_VERSION_NOT_SUPPORT.
 */
package com.meituan.android.pin.bosswifi.connector.impl;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.connector.BaseWifiConnector;
import com.meituan.android.pin.bosswifi.connector.inner.OverlayActivity;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.utils.ActivityTracker;
import com.meituan.android.pin.bosswifi.utils.ConnectUtils;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.RomUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AuthConnector extends BaseWifiConnector {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "AuthConnector";
    /**
     * Fetched once in the constructor and may be null; in that case onConnectWithModel reports the
     * version failure instead of making a request.
     */
    public final ConnectivityManager connectivityManager;

    static {
        Paladin.record(7399022575836137323L);
    }

    public AuthConnector(Context context) {
        this(context, Looper.getMainLooper());
    }

    private AuthConnector(Context context, Looper looper) {
        super(context, looper);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public final boolean checkPrerequisites() {
        // No checks are made here; unsupported releases are caught inside onConnectWithModel
        // instead.
        return true;
    }

    @Override
    public final void onConnectWithModel(final WifiModel wifiModel, String pwd) {
        super.onConnectWithModel(wifiModel, pwd);
        final String ssid = wifiModel.getSsid();
        final String bssid = wifiModel.getBssid();
        final String password = request.getPassword();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && connectivityManager != null) {
            // Captured before the request, so the delayed dialog is shown over the activity that
            // was on top when connecting began.
            final Activity activity = ActivityTracker.getTopActivity();
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            final Runnable timeoutTask = () -> showTipsDialog(activity);
            WifiNetworkSpecifier wifiNetworkSpecifier = ConnectUtils.buildNetworkSpecifier(wifiModel, password);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            // TRANSPORT_WIFI together with NET_CAPABILITY_TRUSTED limits the request to a trusted
            // Wi-Fi network that matches the specifier.
            NetworkRequest mRequest = builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(wifiNetworkSpecifier)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED).build();
            connectivityManager.requestNetwork(mRequest, new ConnectivityManager.NetworkCallback() {
                // Set only after onAvailable confirms the connection, so an onLost that follows a
                // success does not also report a failure.
                private boolean succeeded;

                @Override
                public final void onAvailable(Network network) {
                    super.onAvailable(network);
                    // Every outcome cancels the pending tips dialog; a failed outcome also unregisters
                    // this callback, while success keeps the request so the network stays joined.
                    mainHandler.removeCallbacks(timeoutTask);
                    // onAvailable alone is not taken as success; the live connection is checked
                    // against the requested ssid and bssid through the Wi-Fi manager.
                    boolean connected = ConnectUtils.isWifiConnected(wifiManagerProvider, ssid, bssid);
                    LogUtils2.error("PinWifiManager", TAG, "onAvailable isConnected = " + connected);
                    if (connected) {
                        succeeded = true;
                        notifySuccess(wifiModel);
                    } else {
                        connectivityManager.unregisterNetworkCallback(this);
                        notifyFailure(WifiError.CONNECT_FAIL);
                    }
                }

                @Override
                public final void onUnavailable() {
                    super.onUnavailable();
                    mainHandler.removeCallbacks(timeoutTask);
                    LogUtils2.error("PinWifiManager", TAG, "onUnavailable");
                    // Unregistering releases the network request, and the failure is then reported
                    // once.
                    connectivityManager.unregisterNetworkCallback(this);
                    notifyFailure(WifiError.CONNECT_FAIL);
                }

                @Override
                public final void onLost(@NonNull Network network) {
                    super.onLost(network);
                    mainHandler.removeCallbacks(timeoutTask);
                    LogUtils2.error("PinWifiManager", TAG, "onLost");
                    connectivityManager.unregisterNetworkCallback(this);
                    if (!succeeded) {
                        notifyFailure(WifiError.CONNECT_FAIL);
                    }
                }
            });
            // The dialog is scheduled only when the activity can still host it. If no callback
            // arrives within 4000 ms, timeoutTask runs and shows a tip telling the user to tap the
            // Wi-Fi name above to finish verification.
            if (RomUtils.isOppo() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                mainHandler.postDelayed(timeoutTask, 4000);
            }
        } else {
            LogUtils2.error("PinWifiManager", TAG, "doConnect: version not support");
            notifyFailure(WifiError.CONNECT_VERSION_NOT_SUPPORT);
        }
    }

    @Override
    public final String getConnectType() {
        return TAG;
    }

    private static void showTipsDialog(Activity activity) {
        // When a patch is registered for this method, PatchProxy dispatches the call to it and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "4f5deeaef0ba0d47104708eff886d244", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "4f5deeaef0ba0d47104708eff886d244");
            return;
        }
        try {
            OverlayActivity.startAndShowTipsDialog(activity, "点击上方WIFI名称, 即可完成验证");
        } catch (Throwable e) {
            // The tips dialog is optional; failures are ignored.
        }
    }
}
