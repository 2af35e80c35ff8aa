package com.meituan.passport.converter;

import com.meituan.passport.exception.ApiException;

/**
 * Asked first when a passport request fails with a server error; returns whether it dealt with the
 * error. networkUnAvailable tells a failure of the network apart from one of the server.
 */
public interface ApiErrorHandler {
    boolean handle(ApiException apiException, boolean networkUnAvailable);
}
