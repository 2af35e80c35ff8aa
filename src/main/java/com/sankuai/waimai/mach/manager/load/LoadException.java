package com.sankuai.waimai.mach.manager.load;

import com.sankuai.waimai.mach.manager.cache.CacheException;

/**
 * A template could not be loaded; wraps the cache-layer failure and keeps its code.
 */
public class LoadException extends Exception {

    private final int code;

    public LoadException(CacheException cause) {
        super(cause != null ? cause.getMessage() : null, cause);
        this.code = cause != null ? cause.getCode() : 0;
    }

    public int getCode() {
        return code;
    }
}
