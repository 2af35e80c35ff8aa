package com.meituan.msi.api;

/**
 * An error given as a pair of level and number (levels as in {@link ApiError}: 1 fatal, 2 error,
 * 3 warning, 4 info), for callers that report their own small error numbers instead of the
 * standard codes.
 */
public class ApiErrorNo extends ApiError {

    public ApiErrorNo(int errorLevel, int errno) {
        super(errorLevel, errno);
    }
}
