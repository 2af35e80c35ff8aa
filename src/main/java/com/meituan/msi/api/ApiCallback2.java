package com.meituan.msi.api;

import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.context.MsiContext;

/**
 * Answers an API call with an adapter's result: the value as success, or the code and message as
 * the call's error.
 */
public class ApiCallback2<T> implements Callback2<T> {

    public final MsiCallback request;

    public ApiCallback2(MsiCallback request) {
        this.request = request;
    }

    /**
     * Form IopenPOILocation calls with a flag (false there); the flag's meaning is not known in this
     * build, so it changes nothing.
     */
    public ApiCallback2(MsiCallback request, boolean flag) {
        this(request);
    }

    /**
     * For a call handle held as a {@link MsiContext}; it must be an MSI call handle.
     */
    public ApiCallback2(MsiContext context) {
        this((MsiCallback) context);
    }

    @Override
    public void onSuccess(T result) {
        request.onSuccess(result);
    }

    @Override
    public void onFail(int code, String message) {
        request.onError(code, message);
    }
}
