package com.sankuai.waimai.alita.core.base.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.waimai.alita.core.feature.FeatureConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Narrows a queried table to the feature keys a config asks for.
 */
public final class JsonTableUtil {
    private JsonTableUtil() {
    }

    /**
     * config.keys is a comma-separated key list; the result holds only those of its keys that the
     * table has. Without keys the table is returned whole.
     */
    @NonNull
    public static JSONObject extractTable(@NonNull JSONObject table, @Nullable FeatureConfig config) {
        if (config == null || TextUtils.isEmpty(config.keys)) {
            return table;
        }
        JSONObject result = new JSONObject();
        for (String key : config.keys.split(",")) {
            String name = key.trim();
            if (!name.isEmpty() && table.has(name)) {
                try {
                    result.put(name, table.opt(name));
                } catch (JSONException ignored) {
                    // a key that has a value in table is always accepted
                }
            }
        }
        return result;
    }
}
