/*
 * Passes the outcome of a camera permission request back to the router. A grant lets routing go on
 * through onNext, and a refusal ends the request with onComplete(200).
 */
package com.sankuai.wme.order;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.wme.utils.AppLogger;

import meituan.permission.PermissionCallback;

/**
 * 相机权限回调类
 */
public final class CameraPermissionCallback implements PermissionCallback {
    private final CameraPermissionInterceptor interceptor;
    private final UriCallback routerCallback;

    public CameraPermissionCallback(CameraPermissionInterceptor interceptor, final UriCallback routerCallback) {
        this.interceptor = interceptor;
        this.routerCallback = routerCallback;
    }

    @Override
    public void onResult(boolean b, int i) {
        AppLogger.logInfo("MealAppealInterceptor", "requestPermissionAsync : granted = " + b + ", code = " + i + ", BUSINESS_ID = " + CameraPermissionInterceptor.BUSINESS_ID);
        if (b) {
            routerCallback.onNext();
        } else {
            // The request completes here without onNext, so the route does not go on to its
            // target.
            routerCallback.onComplete(200);
        }
    }
}
