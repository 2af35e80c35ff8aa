package com.meituan.android.yoda.interfaces;

import android.support.annotation.NonNull;

import com.meituan.android.yoda.retrofit.Error;

/**
 * Answer of the verification service to a page's info request: the result comes to onSuccess or
 * onResult, the error to onError, onRequestError or onFailure.
 */
public interface RequestListener<T> extends RequestCallback<T> {

    @Override
    default void onSuccess(String requestCode, @NonNull T result) {
        onResult(requestCode, result);
    }

    default void onResult(String requestCode, @NonNull T result) {
    }

    @Override
    default void onError(String requestCode, @NonNull Error error) {
        onRequestError(requestCode, error);
    }

    default void onRequestError(String requestCode, @NonNull Error error) {
        onFailure(requestCode, error);
    }
}
