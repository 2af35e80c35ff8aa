package com.meituan.msi.api;

/**
 * Receives the result of an API call made through {@link com.meituan.msi.ApiPortal}: the
 * response as JSON text on success, or the failure response. A callback implements onSuccess and
 * one of onFail / onFailure; each of the two hands over to the other, so implementing both is
 * not needed, but implementing neither is not allowed.
 */
public interface ApiCallback<T> {

    void onSuccess(T data);

    default void onFail(T data) {
        onFailure(data);
    }

    default void onFailure(T data) {
        onFail(data);
    }
}
