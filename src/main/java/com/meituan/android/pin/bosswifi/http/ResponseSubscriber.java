/*
 * Adapts an RxJava stream of KiaResponse objects to two callbacks: onSuccess when the body code is
 * 0, and onFailure with an ApiError in every other case. Throwables are sorted into HTTP, parse,
 * IO or unknown errors before they are reported.
 */
package com.meituan.android.pin.bosswifi.http;

import com.google.gson.JsonParseException;
import com.meituan.android.pin.bosswifi.utils.RomUtils;
import com.sankuai.meituan.retrofit2.exception.ConversionException;
import com.sankuai.meituan.retrofit2.exception.HttpException;

import java.io.IOException;

import rx.Subscriber;

public abstract class ResponseSubscriber<T> extends Subscriber {

    public abstract void onSuccess(int code, String msg, T data);

    public abstract void onFailure(ApiError apiError);

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // These defaults serve only IO and unknown errors, which get code 5 and the generic
        // message; HTTP and parse errors return early with their own values.
        int code = 5;
        int type = ApiError.TYPE_UNKNOWN;
        String msg = "网络异常";
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
            msg = "HTTP错误";
            onFailure(new ApiError(ApiError.TYPE_HTTP, code, msg));
            return;
        } else if (e instanceof JsonParseException || e instanceof ConversionException) {
            code = -1;
            msg = "数据解析异常";
            onFailure(new ApiError(ApiError.TYPE_PARSE, code, msg));
            return;
        } else if (e instanceof IOException) {
            type = ApiError.TYPE_IO;
        }
        // In debug builds, IO and unknown errors are wrapped and rethrown instead of being passed
        // to onFailure; release builds report them with type IO or UNKNOWN.
        if (RomUtils.isDebugBuild()) {
            throw new RuntimeException(e);
        }
        onFailure(new ApiError(type, code, msg));
    }

    @Override
    public void onNext(Object model) {
        // The cast is unchecked, so an element of any other type fails here with
        // ClassCastException.
        KiaResponse<T> response = (KiaResponse<T>) model;
        dispatchResponse(response);
    }

    private void dispatchResponse(KiaResponse<T> response) {
        if (response == null) {
            // None of the instanceof checks match null, so a null response is reported as an
            // unknown error.
            onError(null);
            return;
        }
        // Unlike KiaResponse.isSuccessful, only the code is checked here, so onSuccess can receive
        // null data.
        if (response.code == 0) {
            onSuccess(response.code, response.msg, response.data);
        } else {
            onFailure(new ApiError(response.code, response.msg));
        }
    }

}
