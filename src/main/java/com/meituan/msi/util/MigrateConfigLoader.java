/*
 * Holds a per-API switch map that Horn pushes under "msi_migrate_config_android" and answers two
 * questions from it: whether an API is migrated, and what sample rate it has. registerHornListener
 * parses each successful push into a map and swaps it in through setMigrateConfig. The readers
 * read the volatile reference without locking. While no map exists, isMigrateEnabled falls back to
 * the four default API names. It also falls back when a key is missing or not a Boolean.
 */
package com.meituan.msi.util;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MigrateConfigLoader {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String MIGRATE_CONFIG_KEY = "msi_migrate_config_android";
    /**
     * Volatile, so a map swapped in on the callback thread is seen by readers on other threads. It
     * is replaced whole and never mutated here, and it stays null until the first successful push.
     */
    public static volatile Map<String, Object> migrateConfig;
    public static final Set<String> defaultMigrateApis = new HashSet<>();

    static {
        Paladin.record(8369028078230649731L);
        defaultMigrateApis.add("api_request");
        defaultMigrateApis.add("api_web_socket");
        defaultMigrateApis.add("api_upload");
        defaultMigrateApis.add("api_download");
    }

    public static void registerHornListener() {
        Horn.register(MIGRATE_CONFIG_KEY, new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(boolean b, String s) {
                Log.d("msi_migrate", "horn onChanged result=" + s);
                // Only a successful callback replaces the map. A parse failure or a null result is
                // caught or skipped, so the previous map stays in force.
                if (b) {
                    try {
                        Map<String, Object> config = (Map<String, Object>) JsonUtil.fromJson(s, new TypeToken<Map<String, Object>>() {}.getType());
                        if (config != null) {
                            setMigrateConfig(config);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static Map setMigrateConfig(Map config) {
        migrateConfig = config;
        return config;
    }

    public static int getSampleRate(String api) {
        if (PatchProxy.isSupport(new Object[]{api}, null, changeQuickRedirect, true, "e56341ba72fcd2494cf3a82533b72979", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{api}, null, changeQuickRedirect, true, "e56341ba72fcd2494cf3a82533b72979");
        }
        if (migrateConfig != null) {
            // Looks up the key api + "_sample", e.g. "api_request_sample". Any Number is truncated
            // by intValue, so 12.7 becomes 12.
            Object res = migrateConfig.get(api + "_sample");
            if (res instanceof Number) {
                return ((Number) res).intValue();
            }
        }
        // Returned when there is no config, the key is absent or its value is not numeric.
        return -1;
    }

    public static boolean isMigrateEnabled(String api) {
        if (PatchProxy.isSupport(new Object[]{api}, null, changeQuickRedirect, true, "bf4ec1c965bd940ca651ca503307f4db", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{api}, null, changeQuickRedirect, true, "bf4ec1c965bd940ca651ca503307f4db");
        }
        if (migrateConfig != null) {
            // An explicit Boolean in the pushed map wins over the defaults, so false here disables
            // even "api_request".
            Object res = migrateConfig.get(api);
            if (res instanceof Boolean) {
                return (boolean) res;
            }
        }

        if (defaultMigrateApis.contains(api)) {
            return true;
        }

        return false;
    }
}
