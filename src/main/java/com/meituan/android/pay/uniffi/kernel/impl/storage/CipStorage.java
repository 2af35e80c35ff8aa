/*
 * Gives static typed access to CIPStorageCenter instances, cached by namespace in a shared map.
 * setContext must store the application context first, and openStorage must register a namespace
 * before its reads and writes. Each accessor looks its namespace up in that map and falls back to
 * the default, false, nothing or an empty list when the namespace is absent. The isGlobal and
 * isEncrypted flags of each call select a StorageConfig scope.
 */
package com.meituan.android.pay.uniffi.kernel.impl.storage;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.StorageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CIP Storage 辅助类
 */
public final class CipStorage {

    static {
        Paladin.record(-1288883552929402986L);
    }

    /**
     * Shared by openStorage, getFilePath, putValue and getValue2. It stays null until setContext
     * receives a non-null context.
     */
    public static android.content.Context appContext;

    /**
     * Guards every access to centers, because HashMap itself is not thread-safe.
     */
    public static final Object lock = new Object();
    public static final HashMap<String, CIPStorageCenter> centers = new HashMap<>();

    public static void setContext(Context context) {
        if (context == null) {
            return;
        }

        appContext = context.getApplicationContext();
    }

    public static void openStorage(String namespace, int mode) {
        if (TextUtils.isEmpty(namespace)) {
            return;
        }

        // The lookup and the insert sit under one lock, so two threads opening the same namespace
        // end up with one center. A later call for an opened namespace keeps the first center,
        // even with a different mode.
        synchronized (lock) {
            CIPStorageCenter center = centers.get(namespace);
            if (center == null) {
                center = CIPStorageCenter.instance(appContext, namespace, mode);
                centers.put(namespace, center);
            }
        }
    }

    public static String getFilePath(String namespace, String fileName, boolean isGlobal, boolean isEncrypted) {
        StorageConfig scope = toCipScope(isGlobal, isEncrypted);
        File file = CIPStorageCenter.requestFilePath(appContext, namespace, fileName, scope);
        // A null file becomes an empty string, so callers never receive null.
        if (file == null) {
            return "";
        }

        return file.getAbsolutePath();
    }

    public static String getString(String namespace, String key, String defaultValue, boolean isGlobal, boolean isEncrypted) {
        CIPStorageCenter center = getCenter(namespace);
        // For a namespace that was never opened, getters return defaultValue and setters return
        // false without writing anything.
        if (center == null) {
            return defaultValue;
        }
        return center.getString(key, defaultValue, toCipScope(isGlobal, isEncrypted));
    }

    public static boolean setString(String namespace, String key, String value, boolean isGlobal, boolean isEncrypted) {
        CIPStorageCenter center = getCenter(namespace);
        if (center == null) {
            return false;
        }

        return center.setString(key, value, toCipScope(isGlobal, isEncrypted));
    }

    public static int getInt(String namespace, String key, int defaultValue, boolean isGlobal, boolean isEncrypted) {
        CIPStorageCenter center = getCenter(namespace);
        if (center == null) {
            return defaultValue;
        }

        return center.getInteger(key, defaultValue, toCipScope(isGlobal, isEncrypted));
    }

    public static boolean setInt(String namespace, String key, int value, boolean isGlobal, boolean isEncrypted) {
        CIPStorageCenter center = getCenter(namespace);
        if (center == null) {
            return false;
        }

        return center.setInteger(key, value, toCipScope(isGlobal, isEncrypted));
    }

    public static boolean getBoolean(String namespace, String key, boolean defaultValue, boolean isGlobal, boolean isEncrypted) {
        CIPStorageCenter center = getCenter(namespace);
        if (center == null) {
            return defaultValue;
        }

        return center.getBoolean(key, defaultValue, toCipScope(isGlobal, isEncrypted));
    }

    public static boolean setBoolean(String namespace, String key, boolean value, boolean isGlobal, boolean isEncrypted) {
        CIPStorageCenter center = getCenter(namespace);
        if (center == null) {
            return false;
        }

        return center.setBoolean(key, value, toCipScope(isGlobal, isEncrypted));
    }

    public static void remove(String namespace, String key, boolean isGlobal, boolean isEncrypted) {
        CIPStorageCenter center = getCenter(namespace);
        if (center == null) {
            return;
        }

        center.remove(key, toCipScope(isGlobal, isEncrypted));
    }

    public static List<String> getAllKeys(String namespace, boolean isGlobal, boolean isEncrypted) {
        CIPStorageCenter center = getCenter(namespace);
        if (center == null) {
            return new ArrayList<String>();
        }

        // Keys come only from the single scope that the flags select, copied into a new list the
        // caller may change.
        Map<String, ?> all = center.getAll(toCipScope( isGlobal, isEncrypted));
        return new ArrayList<>(all.keySet());
    }

    public static boolean putValue(String key, String value) {
        // The third argument 1 is passed as it stands, and true is returned without checking any
        // result.
        StorageManager.a(appContext).a(key, value, 1);
        return true;
    }

    public static String getValue2(String key) {
        String value = StorageManager.a(appContext).a(key);
        // A missing value is reported as an empty string instead of null.
        return value == null ? "" : value;
    }

    /**
     * Returns null for any namespace openStorage has not registered, including null or empty
     * names, which openStorage skips.
     */
    private static CIPStorageCenter getCenter(String namespace) {
        synchronized (lock) {
            return centers.get(namespace);
        }
    }

    /**
     * Maps the two flags onto four scopes: global plain is DEFAULT, global encrypted is CACHE,
     * non-global plain is USER_STORAGE and non-global encrypted is USER_CACHE. For example,
     * isGlobal false with isEncrypted true selects USER_CACHE.
     */
    private static StorageConfig toCipScope(boolean isGlobal, boolean isEncrypted) {
        if (isGlobal) {
            if (isEncrypted) {
                return StorageConfig.CACHE;
            } else {
                return StorageConfig.DEFAULT;
            }
        } else {
            if (isEncrypted) {
                return StorageConfig.USER_CACHE;
            } else {
                return StorageConfig.USER_STORAGE;
            }
        }
    }
}
