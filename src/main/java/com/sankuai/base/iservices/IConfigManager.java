/*
 * Declares a string key-value configuration store with plain and default-fallback reads, removal,
 * and writes that can be tagged with a cache level of memory (0) or disk (1).
 */
package com.sankuai.base.iservices;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IConfigManager {

    /**
     * Retained only in source, so the annotation marks which ints the cacheLevel parameter expects
     * but is never checked at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CacheLevel {
    }

    int LEVEL_MEMORY = 0;
    int LEVEL_DISK = 1;

    String getConfig(String key);

    void setConfig(String key, String value);

    void setConfig(String key, String value, @CacheLevel int cacheLevel);

    String getConfigOrDefault(String key, String defaultValue);

    void removeConfig(String key);

}
