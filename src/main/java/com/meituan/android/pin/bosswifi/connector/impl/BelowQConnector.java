/*
 * Connects on releases before Android 10 through the legacy WifiConfiguration API, guarded by an
 * overlay-permission check that may open the settings page. onConnectWithModel first removes any
 * saved configuration for the same network. It then adds a fresh configuration and hands the new
 * id to connectConfiguredNetwork, which registers a WifiConnectReceiver and asks the Wi-Fi manager
 * to enable the network and reconnect. Apart from an immediate enable or reconnect failure, the
 * receiver's callback delivers the final success or error. The receiver is stored in
 * connectReceiver, which each connect call replaces.
 */
package com.meituan.android.pin.bosswifi.connector.impl;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.connector.BaseWifiConnector;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.receiver.WifiConnectReceiver;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.tracker.BossWifiTracker;
import com.meituan.android.pin.bosswifi.utils.ActivityTracker;
import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.ConnectUtils;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.PinPermissionUtils;
import com.meituan.android.pin.bosswifi.utils.QrParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BelowQConnector extends BaseWifiConnector {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "BelowQConnector";
    /**
     * Set by connectConfiguredNetwork and connectWithTimeout; each call replaces the previous
     * instance.
     */
    public WifiConnectReceiver connectReceiver;

    static {
        Paladin.record(-2763408733569450072L);
    }

    public BelowQConnector(Context context) {
        this(context, Looper.getMainLooper());
    }

    private BelowQConnector(Context context, Looper looper) {
        super(context, looper);
    }

    @Override
    public final boolean checkPrerequisites() {
        if (!PinPermissionUtils.hasOverlayPermission(ActivityUtils2.getAppContext())) {
            LogUtils2.error("PinWifiManager", TAG + "has no overlay permission");
            BossWifiTracker.reportLog("wifi_connect_no_permission");
            // The settings page opens only when a request exists and asks for it; the failure is
            // reported in every case.
            if (request != null && request.isOpenOverlay()) {
                PinPermissionUtils.openOverlayPermissionSettings(ActivityTracker.getTopActivity());
            }
            notifyFailure(WifiError.CONNECT_NO_WINDOW_PERMISSION);
            return false;
        }
        return true;
    }

    @Override
    public final void onConnectWithModel(final WifiModel wifiModel, String pwd) {
        super.onConnectWithModel(wifiModel, pwd);
        // Any saved configuration for this network is removed before a new one is added, and the
        // attempt stops if removal fails. isForceConnect only chooses the error:
        // CONNECT_ADD_NET_ID_ERROR when forcing, CONNECT_WIFI_ADDED otherwise.
        WifiConfiguration tempNet = ConnectUtils.findConfiguredNetwork(wifiManagerProvider, wifiModel);

        LogUtils2.error("PinWifiManager", TAG, "tempConfig = " + tempNet);
        if (tempNet != null) {
            boolean removeSuccess = ConnectUtils.removeNetwork(wifiManagerProvider, tempNet);
            LogUtils2.error("PinWifiManager", TAG, "removeSuccess = " + removeSuccess);
            if (request.isForceConnect()) {
                if (!removeSuccess) {
                    notifyFailure(WifiError.CONNECT_ADD_NET_ID_ERROR);
                    return;
                }
            } else {
                if (!removeSuccess) {
                    notifyFailure(WifiError.CONNECT_WIFI_ADDED);
                    return;
                }
            }
        }

        WifiConfiguration wifiConfig = new WifiConfiguration();
        // WifiConfiguration.SSID takes a quoted string for text SSIDs, so the model's SSID goes
        // through QrParser.quoteIfNeeded first.
        wifiConfig.SSID = QrParser.quoteIfNeeded(wifiModel.getSsid());
        // The BSSID is pinned only when the remote config flag allows it; with BSSID left unset,
        // any access point that broadcasts the SSID can match.
        if (WifiHornConfig.isConfigBssid()) {
            wifiConfig.BSSID = wifiModel.getBssid();
        }
        ConnectUtils.setAutoConnect(wifiConfig, false);
        ConnectUtils.configureSecurity(wifiConfig, wifiModel.getSecurity(), pwd);
        // addNetwork returns -1 when the configuration is rejected. saveConfiguration runs either
        // way, before the id is checked, and a rejected id is reported as
        // CONNECT_ERROR_AUTH_ERROR.
        int netId = wifiManagerProvider.addNetwork(wifiConfig);
        wifiManagerProvider.saveConfiguration();
        LogUtils2.error("PinWifiManager", TAG, "addNetwork id = " + netId);
        if (netId == -1) {
            LogUtils2.error("PinWifiManager", TAG, " addNetwork fail, auth error");
            notifyFailure(WifiError.CONNECT_ERROR_AUTH_ERROR);
        } else {
            connectConfiguredNetwork(netId, wifiModel);
        }
    }

    @Override
    public final String getConnectType() {
        return TAG;
    }

    private void connectConfiguredNetwork(int netId, final WifiModel wifiModel) {
        // When a patch is registered for this method, PatchProxy dispatches the call to it and
        // returns without running the body; the same guard opens each callback below.
        if (PatchProxy.isSupport(new Object[]{netId, wifiModel}, this, changeQuickRedirect, false, "0831ca0815bf292a92de7e9d11636450", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{netId, wifiModel}, this, changeQuickRedirect, false, "0831ca0815bf292a92de7e9d11636450");
            return;
        }
        LogUtils2.error("PinWifiManager", TAG, "connect2ConfiguredNetwork" + " networkId = " + netId + " ssid = " + wifiModel.getSsid() + " bssid = " + wifiModel.getBssid());
        // The timeout comes from the current request. request must be non-null here, as
        // onConnectWithModel also relies on it.
        long timeout = request.getTimeout();
        connectReceiver = new WifiConnectReceiver(context, handler);
        // set ssid and bssid
        connectReceiver.ssid = wifiModel.getSsid();
        connectReceiver.bssid = wifiModel.getBssid();
        // set timeout
        connectReceiver.timeout = timeout;

        // The receiver invokes this callback. Success is reported with the requested model; the
        // ssid and bssid the receiver observed are only logged.
        connectReceiver.callback = new WifiConnectReceiver.Callback2() {
            @Override
            public final void onSuccess(String innerSsid, String innerBssid) {
                if (PatchProxy.isSupport(new Object[]{innerSsid, innerBssid}, this, changeQuickRedirect, false, "35bb027d2671076b4395b5114c973a76", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{innerSsid, innerBssid}, this, changeQuickRedirect, false, "35bb027d2671076b4395b5114c973a76");
                    return;
                }
                LogUtils2.error("PinWifiManager", TAG, " onInnerSuccess ssid = " + innerSsid + " bssid = " + innerBssid);
                notifySuccess(wifiModel);
            }

            @Override
            public final void onError(WifiError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "d79b995fcb5b9ddbe47ba4886fd8412c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "d79b995fcb5b9ddbe47ba4886fd8412c");
                    return;
                }
                LogUtils2.error("PinWifiManager", TAG, " onInnerError error = " + error);
                notifyFailure(error);
            }
        };
        // Registered before the network is enabled, so the receiver is already listening when the
        // connection attempt begins.
        connectReceiver.register();
        // Other saved networks are disabled, so enableNetwork with attemptConnect true steers the
        // device to netId. Because of the short-circuit, reconnect runs only if enableNetwork
        // returned true. If either call returns false, CONNECT_FAIL is reported at once; otherwise
        // the outcome arrives later through the receiver callback.
        ConnectUtils.disableOtherNetworks(wifiManagerProvider, netId);
        boolean enableResult = wifiManagerProvider.enableNetwork(netId, true);
        LogUtils2.error("PinWifiManager", TAG, " enableNetwork result = " + enableResult);
        if (!enableResult || !wifiManagerProvider.reconnect()) {
            LogUtils2.error("PinWifiManager", TAG, " enableSuccess fail");
            notifyFailure(WifiError.CONNECT_FAIL);
        }
    }

    /**
     * Registers a receiver for the model with the given timeout but does not add, enable or
     * reconnect any network, so it only watches for a connection started elsewhere.
     */
    private void connectWithTimeout(final WifiModel wifiModel, long timeout) {
        connectReceiver = new WifiConnectReceiver(context, handler);
        // set ssid and bssid
        connectReceiver.ssid = wifiModel.getSsid();
        connectReceiver.bssid = wifiModel.getBssid();
        // set timeout
        connectReceiver.timeout = timeout;
        connectReceiver.callback = new WifiConnectReceiver.Callback2() {
            @Override
            public final void onSuccess(String innerSsid, String innerBssid) {
                if (PatchProxy.isSupport(new Object[]{innerSsid, innerBssid}, this, changeQuickRedirect, false, "35bb027d2671076b4395b5114c973a76", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{innerSsid, innerBssid}, this, changeQuickRedirect, false, "35bb027d2671076b4395b5114c973a76");
                    return;
                }
                LogUtils2.error("PinWifiManager", TAG, " onInnerSuccess ssid = " + innerSsid + " bssid = " + innerBssid);
                notifySuccess(wifiModel);
            }

            @Override
            public final void onError(WifiError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "d79b995fcb5b9ddbe47ba4886fd8412c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "d79b995fcb5b9ddbe47ba4886fd8412c");
                    return;
                }
                LogUtils2.error("PinWifiManager", TAG, " onInnerError error = " + error);
                notifyFailure(error);
            }
        };
        connectReceiver.register();
    }
}
