package com.meituan.android.paybase.retrofit;

/**
 * Hears a request made through a service from NetManager.createService: start, then success (the
 * response body) or exception, then final; every call carries the request code given to
 * createService.
 */
public interface RequestCallback {
    void onRequestStart(int requestCode);

    void onRequestSucc(int requestCode, Object responseData);

    void onRequestException(int requestCode, Exception error);

    void onRequestFinal(int requestCode);
}
