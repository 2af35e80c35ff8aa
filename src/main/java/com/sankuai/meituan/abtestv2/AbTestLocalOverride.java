package com.sankuai.meituan.abtestv2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Strategies set by hand on the debug panel (testKey -> strategyKey), used while the debug switch
 * is on.
 */
final class AbTestLocalOverride {
    static final String PREF_NAME = "abtestv2_local_strategies";

    private AbTestLocalOverride() {
    }

    static Map<String, String> readStrategies(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
            if (entry.getValue() != null) {
                map.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return map;
    }
}
