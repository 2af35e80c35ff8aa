package com.meituan.android.base.abtestsupport;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the AB test values chosen on the dev config screen, and whether that config is switched on.
 */
public final class ABTestPreferences {
    private static final String PREF_NAME = "abtest_dev_config";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_SWITCH = "switch_state";

    private ABTestPreferences() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Stores the key-to-value map as one JSON object; a null map clears it. */
    public static void saveConfig(Context context, Map<String, String> map) {
        if (map == null) {
            prefs(context).edit().remove(KEY_CONFIG).apply();
            return;
        }
        prefs(context).edit().putString(KEY_CONFIG, new JSONObject(map).toString()).apply();
    }

    /** The stored map, or null when nothing was stored or it cannot be read. */
    public static Map<String, String> loadConfig(Context context) {
        String json = prefs(context).getString(KEY_CONFIG, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.isNull(key) ? null : object.optString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    /** 1 when the dev config is switched on, 0 when off (the default). */
    public static int getSwitchState(Context context) {
        return prefs(context).getInt(KEY_SWITCH, 0);
    }

    public static void setSwitchState(Context context, int state) {
        prefs(context).edit().putInt(KEY_SWITCH, state).apply();
    }
}
