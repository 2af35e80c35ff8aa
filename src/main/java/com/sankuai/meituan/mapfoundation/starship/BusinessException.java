package com.sankuai.meituan.mapfoundation.starship;

import java.io.IOException;

/**
 * A call that reached the server but failed there: the HTTP status or the "status" of the
 * response JSON, with its reason text.
 */
public class BusinessException extends IOException {
    private final int code;
    private final String reason;

    public BusinessException(int code, String reason) {
        super(code + ": " + reason);
        this.code = code;
        this.reason = reason;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }
}
