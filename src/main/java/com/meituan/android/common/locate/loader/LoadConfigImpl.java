package com.meituan.android.common.locate.loader;

import com.meituan.android.common.locate.LoadConfig;

import java.util.concurrent.ConcurrentHashMap;

/** LoadConfig kept in a map; a null key or value is ignored. */
public class LoadConfigImpl implements LoadConfig {

    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    @Override
    public void set(String key, String value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }

    @Override
    public String get(String key) {
        return key != null ? values.get(key) : null;
    }
}
