package com.meituan.android.pin.bosswifi.connector.impl.hw;

import android.net.wifi.WifiConfiguration;

import com.meituan.android.pin.bosswifi.hook.WifiManagerProvider;
import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;

import java.util.Collections;
import java.util.List;

/**
 * Saved-network operations used by HwFragment, run through the app's WifiManagerProvider.
 */
public final class HuaweiWifiSettingsClient {

    public static volatile HuaweiWifiSettingsClient instance;
    public final WifiManagerProvider provider;

    private HuaweiWifiSettingsClient() {
        provider = new WifiManagerProvider(ActivityUtils2.getAppContext());
    }

    public static HuaweiWifiSettingsClient getInstance() {
        if (instance == null) {
            synchronized (HuaweiWifiSettingsClient.class) {
                if (instance == null) {
                    instance = new HuaweiWifiSettingsClient();
                }
            }
        }
        return instance;
    }

    /** Never null. */
    public List<WifiConfiguration> getConfiguredNetworks() {
        List<WifiConfiguration> list = provider.getConfiguredNetworks();
        return list != null ? list : Collections.<WifiConfiguration>emptyList();
    }

    public boolean disableNetwork(int netId) {
        return provider.disableNetwork(netId);
    }

    public boolean removeNetwork(int netId) {
        return provider.removeNetwork(netId);
    }

    public int addNetwork(WifiConfiguration config) {
        return provider.addNetwork(config);
    }

    public boolean enableNetwork(int netId, boolean disableOthers) {
        return provider.enableNetwork(netId, disableOthers);
    }

    public boolean reconnect() {
        return provider.reconnect();
    }
}
