/*
 * Wires the network monitor into the application by handing the Application to NetworkMonitor's
 * three registration methods in a fixed order. Calling init again repeats all three registrations.
 */
package com.sankuai.meituan.dev.horn;

import android.app.Application;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.dev.horn.networkmonitor.NetworkMonitor;

public class HornDeveloperKit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void init(Application application) {
        NetworkMonitor.registerNetworkReceiver(application);
        NetworkMonitor.registerActivityCallbacks(application);
        NetworkMonitor.registerInitFailReceiver(application);
    }

    static {
        Paladin.record(8371928491792045465L);
    }
}
