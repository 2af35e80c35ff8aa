package com.meituan.android.yoda.interfaces;

import android.support.annotation.NonNull;

import com.meituan.android.yoda.retrofit.Error;

/**
 * Answer of the verification service to a request that a page sent (a code sent, page info): the
 * result comes to onSuccess or onResponse, the error to onError, onSendError or onFailure.
 */
public interface ResponseListener<T> extends RequestCallback<T> {

    @Override
    default void onSuccess(String requestCode, @NonNull T result) {
        onResponse(requestCode, result);
    }

    default void onResponse(String requestCode, @NonNull T result) {
    }

    @Override
    default void onError(String requestCode, @NonNull Error error) {
        onSendError(requestCode, error);
    }

    default void onSendError(String requestCode, @NonNull Error error) {
        onFailure(requestCode, error);
    }
}
