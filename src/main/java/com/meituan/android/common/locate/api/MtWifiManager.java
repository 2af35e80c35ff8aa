package com.meituan.android.common.locate.api;

import android.content.Context;
import android.net.wifi.WifiInfo;

import com.meituan.android.privacy.interfaces.Privacy;

/**
 * Wi-Fi access of the location SDK; every read goes through the privacy layer's wifi manager
 * under the caller's privacy token.
 */
public class MtWifiManager {
    public final com.meituan.android.privacy.interfaces.MtWifiManager manager;

    public MtWifiManager(Context context, String token) {
        this.manager = Privacy.createWifiManager(context, token);
    }

    /** The current connection, or null when the privacy layer gives no manager. */
    public WifiInfo getConnectionInfo() {
        return manager == null ? null : manager.getConnectionInfo();
    }
}
