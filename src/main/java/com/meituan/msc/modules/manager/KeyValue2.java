package com.meituan.msc.modules.manager;

import com.meituan.android.paladin.Paladin;

/**
 * Mutable pair of a string key and a typed value. The one-argument constructor leaves value null,
 * and both fields are public, so callers read and write them directly.
 */
public final class KeyValue2<T> {
    static {
        Paladin.record(-3828577464941106260L);
    }

    public String key;
    public T value;

    public KeyValue2(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue2(String key) {
        this.key = key;
    }

    private String getKey() {
        return key;
    }

    private T getValue() {
        return value;
    }
}
