package com.meituan.msi.bean;

import android.content.ContextWrapper;

import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.IError;

/**
 * {@link MsiCallback} under its short name: a(data) answers with success, a(code, message[,
 * error]) with failure, b is the request and c() the activity of the call.
 */
public class g extends MsiCallback {

    public final ApiRequest<?> b;

    public g(MsiCallback callback) {
        super(callback);
        b = request;
    }

    public void a(Object data) {
        onSuccess(data);
    }

    public void a(int code, String message) {
        onError(code, message);
    }

    public void a(int code, String message, IError error) {
        onError(code, message, error);
    }

    public ContextWrapper c() {
        return getActivity();
    }
}
