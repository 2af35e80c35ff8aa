/*
 * Holds a failed request's category, numeric code and message in public mutable fields, with the
 * category drawn from five integer constants.
 */
package com.meituan.android.pin.bosswifi.http;

public final class ApiError {
    public final static int TYPE_NETWORK = 1;

    public final static int TYPE_HTTP = 2;

    public final static int TYPE_PARSE = 3;

    public final static int TYPE_IO = 4;

    public final static int TYPE_UNKNOWN = 5;

    public int type;
    public int code;
    public String message;

    public ApiError(int type, int code, String msg) {
        this.type = type;
        this.code = code;
        this.message = msg;
    }

    /**
     * This form always sets the category to TYPE_NETWORK, and ResponseSubscriber uses it for
     * responses whose body code is nonzero.
     */
    public ApiError(int code, String msg) {
        this.code = code;
        this.message = msg;
        this.type = TYPE_NETWORK;
    }

}
