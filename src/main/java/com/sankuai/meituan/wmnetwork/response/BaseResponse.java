package com.sankuai.meituan.wmnetwork.response;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * The common envelope of the app's JSON answers: {"code": 0, "msg": "...", "data": ...}. Gson fills
 * the three fields; WMNetwork judges a response by code and msg, and callers read data.
 */
@Keep
public class BaseResponse<T> implements Serializable {
    /**
     * 0 means success. Stays -1 when the payload carries no code field.
     */
    public int code = -1;
    public String msg;
    public T data;
    /**
     * Set only on failed answers: ErrorCodeInterceptor adds the request URL, request body and
     * original answer text under "errorCodeInfo", for error-code reports.
     */
    public NetInfo errorCodeInfo;

    public BaseResponse() {
    }

    public BaseResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
