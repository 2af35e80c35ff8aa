// Stand-in for com.quaretec.QuaretecException: error of the China Unicom auth SDK (not the original).
package com.quaretec;

public class QuaretecException extends Exception {
    private final int code;

    public QuaretecException(int code, String message) {
        super(message);
        this.code = code;
    }

    public QuaretecException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
