package com.meituan.android.edfu.cardscanner.netservice.entity;

import android.support.annotation.Keep;

/**
 * Body of a recognition reply: code 0 means success, result carries the recognized content.
 */
@Keep
public class BaseResult<T> {
    public int code;
    public String message;
    public T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
