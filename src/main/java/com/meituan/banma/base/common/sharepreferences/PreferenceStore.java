/*
 * Declares typed key-value storage: put and get methods for boolean, int, long, float and String,
 * each getter taking a fallback value, plus contains and remove.
 */
package com.meituan.banma.base.common.sharepreferences;

public interface PreferenceStore {
    boolean contains(String key);

    float getFloat(String key, float defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    void putBoolean(String key, boolean value);

    void putFloat(String key, float value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    boolean getBoolean(String key, boolean defValue);

    String getString(String key, String defValue);

    void remove(String key);
}
