/*
 * Connects through WifiConnector.connectByQrUri, offered only where RomUtils reports support for
 * Oplus WLAN settings or Vivo Wi-Fi settings. onConnectWithModel runs the base handling first,
 * then relays the inner callback: success is reported with the requested model, failure with the
 * error received.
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
import com.meituan.robust.PatchProxy;

public final class QrUriConnector extends BaseWifiConnector {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "QrUriConnector";

    static {
        Paladin.record(882833624982531415L);
    }

    public QrUriConnector(Context context) {
        // Unlike the Android 10 connectors here, this uses the one-argument base constructor,
        // which leaves the choice of looper to BaseWifiConnector.
        super(context);
    }

    private QrUriConnector(Context context, Looper looper) {
        super(context, looper);
    }

    @Override
    public final boolean checkPrerequisites() {
        // When a patch is registered, its Boolean result replaces the whole check below, including
        // the failure notification.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef6a816fafe4a07b9effd7958203d292", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef6a816fafe4a07b9effd7958203d292");
        }
        // Either ROM capability is enough. With neither, the failure is notified here before false
        // is returned.
        boolean prerequisites = RomUtils.canUseOplusWlanSettings() || RomUtils.canUseVivoWifiSettings();
        if (!prerequisites) {
            notifyFailure(WifiError.CONNECT_NOT_SUPPORT_CONNECTOR);
        }
        return prerequisites;
    }

    @Override
    public final void onConnectWithModel(final WifiModel wifiModel, String pwd) {
        if (PatchProxy.isSupport(new Object[]{wifiModel, pwd}, this, changeQuickRedirect, false, "f9520745553548f6ae4573c62eabd005", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wifiModel, pwd}, this, changeQuickRedirect, false, "f9520745553548f6ae4573c62eabd005");
            return;
        }
        super.onConnectWithModel(wifiModel, pwd);
        WifiConnector.getInstance().connectByQrUri(wifiModel, pwd, new ConnectCallback() {
            @Override
            public final void onSuccess(String innerSsid, String innerBssid) {
                // The ssid and bssid observed by the inner connector are only logged;
                // notifySuccess receives the original model.
                LogUtils2.error("PinWifiManager", TAG, "onSuccess " + innerSsid + " " + innerBssid);
                notifySuccess(wifiModel);
            }

            @Override
            public final void onFail(WifiError e) {
                LogUtils2.error("PinWifiManager", TAG, "onFail " + e);
                notifyFailure(e);
            }
        });
    }

    @Override
    public final String getConnectType() {
        return TAG;
    }
}
