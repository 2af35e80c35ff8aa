package com.meituan.android.pin.bosswifi.pinstubbridge;

import android.app.Application;

import com.meituan.android.pin.bosswifi.pinstub.BossWifiStartup;

/**
 * Bridge from the Wi-Fi manager to the pin stub: starts it with the application.
 */
public final class PinStubInitializer {

    public static void init(Application application) {
        if (application != null) {
            BossWifiStartup.init(application);
        }
    }
}
