package com.sankuai.waimai.alita.bundle.cache;

import com.sankuai.waimai.alita.bundle.exception.BaseException;

/**
 * A bundle could not be taken from the local bundle cache; errorType tells why.
 */
public class CacheException extends BaseException {

    /** No bundle of that id and version is cached. */
    public static final int ERROR_NOT_FOUND = 1;

    public CacheException(int errorType) {
        super(errorType);
    }

    @Override
    public String errorDescription(int errorType) {
        return errorType == ERROR_NOT_FOUND ? "bundle not cached" : "bundle cache error " + errorType;
    }
}
