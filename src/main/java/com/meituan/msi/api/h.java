package com.meituan.msi.api;

/**
 * {@link ApiError} under its short name: new h(level, errno).
 */
public class h extends ApiError {

    public h(int errorLevel, int errno) {
        super(errorLevel, errno);
    }
}
