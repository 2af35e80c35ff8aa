package com.meituan.elsa.netservice.entity;

import android.support.annotation.Keep;

import java.util.List;

/**
 * Effect service reply whose result is a list. Written for the build from its callers: no version
 * of it exists in the tree; the envelope keys (code, message, result) follow the Edfu service's
 * BaseResult in com.meituan.android.edfu.cardscanner.netservice.entity.
 */
@Keep
public class BaseResultList<T> {
    public int code;
    public String message;
    public List<T> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getResult() {
        return result;
    }
}
