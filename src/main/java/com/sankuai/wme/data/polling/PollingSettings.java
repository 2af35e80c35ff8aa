/*
 * Static read-only access to the polling settings. Most getters fetch the cached PollingConfig
 * from ConfigManager2, whose first lookup constructs it and so seeds the stored defaults, then
 * read one key. getLoopInterval instead goes through PollingConfig.clearAll without touching
 * ConfigManager2, and getPolling returns the IPolling adapter held by AdapterManager. Each method
 * first lets PatchProxy run an installed patch in place of its body.
 */
package com.sankuai.wme.data.polling;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.data.polling.configcenter.ConfigBase;
import com.sankuai.wme.data.polling.configcenter.ConfigManager2;

public final class PollingSettings {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6302137476845807734L);
    }

    public static String getServerUrl() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "eda80fe4b0c76dca9177afb2510894db", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "eda80fe4b0c76dca9177afb2510894db");
        }
        // getConfig returns null after logging when it cannot create the instance, and the
        // dereferences below would then throw NullPointerException.
        ConfigBase config = (PollingConfig) ConfigManager2.getConfig(PollingConfig.class);
        // the config's string read, done here with its own patch check
        if (PatchProxy.isSupport(new Object[]{PollingConfig.SERVER_URL_KEY}, config, ConfigBase.changeQuickRedirect, false, "8b4cda3191c95bafb67393a30fd47420", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{PollingConfig.SERVER_URL_KEY}, config, ConfigBase.changeQuickRedirect, false, "8b4cda3191c95bafb67393a30fd47420");
        }
        // Reads configName directly and falls back to an empty string; PollingConfig does not seed
        // this key, so that fallback holds until something stores a URL.
        return config.getStorage().getStringValue(config.configName, PollingConfig.SERVER_URL_KEY, "");
    }

    public static boolean isHeartbeatWaitFlag() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4f46a9219b028071833c9cb267e2f14b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4f46a9219b028071833c9cb267e2f14b");
        }
        // Seeded as false, and a key that was never written also reads as false.
        return ((PollingConfig)ConfigManager2.getConfig(PollingConfig.class)).getBoolean(PollingConfig.HEARTBEAT_WAIT_FLAG_KEY);
    }

    public static int getLoopInterval() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c2ec7e20489b82c0feadd8b787812179", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c2ec7e20489b82c0feadd8b787812179");
        }
        // Yields 60 after seeding; since this path does not construct PollingConfig, it can return
        // 0 before any instance exists.
        return PollingConfig.clearAll();
    }

    private static long getPollSeconds() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7b6372c5350ad96038d1502034d254cd", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7b6372c5350ad96038d1502034d254cd");
        }
        // Yields 1800 once seeded and 0 for a missing key.
        return ((PollingConfig)ConfigManager2.getConfig(PollingConfig.class)).readLong(PollingConfig.POLL_SECONDS_KEY);
    }

    private static long getNotifySeconds() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2519aed9cddaa97d62d6ae9e9ce6edc0", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2519aed9cddaa97d62d6ae9e9ce6edc0");
        }
        // Same pattern as getPollSeconds: 1800 once seeded, 0 when absent.
        return ((PollingConfig)ConfigManager2.getConfig(PollingConfig.class)).readLong(PollingConfig.NOTIFY_SWITCH_KEY);
    }

    public static IPolling getPolling() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "834290b33767497bd4f2fbf6bc82254c", 4611686018427387904L)) {
            return (IPolling) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "834290b33767497bd4f2fbf6bc82254c");
        }
        // Looked up by interface class; the object comes from AdapterManager and is not created
        // here.
        return AdapterManager.getInstance().getAdapter(IPolling.class);
    }
}
