/*
 * Exception that pairs a message with a numeric error code, read back through getErrorCode; the
 * constants give the negative codes -1 to -5 that operator login failures are reported with.
 */
package com.meituan.passport.onekeylogin.dialog.exception;

import com.meituan.android.paladin.Paladin;

public class OperatorLoginException extends Exception {
    static {
        Paladin.record(-6086938452070250304L);
    }
    public static final int MAINPROCESS_PRELOGIN_FAILED = -1;
    public static final int HAVE_LOGINED = -2;
    public static final int CID_NULL = -3;
    public static final int USER_CLOSE_WINDOW = -4;
    public static final int SUBPROCESS_PRELOGIN_FAILED = -5;

    public int errorCode;

    public OperatorLoginException(String message, int code) {
        super(message);
        errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
