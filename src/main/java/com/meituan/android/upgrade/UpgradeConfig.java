/*
 * Holds three process-wide feature switches that start true and are overwritten from the Horn
 * config stored under upgrade_config. Constructing an instance registers a callback for later
 * changes and then applies any cached value at once, so the flags reflect the last known config
 * before a fresh one arrives. Both paths go through parseConfig, which rewrites all three static
 * fields from one JSON object.
 */
package com.meituan.android.upgrade;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class UpgradeConfig {
    public static final String ENABLE_ADD_MONITOR_KEY = "enable_add_monitor";
    public static final String HW_NOTIFICATION_CATEGORY_KEY = "hw_notification_category";
    public static final String SWITCH_MARKET_KEY = "switch_market";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String UPGRADE_CONFIG_KEY = "upgrade_config";
    public static boolean enableAddMonitor;
    public static boolean hwNotificationCategory;
    public static boolean switchMarket;

    final class ConfigHornCallback implements HornCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        ConfigHornCallback() {
        }

        @Override
        public final void onChanged(boolean z, String str) {
            // The callback parses only when z is true and str is non-empty; otherwise the current
            // flags are left untouched.
            if (z && !TextUtils.isEmpty(str)) {
                UpgradeConfig.applyConfig(UpgradeConfig.this, str);
            }
        }
    }

    static {
        Paladin.record(879289205549085455L);
        enableAddMonitor = true;
        switchMarket = true;
        hwNotificationCategory = true;
    }

    /**
     * Static entry point that forwards to the instance's private parseConfig.
     */
    public static void applyConfig(UpgradeConfig upgradeConfig, String str) {
        upgradeConfig.parseConfig(str);
    }

    private synchronized void parseConfig(String str) {
        // If the string is not valid JSON, the constructor throws before any assignment, and the
        // exception is swallowed, so all three flags keep their prior values.
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A parsed config that lacks enable_add_monitor or switch_market turns those switches
            // off, unlike their true static defaults, while a missing hw_notification_category
            // stays true. For example, "{}" yields false, false, true.
            enableAddMonitor = jSONObject.optBoolean(ENABLE_ADD_MONITOR_KEY, false);
            switchMarket = jSONObject.optBoolean(SWITCH_MARKET_KEY, false);
            hwNotificationCategory = jSONObject.optBoolean(HW_NOTIFICATION_CATEGORY_KEY, true);
        } catch (Throwable unused) {
        }
    }

    public UpgradeConfig() {
        Horn.register(UPGRADE_CONFIG_KEY, new ConfigHornCallback());
        String accessCache = Horn.accessCache(UPGRADE_CONFIG_KEY);
        if (!TextUtils.isEmpty(accessCache)) {
            parseConfig(accessCache);
        }
    }

    /**
     * Unless PatchProxy reports a patch for this method, init creates a throwaway instance whose
     * constructor does all the work. Each call therefore repeats the Horn registration.
     */
    public static void init() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "008a770e288947e15e0b8951a4094096", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "008a770e288947e15e0b8951a4094096");
        } else {
            new UpgradeConfig();
        }
    }
}
