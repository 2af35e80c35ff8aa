package com.facebook.react.util;

/**
 * Wrap exception to know which module is throwing exception
 */
public class NativeModuleException extends RuntimeException {
    static {
        com.meituan.android.paladin.Paladin.record("1a3d25c7b9c981b1ef74612e0f5c185a");
    }

    /**
     * The message names the failing module; the cause keeps the original error.
     */
    public NativeModuleException(String message, Throwable cause){
        super(message, cause);
    }
}
