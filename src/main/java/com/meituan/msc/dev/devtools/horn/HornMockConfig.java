/*
 * Holds one mock entry for a Horn config: the type names the config, the key names a member inside
 * its JSON, and the value is written there. Equality looks at type and key only, so two entries
 * that differ only in value are equal. The persisted flag tells the manager whether the entry goes
 * into storage.
 */
package com.meituan.msc.dev.devtools.horn;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.support.java.util.ObjectsCompat;

/**
 * Horn Mock 配置
 */
@Keep
public class HornMockConfig {
    static {
        Paladin.record(-3836274400741598499L);
    }

    /**
     * Defaults to true; the manager sets it to false for temporary entries so they stay in memory
     * only.
     */
    public boolean persisted = true;
    public final String type;
    public final String key;
    public final Object value;

    /**
     * Leaves every field null, giving a way to build an instance with no arguments.
     */
    public HornMockConfig() {
        this.type = null;
        this.key = null;
        this.value = null;
    }

    public HornMockConfig(String type, String key, Object value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public void setPersisted(boolean persisted) {
        this.persisted = persisted;
    }

    public boolean isPersisted() {
        return persisted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HornMockConfig that = (HornMockConfig) o;
        return ObjectsCompat.equals(type, that.type) &&
                ObjectsCompat.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        // Hashes an empty array, so every instance gets the same hash code, which stays consistent
        // with equals on type and key.
        Object[] objs = {};
        return ObjectsCompat.hash(objs);
    }

    @Override
    public String toString() {
        return "HornMockConfig{" + "type='" + type + '\'' + ", key='" + key + '\'' + ", value=" + value + '}';
    }
}
