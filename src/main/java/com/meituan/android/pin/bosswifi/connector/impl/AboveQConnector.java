/*
 * Connects on Android 10 and later through WifiConnector's suggestion path and relays the outcome.
 * checkPrerequisites rejects older releases with CONNECT_NOT_SUPPORT_CONNECTOR. onConnectWithModel
 * runs the base handling first, then calls connectBySuggest. Its callback turns onSuccess into
 * notifySuccess with the original model, and onFail into notifyFailure with the error it received.
 */
package com.meituan.android.pin.bosswifi.connector.impl;

import android.content.Context;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.connector.BaseWifiConnector;
import com.meituan.android.pin.bosswifi.connector.inner.ConnectCallback;
import com.meituan.android.pin.bosswifi.connector.inner.WifiConnector;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.RomUtils;
import com.meituan.robust.ChangeQuickRedirect;

public final class AboveQConnector extends BaseWifiConnector {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "AboveQConnector";

    static {
        Paladin.record(-3744090849306783733L);
    }

    public AboveQConnector(Context context) {
        this(context, Looper.getMainLooper());
    }

    private AboveQConnector(Context context, Looper looper) {
        super(context, looper);
    }

    @Override
    public final boolean checkPrerequisites() {
        // The failure is notified here, before false is returned, so the rejection reaches
        // listeners as well as the boolean result.
        if (!RomUtils.isAndroid10OrLater()) {
            notifyFailure(WifiError.CONNECT_NOT_SUPPORT_CONNECTOR);
            return false;
        }
        return true;
    }

    @Override
    public final void onConnectWithModel(final WifiModel wifiModel, String pwd) {
        super.onConnectWithModel(wifiModel, pwd);
        LogUtils2.error("PinWifiManager", TAG, "wifiModel = " + wifiModel);
        // The ssid and bssid passed to onSuccess are ignored, and success is reported with the
        // model that was requested.
        WifiConnector.getInstance().connectBySuggest(wifiModel, pwd, new ConnectCallback() {
            @Override
            public final void onSuccess(String innerSsid, String innerBssid) {
                LogUtils2.error("PinWifiManager", TAG, "onSuccess");
                notifySuccess(wifiModel);
            }

            @Override
            public final void onFail(WifiError e) {
                LogUtils2.error("PinWifiManager", TAG, "onFail e = " + e);
                notifyFailure(e);
            }
        });
    }

    @Override
    public final String getConnectType() {
        return TAG;
    }
}
