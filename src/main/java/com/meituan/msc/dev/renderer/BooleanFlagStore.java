/*
 * Contract for storing boolean switches by string key; the caller passes the default that getFlag
 * may return.
 */
package com.meituan.msc.dev.renderer;

/**
 * 开关存储
 *
 */
public interface BooleanFlagStore {
    void setFlag(String key, boolean value);

    boolean getFlag(String key, boolean defaultValue);
}
