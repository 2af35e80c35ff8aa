package com.meituan.android.cipstorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Set;

/**
 * Reads a key from a storage center and, while the center does not hold it yet, from the old
 * SharedPreferences file the value used to live in.
 */
public final class CIPStorageSPAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final CIPStorageCenter storage;

    private CIPStorageSPAdapter(CIPStorageCenter storage) {
        this.storage = storage;
    }

    public static CIPStorageSPAdapter newInstance(CIPStorageCenter storage) {
        return storage == null ? null : new CIPStorageSPAdapter(storage);
    }

    public boolean getBoolean(String key, boolean defaultValue, String spName) {
        if (storage.isExist(key)) {
            return storage.getBoolean(key, defaultValue);
        }
        try {
            return oldPreferences(spName).getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue, String spName) {
        if (storage.isExist(key)) {
            return storage.getStringSet(key, defaultValue);
        }
        try {
            return oldPreferences(spName).getStringSet(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    private SharedPreferences oldPreferences(String spName) {
        return storage.context().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }
}
