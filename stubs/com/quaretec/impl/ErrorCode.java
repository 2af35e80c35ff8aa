// Stand-in for com.quaretec.impl.ErrorCode: init error codes of the China Unicom auth SDK; numbers and texts are not in the sources and are chosen here (not the original).
package com.quaretec.impl;

public enum ErrorCode {
    C_Init_APPKEY_NULL(3001, "appkey is null"),
    C_Init_Server_Error(3002, "init server error"),
    C_INIT_UNEXPECTED_ERROR(3003, "init unexpected error");

    private final int code;
    private final String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
