/*
 * Connects through WifiConnector.connectByQuickApp once the first-use dialog is no longer needed.
 * It relays the inner callback as success with the requested model, or as failure with the error
 * received. checkPrerequisites reads QuickChannelPrefs, and while the dialog should still be shown
 * it reports NEED_SHOW_FIRST_USER_DIALOG_QUICK_APP instead of connecting.
 */
package com.meituan.android.pin.bosswifi.connector.impl;

import android.content.Context;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.connector.BaseWifiConnector;
import com.meituan.android.pin.bosswifi.connector.inner.ConnectCallback;
import com.meituan.android.pin.bosswifi.connector.inner.WifiConnector;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.quick.QuickChannelPrefs;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.robust.ChangeQuickRedirect;

public final class QuickAppConnector extends BaseWifiConnector {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "QuickAppConnector";

    static {
        Paladin.record(1101255008285678916L);
    }

    public QuickAppConnector(Context context) {
        // Uses the one-argument base constructor, so the looper is whatever BaseWifiConnector
        // selects.
        super(context);
    }

    private QuickAppConnector(Context context, Looper looper) {
        super(context, looper);
    }

    @Override
    public final boolean checkPrerequisites() {
        // No Android-version check is made here; the only gate is the stored first-use state.
        if (QuickChannelPrefs.shouldShowFirstUseDialog()) {
            notifyFailure(WifiError.NEED_SHOW_FIRST_USER_DIALOG_QUICK_APP);
            return false;
        }
        return true;
    }

    @Override
    public final void onConnectWithModel(final WifiModel wifiModel, String pwd) {
        super.onConnectWithModel(wifiModel, pwd);
        LogUtils2.error("PinWifiManager", TAG + "--->doConnect");
        // The inner ssid and bssid are only logged; success always carries the requested model.
        WifiConnector.getInstance().connectByQuickApp(wifiModel, pwd, new ConnectCallback() {
            @Override
            public final void onSuccess(String innerSsid, String innerBssid) {
                LogUtils2.error("PinWifiManager", TAG + "onSuccess " + innerSsid + " " + innerBssid);
                notifySuccess(wifiModel);
            }

            @Override
            public final void onFail(WifiError e) {
                LogUtils2.error("PinWifiManager", TAG + "onFail " + e);
                notifyFailure(e);
            }
        });
    }

    @Override
    public final String getConnectType() {
        return TAG;
    }
}
