package com.meituan.msc.common;

/**
 * Thrown by the native renderer's views when a render operation cannot be carried out.
 */
public class MSCRenderException extends RuntimeException {

    public MSCRenderException(String message) {
        super(message);
    }
}
