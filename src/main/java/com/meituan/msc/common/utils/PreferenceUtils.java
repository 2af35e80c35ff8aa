package com.meituan.msc.common.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;

/**
 * The key-value storage of the MSC container (one CIPStorageCenter channel). The accessor names
 * are the forms callers use; all return the same storage.
 */
public final class PreferenceUtils {
    public static final String CHANNEL = "msc_preferences";

    private PreferenceUtils() {
    }

    public static CIPStorageCenter getStorage(Context context) {
        return CIPStorageCenter.instance(context, CHANNEL);
    }

    public static CIPStorageCenter getStorageCenter(Context context) {
        return getStorage(context);
    }

    public static CIPStorageCenter get(Context context) {
        return getStorage(context);
    }

    public static CIPStorageCenter of(Context context) {
        return getStorage(context);
    }
}
