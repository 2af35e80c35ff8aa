package com.sankuai.meituan.android.knb.multiprocess;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.cipstorage.StorageConfig;

/**
 * A KNB key-value store that the main and web processes share: a channel of CIPStorageCenter in
 * multi-process mode.
 */
public class MultiProcessStorage {

    private final CIPStorageCenter mStorage;

    private MultiProcessStorage(CIPStorageCenter storage) {
        mStorage = storage;
    }

    public static MultiProcessStorage getInstance(Context context, String channel) {
        return new MultiProcessStorage(CIPStorageCenter.instance(context, channel, CIPStorageCenter.MODE_MULTI_PROCESS));
    }

    public String getString(String key, String defaultValue, StorageConfig config) {
        return mStorage.getString(key, defaultValue, config);
    }

    public boolean setString(String key, String value, StorageConfig config) {
        return mStorage.setString(key, value, config);
    }

    /**
     * @return the stored object, or null when there is none
     */
    public <T> T getObject(String key, ObjectStringConverter<T> converter, StorageConfig config) {
        return mStorage.getObject(key, converter, config, null);
    }

    public <T> boolean setObject(String key, T value, ObjectStringConverter<T> converter, StorageConfig config) {
        return mStorage.setObject(key, value, converter, config);
    }

    public boolean remove(String key, StorageConfig config) {
        return mStorage.remove(key, config);
    }

    /**
     * Removes every key of the channel.
     */
    public boolean clear() {
        return mStorage.clearByDefaultConfig();
    }
}
