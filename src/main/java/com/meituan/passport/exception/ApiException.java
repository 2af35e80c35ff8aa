package com.meituan.passport.exception;

import java.io.IOException;

/**
 * An error answer of the passport server, or a local failure reported the same way: code is the
 * server's error code (ApiErrors holds the local ones), type the error type, data any data the
 * server sent with it. extraMessage is a further text a handler may attach for display.
 */
public class ApiException extends IOException {

    public int code;
    public String type;
    public String data;
    private String extraMessage;

    public ApiException(String message, int code, String type) {
        super(message);
        this.code = code;
        this.type = type;
    }

    public ApiException(String message, Throwable cause, int code, String type) {
        super(message, cause);
        this.code = code;
        this.type = type;
    }

    public String getExtraMessage() {
        return extraMessage;
    }

    public void setExtraMessage(String extraMessage) {
        this.extraMessage = extraMessage;
    }

    /** The message followed by the extra message, when there is one. */
    public String getAllMessage() {
        String message = getMessage() == null ? "" : getMessage();
        if (extraMessage == null || extraMessage.length() == 0) {
            return message;
        }
        return message + extraMessage;
    }
}
