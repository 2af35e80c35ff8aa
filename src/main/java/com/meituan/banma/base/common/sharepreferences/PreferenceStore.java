package com.meituan.banma.base.common.sharepreferences;

/**
 * Typed key-value store; each getter takes the value to fall back on.
 */
public interface PreferenceStore {
    boolean contains(String key);

    float getFloat(String key, float defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    void putBoolean3(String key, boolean value);

    void putFloat2(String key, float value);

    void putInt2(String key, int value);

    void putLong3(String key, long value);

    void putString2(String key, String value);

    boolean getBoolean(String key, boolean defValue);

    String getString(String key, String defValue);

    void remove5(String key);
}
