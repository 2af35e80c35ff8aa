/*
 * Contract for looking up configuration by key, either as a string or as a typed value.
 */
package com.meituan.android.regioninfo.serviceinterface;

public interface RegionInfoLoader {

    String getConfig(String key);

    <T> T get(String key, Class<T> classType);
}
