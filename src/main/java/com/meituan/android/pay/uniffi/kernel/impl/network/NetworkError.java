/*
 * Value type pairing a numeric code with a message for network failures, with presets for a null
 * path, a method other than GET or POST, an empty response and invalid parameters (codes 1001,
 * 1002, 1003 and 1005). Callers read the public final fields directly, since both getters are
 * private.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class NetworkError {

    /**
     * 1004 sits in a constant; none of the presets here uses it.
     */
    public static final int ERROR_CODE_RESERVED = 1004;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NetworkError EMPTY_RESPONSE;
    public static final NetworkError INVALID_PARAMETERS;
    public static final NetworkError METHOD_NOT_GET_OR_POST;
    public static final NetworkError REQUEST_PATH_NULL;
    public final int code;
    public final String message;

    static {
        Paladin.record(7711822403981032685L);
        REQUEST_PATH_NULL = new NetworkError(1001, "request path is null");
        METHOD_NOT_GET_OR_POST = new NetworkError(1002, "method not GET or POST");
        EMPTY_RESPONSE = new NetworkError(1003, "response is empty");
        INVALID_PARAMETERS = new NetworkError(1005, "Invalid parameters");
    }

    public NetworkError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    private int getCode() {
        return code;
    }

    private String getMessage() {
        return message;
    }
}
