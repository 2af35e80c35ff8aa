package com.meituan.banma.databoard.storage;

import android.content.Context;

/**
 * Key-value store behind StorageBoard.
 */
public interface StorageBackend {
    void init(Context context);

    void init(Context context, String channel);

    boolean contains(String key);

    String getString(String key, String defaultValue);

    int getInt(String key, int defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    long getLong(String key, long defaultValue);

    float getFloat(String key, float defaultValue);

    double getDouble(String key, double defaultValue);

    void put(String key, Object val);

    void remove(String key);
}
