package com.meituan.android.cipstorage;

/**
 * A storage strategy error, with a code telling its kind: 1 for a strategy value of a type that
 * cannot be read.
 */
public class CIPRuntimeException extends RuntimeException {

    public final short code;

    public CIPRuntimeException(short code, String message) {
        super(message);
        this.code = code;
    }
}
