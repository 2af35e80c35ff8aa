package com.meituan.android.pin.bosswifi.spi;

/**
 * Key-value storage for the boss-wifi module. Loaded through ServiceLoader.
 */
public interface ICipStorageSpi {
    boolean getBoolean(String key, boolean def);

    void setBoolean(String key, boolean value);

    int getInt(String key, int def);

    void setInt(String key, int value);

    long getLong(String key, long def);

    void setLong(String key, long value);

    String getString(String key, String def);

    void setString(String key, String value);
}
