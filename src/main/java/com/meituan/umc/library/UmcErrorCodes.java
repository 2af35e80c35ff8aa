/*
 * Result codes shared with the callbacks. UmcClient reports ERROR_UNKNOWN when a manager call
 * throws.
 */
package com.meituan.umc.library;

public interface UmcErrorCodes {
    public static final int CODE_AUTH_FAILED = 105302;
    public static final int CODE_FETCH_FAILED = 102101;
    public static final int CODE_PREPARE_FAILED = 102121;
    public static final int CODE_SUCCESS = 103000;
    public static final int ERROR_UNKNOWN = -1000;
}
