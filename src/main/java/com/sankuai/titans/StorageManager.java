package com.sankuai.titans;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;

/**
 * JS bridge key-value storage kept in the "jsbridge_storage" CIP channel. Mode 1 shares values
 * across processes, mode 0 keeps them to one process.
 */
public class StorageManager {
    private static final String CHANNEL_NAME = "jsbridge_storage";
    private static volatile StorageManager instance;

    private final Context context;

    private StorageManager(Context context) {
        this.context = context;
    }

    public static StorageManager a(Context context) {
        if (instance == null) {
            synchronized (StorageManager.class) {
                if (instance == null) {
                    instance = new StorageManager(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    public void a(String key, String value, int mode) {
        CIPStorageCenter.instance(context, CHANNEL_NAME,
                mode == 1 ? CIPStorageCenter.MODE_MULTI_PROCESS : CIPStorageCenter.MODE_SINGLE_PROCESS)
                .setString(key, value);
    }

    public String a(String key) {
        return CIPStorageCenter.instance(context, CHANNEL_NAME, CIPStorageCenter.MODE_MULTI_PROCESS)
                .getString(key, null);
    }

    public void b(String key) {
        CIPStorageCenter.instance(context, CHANNEL_NAME, CIPStorageCenter.MODE_MULTI_PROCESS).remove(key);
    }
}
