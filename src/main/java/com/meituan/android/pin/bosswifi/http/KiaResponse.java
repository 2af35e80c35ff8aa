/*
 * Models a response envelope of code, msg and a typed data payload, which Gson maps through the
 * SerializedName names, plus an exception attached when a failed result is built locally. The
 * nested exception sorts failures into net, data, client or unknown types.
 */
package com.meituan.android.pin.bosswifi.http;

import com.google.gson.annotations.SerializedName;
import com.sankuai.meituan.retrofit2.exception.ConversionException;

import java.io.IOException;
import java.io.Serializable;

public class KiaResponse<T> implements Serializable {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public T data;
    public ApiException exception;

    public KiaResponse() {}

    public KiaResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
        // The code and message are copied into the exception, and a code of -1 marks it as a
        // client error.
        exception = new ApiException(code, msg);
    }

    public KiaResponse(Throwable t) {
        // A failure raised as a throwable gets code 500 and no data, so isSuccessful returns false
        // for it.
        this.code = 500;
        this.data = null;
        exception = new ApiException(t);
    }

    public boolean isSuccessful() {
        // Both conditions must hold, so a code of 0 with a null data field still counts as a
        // failure.
        return data != null && code == 0;
    }

    public static class ApiException extends RuntimeException {
        public static final int ERROR_TYPE_UNKNOWN = 0;
        public static final int ERROR_TYPE_NET = 1;
        public static final int ERROR_TYPE_DATA = 2;
        public static final int ERROR_TYPE_CLIENT = 3;
        public static final int ERROR_CODE_CLIENT = -1;

        public int errorType;
        public int errorCode;
        public String errorMsg;

        public Throwable t;

        public ApiException(Throwable t) {
            this.t = t;
            // IOException is checked first. In this constructor errorCode stays 0 and errorMsg
            // stays null.
            if (t instanceof IOException) {
                errorType = ERROR_TYPE_NET;
            } else if (t instanceof ConversionException) {
                errorType = ERROR_TYPE_DATA;
            } else {
                errorType = ERROR_TYPE_UNKNOWN;
            }
        }

        /**
         * errorType keeps its default of 0, ERROR_TYPE_UNKNOWN, and errorCode stays 0.
         */
        public ApiException(String msg) {
            this.errorMsg = msg;
        }

        public ApiException(int errorCode, String msg) {
            this.errorCode = errorCode;
            this.errorMsg = msg;
            // Any other code leaves errorType at 0, ERROR_TYPE_UNKNOWN, so code 500 is typed as
            // unknown, not as net.
            if (errorCode == ERROR_CODE_CLIENT) {
                errorType = ERROR_TYPE_CLIENT;
            }
        }

    }
}
