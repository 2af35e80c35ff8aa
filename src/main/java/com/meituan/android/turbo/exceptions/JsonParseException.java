package com.meituan.android.turbo.exceptions;

/**
 * Thrown by Turbo converters when JSON does not have the shape the converted type needs.
 */
public class JsonParseException extends Exception {
    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonParseException(Throwable cause) {
        super(cause);
    }
}
