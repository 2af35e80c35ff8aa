/*
 * Reads and writes string values in a named CIPStorageCenter, obtained with the application
 * context from ContextHolder. Both helpers open the store again on each call. They pass a
 * converter that keeps strings unchanged in both directions. Both return without doing anything
 * when the key is null or no store can be obtained.
 */
package com.meituan.passport.standard.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.singleton.ContextHolder;

public final class CipStorageUtils {
    /**
     * Name that callers can pass as the store; the helpers below never fall back to it and always
     * use their store argument.
     */
    public static final String storeName = "global_mt_passport_standard";

    /**
     * Returns null for a null context, and both helpers check for that before use.
     */
    public static CIPStorageCenter getStorageCenter(Context context, String storageCenterName) {
        if (context != null) {
            return CIPStorageCenter.instance(context, storageCenterName, 2);
        }
        return null;
    }

    public static String getStoredString(String key, String store) {
        if (key == null) {
            return null;
        }
        CIPStorageCenter storageCenter = getStorageCenter(ContextHolder.getContext(), store);
        if (storageCenter != null) {
            // Null comes back only for a null key or a missing store; otherwise the result is
            // whatever getObject returns, with an empty string as its last argument.
            return storageCenter.getObject(key, new StringSerializer(), StorageConfig.DEFAULT, "");
        }
        return null;
    }

    public static void putStoredString(String key, String value, String store) {
        // A null value is never written, so this method cannot store null under a key.
        if (key == null || value == null) {
            return;
        }
        CIPStorageCenter storageCenter = getStorageCenter(ContextHolder.getContext(), store);
        if (storageCenter != null) {
            storageCenter.setObject(key, value, new StringSerializer(), StorageConfig.DEFAULT);
        }
    }

    private static final class StringSerializer implements ObjectStringConverter<String> {
        @Override
        public String serializeAsString(String object) {
            return unwrap(object);
        }

        @Override
        public String deserializeFromString(String raw) {
            return asIs(raw);
        }

        private String unwrap(String object) {
            return object;
        }

        private String asIs(String raw) {
            return raw;
        }
    }
}
