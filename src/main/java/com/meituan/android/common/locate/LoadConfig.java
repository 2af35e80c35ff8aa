package com.meituan.android.common.locate;

/** Key/value settings of a location loader request (timeouts, modes, flags as strings). */
public interface LoadConfig {

    void set(String key, String value);

    String get(String key);
}
