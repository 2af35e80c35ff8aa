package com.sankuai.meituan.retrofit2.exception;

import java.io.IOException;

/**
 * A response body that could not be converted to the declared type; the cause tells why.
 */
public class ConversionException extends IOException {

    public ConversionException(String message, Throwable cause) {
        super(message, cause);
    }
}
