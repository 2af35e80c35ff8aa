package com.meituan.android.yoda.retrofit;

import java.io.Serializable;

/**
 * A Yoda verification error: its code, its message and the request code of the verification it
 * belongs to. YODErrorUserInteractionKey is set to 1 when the user ended the verification.
 */
public class Error implements Serializable {

    public int code;
    public String message;
    public String requestCode;
    public int YODErrorUserInteractionKey;

    public Error() {
    }

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
