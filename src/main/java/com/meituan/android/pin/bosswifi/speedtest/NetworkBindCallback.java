/*
 * Answers WifiSpeedTester's request for a Wi-Fi network with internet capability. When that
 * network becomes available it binds the process to it and marks the tester bound; when it is lost
 * it clears the binding and the flag. Either way it unregisters itself, so one request is acted on
 * once.
 */
package com.meituan.android.pin.bosswifi.speedtest;

import android.net.ConnectivityManager;
import android.net.Network;
import android.support.annotation.NonNull;

import com.meituan.android.pin.bosswifi.utils.LogUtils2;

public final class NetworkBindCallback extends ConnectivityManager.NetworkCallback {
    private final WifiSpeedTester tester;

    public NetworkBindCallback(WifiSpeedTester tester) {
        this.tester = tester;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        LogUtils2.info("NSC", "bindToWifiNetworkIfNeed onAvailable: " + network);
        // bindProcessToNetwork makes this network the default for the process's sockets, so the
        // speed test's traffic goes over Wi-Fi.
        WifiSpeedTester.getConnectivityManager(tester).bindProcessToNetwork(network);
        WifiSpeedTester.getConnectivityManager(tester).unregisterNetworkCallback(this);
        WifiSpeedTester.setWifiBound(tester, true);
    }

    @Override
    public void onLost(@NonNull Network network) {
        LogUtils2.info("NSC", "bindToWifiNetworkIfNeed onLost: " + network);
        WifiSpeedTester.getConnectivityManager(tester).bindProcessToNetwork(null);
        WifiSpeedTester.getConnectivityManager(tester).unregisterNetworkCallback(this);
        WifiSpeedTester.setWifiBound(tester, false);
    }
}
