package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.meituan.ssologin.utils.cat.CatConstants;
import com.sankuai.meituan.wmnetwork.cat.CatErrorCodes;
import com.squareup.okhttp.Headers;

/**
 * Error codes of the network monitors for CAT: a request exception maps to the same negative codes
 * as the sign-in module's CAT reports.
 */
public final class ErrorCodes {

    private ErrorCodes() {
    }

    public static int getExceptionCode(Exception exception) {
        return CatConstants.mapExceptionToCode(exception);
    }

    /** No response at all for a request that did not fail. */
    public static int nullResponseCode() {
        return CatConstants.ErrorCode2.ERROR_UNKNOWN_REQUEST;
    }

    /** A 2xx response without a body. */
    public static int emptyBodyCode() {
        return CatErrorCodes.ERR_NEG997;
    }

    /** Bytes of the header block as sent on the wire ("name: value" lines). */
    public static long headerSize(Headers headers) {
        return headers == null ? 0 : headers.toString().length();
    }
}
