// Stand-in for com.quaretec.impl.AuthException: error of the China Unicom auth SDK carrying a code (not the original).
package com.quaretec.impl;

public class AuthException extends Exception {
    private final int code;

    public AuthException(int code, String message) {
        super(message);
        this.code = code;
    }

    public AuthException(ErrorCode2 errorCode) {
        this(errorCode.getCode(), errorCode.getDesc());
    }

    public AuthException(ErrorCode errorCode) {
        this(errorCode.getCode(), errorCode.getMessage());
    }

    public int getCode() {
        return code;
    }
}
