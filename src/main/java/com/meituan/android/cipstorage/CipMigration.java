package com.meituan.android.cipstorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.Set;

/**
 * Moves the values of an old SharedPreferences file into a storage center.
 */
public final class CipMigration {

    public static ChangeQuickRedirect changeQuickRedirect;

    private CipMigration() {
    }

    /**
     * Copies every value of the SharedPreferences file spName into center under config. A key
     * the center already holds keeps its value, since it was written after the old file. The old
     * file itself is left for the caller to delete.
     */
    @SuppressWarnings("unchecked")
    public static void migrate(CIPStorageCenter center, StorageConfig config, String spName) {
        Context context = center.context();
        SharedPreferences old = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : old.getAll().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key == null || value == null || center.isExist(key, config)) {
                continue;
            }
            if (value instanceof String) {
                center.setString(key, (String) value, config);
            } else if (value instanceof Integer) {
                center.setInteger(key, (Integer) value, config);
            } else if (value instanceof Long) {
                center.setLong(key, (Long) value, config);
            } else if (value instanceof Float) {
                center.setFloat(key, (Float) value, config);
            } else if (value instanceof Boolean) {
                center.setBoolean(key, (Boolean) value, config);
            } else if (value instanceof Set) {
                center.setStringSet(key, (Set<String>) value, config);
            }
        }
    }
}
