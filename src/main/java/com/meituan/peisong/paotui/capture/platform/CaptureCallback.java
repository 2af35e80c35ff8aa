package com.meituan.peisong.paotui.capture.platform;

/**
 * Result of one capture request to a delivery platform: onSuccess gets the result (a List of ShopBean for the
 * shop list, an OrderList for the order list), onError the platform's error code and message.
 */
public interface CaptureCallback {
    void onSuccess(Object result);

    void onError(int code, String message);
}
