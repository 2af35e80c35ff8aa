package com.meituan.msi.api;

/**
 * The {@link ApiError} factories under their short names: a is fatal, b is error.
 */
public final class r {

    private r() {
    }

    public static ApiError a(int errno) {
        return ApiError.fatal(errno);
    }

    public static ApiError b(int errno) {
        return ApiError.error(errno);
    }
}
