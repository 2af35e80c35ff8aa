package com.sankuai.waimai.alita.bundle.load;

import com.sankuai.waimai.alita.bundle.cache.CacheException;
import com.sankuai.waimai.alita.bundle.exception.BaseException;

/**
 * A bundle load failed; it carries the cache failure and its error type.
 */
public class LoadException extends BaseException {

    public LoadException(CacheException cause) {
        super(cause, cause.getErrorType());
        this.cacheException = cause;
    }

    public final CacheException cacheException;

    /** The cache failure's description. */
    @Override
    public String errorDescription(int errorType) {
        return cacheException.errorDescription(errorType);
    }
}
