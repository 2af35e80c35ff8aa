/*
 * Turns an ErrorWrapper into a message string or a numeric code. A service error takes precedence
 * over a client error, with a fallback when neither is set.
 */
package com.meituan.android.mss.utils;

import com.meituan.android.mss.net.error.ErrorWrapper;

public final class NetErrorUtils {

    public static String getErrorMessage(ErrorWrapper error) {
        if (error.serviceError != null) {
            return error.serviceError.getCode();
        } else if (error.clientError != null) {
            // The client branch is the decimal form of getErrorCode's result; for example, a
            // SocketTimeoutException yields "-509".
            return "" + ErrorCodes.errorCodeOf(error.clientError.throwable);
        } else {
            return "unknown";
        }
    }

    public static int getErrorCode(ErrorWrapper error) {
        if (error.serviceError != null) {
            return error.serviceError.statusCode;
        } else if (error.clientError != null) {
            return ErrorCodes.errorCodeOf(error.clientError.throwable);
        } else return ErrorCodes.CODE_UNKNOWN_ERROR;
    }

}
