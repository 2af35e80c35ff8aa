package com.meituan.passport.converter;

import com.meituan.passport.exception.ApiException;

/**
 * Told when a passport request failed. handled says whether an earlier handler already dealt
 * with the error; the result says whether this one did.
 */
public interface ErrorCallback {
    boolean failed(ApiException exception, boolean handled);
}
