/*
 * Runnable that creates a WifiChangedReceiver for the manager, stores it on the manager, and
 * registers it with the manager's context for Wi-Fi broadcasts.
 */
package com.meituan.android.upgrade;

import android.content.IntentFilter;

import com.meituan.robust.ChangeQuickRedirect;

public final class UpgradeManager$6 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UpgradeManager manager;

    public UpgradeManager$6(UpgradeManager upgradeManager) {
        this.manager = upgradeManager;
    }

    @Override
    public final void run() {
        IntentFilter intentFilter = new IntentFilter();
        // STATE_CHANGE reports Wi-Fi network connection changes, and WIFI_STATE_CHANGED reports
        // the Wi-Fi radio being enabled or disabled.
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        // The receiver is stored first and then read back for registration, so the registered
        // instance is the same one the manager holds.
        UpgradeManager.setWifiChangedReceiver(this.manager, this.manager.new WifiChangedReceiver());
        UpgradeManager.getContext(this.manager).registerReceiver(UpgradeManager.getWifiChangedReceiver(this.manager), intentFilter);
    }
}
