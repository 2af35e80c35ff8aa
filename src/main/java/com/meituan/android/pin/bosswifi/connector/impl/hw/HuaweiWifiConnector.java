package com.meituan.android.pin.bosswifi.connector.impl.hw;

import android.content.Context;

import com.meituan.android.pin.bosswifi.connector.BaseWifiConnector;
import com.meituan.android.pin.bosswifi.connector.inner.ConnectCallback;
import com.meituan.android.pin.bosswifi.connector.inner.WifiConnector;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.RomUtils;

/**
 * Connector for Huawei and Honor: the connect runs in the transfer screen's HwFragment.
 */
public final class HuaweiWifiConnector extends BaseWifiConnector {
    public static final String TAG = "HuaweiWifiConnector";

    public static HuaweiWifiConnector create(Context context) {
        return new HuaweiWifiConnector(context);
    }

    public HuaweiWifiConnector(Context context) {
        super(context);
    }

    @Override
    public boolean checkPrerequisites() {
        boolean prerequisites = RomUtils.isHuaweiConnectorEnabled();
        if (!prerequisites) {
            notifyFailure(WifiError.CONNECT_NOT_SUPPORT_CONNECTOR);
        }
        return prerequisites;
    }

    @Override
    public void onConnectWithModel(final WifiModel wifiModel, String pwd) {
        super.onConnectWithModel(wifiModel, pwd);
        WifiConnector.getInstance().connectByHw(wifiModel, pwd, new ConnectCallback() {
            @Override
            public void onSuccess(String innerSsid, String innerBssid) {
                LogUtils2.error("PinWifiManager", TAG, "onSuccess " + innerSsid + " " + innerBssid);
                notifySuccess(wifiModel);
            }

            @Override
            public void onFail(WifiError e) {
                LogUtils2.error("PinWifiManager", TAG, "onFail " + e);
                notifyFailure(e);
            }
        });
    }

    @Override
    public String getConnectType() {
        return TAG;
    }
}
