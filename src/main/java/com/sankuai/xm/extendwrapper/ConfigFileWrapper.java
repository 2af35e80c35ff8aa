package com.sankuai.xm.extendwrapper;

import com.sankuai.xm.base.ElephantSharedPreference;

/**
 * Persistent key/value config of the SDK. IConfigFile declares no accessors, so the values are
 * kept in ElephantSharedPreference.
 */
public class ConfigFileWrapper {
    private static final ConfigFileWrapper sInstance = new ConfigFileWrapper();

    public static ConfigFileWrapper getInstance() {
        return sInstance;
    }

    public String getString(String key, String defValue) {
        return ElephantSharedPreference.getInstance().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return ElephantSharedPreference.getInstance().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return ElephantSharedPreference.getInstance().getLong(key, defValue);
    }

    public void put(String key, Object value) {
        ElephantSharedPreference.getInstance().put(key, value);
    }
}
