package com.meituan.android.pin.utils;

import android.content.Context;

import com.meituan.android.pin.bosswifi.pinstub.report.HadesStorage;

/**
 * String values in the pin module's shared storage.
 */
public final class StorageAdapter {

    private StorageAdapter() {
    }

    public static String getString(Context context, String key, String defValue) {
        return HadesStorage.getStorage(context).getString(key, defValue);
    }

    public static void remove(Context context, String key) {
        HadesStorage.getStorage(context).remove(key);
    }
}
