/*
 * Adapts the SDK's key-value storage interface to ChannelStorage, with one getter and one setter
 * per type for boolean, int, long and string. Each getter passes its default through so
 * ChannelStorage decides when it applies, and the class keeps no state of its own.
 */
package com.meituan.android.pin.bosswifi.spi;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.utils.ChannelStorage;

public class CipStorageImpl implements ICipStorageSpi {
    public static final String TAG = "CipStorageImpl";

    static {
        Paladin.record(1216224466126906589L);
    }

    @Override
    public boolean getBoolean(String key, boolean def) {
        return ChannelStorage.getBoolean3(key, def);
    }

    /**
     * Setters return nothing, so no write result reaches the caller.
     */
    @Override
    public void setBoolean(String key, boolean value) {
        ChannelStorage.putBoolean(key, value);
    }

    @Override
    public int getInt(String key, int def) {
        return ChannelStorage.getInt(key, def);
    }

    @Override
    public void setInt(String key, int value) {
        ChannelStorage.putInt(key, value);
    }

    @Override
    public long getLong(String key, long def) {
        return ChannelStorage.getLong3(key, def);
    }

    @Override
    public void setLong(String key, long value) {
        ChannelStorage.putLong(key, value);
    }

    @Override
    public String getString(String key, String def) {
        return ChannelStorage.getString3(key, def);
    }

    @Override
    public void setString(String key, String value) {
        ChannelStorage.putString(key, value);
    }
}
