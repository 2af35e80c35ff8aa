/*
 * Makes router navigation depend on the camera permission. intercept first checks the permission
 * asynchronously for the current tracked activity, and a grant lets the request continue.
 * Otherwise it asks the user through the permission handler activity, and CameraPermissionCallback
 * passes that answer back to the same router callback. When no activity is available, a toast
 * points the user to settings and the request is completed without continuing.
 */
package com.sankuai.wme.order;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import meituan.permission.PermissionCallback;
import meituan.permission.PermissionChecker2;
import meituan.permission.PermissionHandlerActivityV2;

public final class CameraPermissionInterceptor implements UriInterceptor {
    public static final String TAG = "MealAppealInterceptor";
    public static final String BUSINESS_ID = "BUSINESS_ID_PLACEHOLDER";

    @Override
    public void intercept(@NonNull UriRequest request, @NonNull UriCallback routerCallback) {
        // May be null when the current activity is not tracked. Null is still passed to the check,
        // and only the denial branch tests for it.
        Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        PermissionChecker2.checkPermissionAsync(activity, "Camera", BUSINESS_ID, new PermissionCallback() {
            @Override
            public void onResult(boolean b, int i) {
                AppLogger.logInfo(TAG, "checkSelfPermissionAsync : granted = " + b + ", code = " + i + ", BUSINESS_ID = " + BUSINESS_ID);
                if (b) {
                    routerCallback.onNext();
                } else {
                    if (activity != null) {
                        requestCameraPermission(activity, routerCallback);
                    } else {
                        ToastUtils2.showToast("请前往设置打开相机权限");
                        // The request ends without onNext, so routing stops here.
                        routerCallback.onComplete(200);
                    }
                }
            }
        });
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission(Activity activity, @NonNull UriCallback routerCallback) {
        List<String> resultPermissions = new ArrayList<>();
        resultPermissions.add("Camera");
        String hint = "相机权限必须开通，才可以正常使用相机";
        // The original router callback is handed on, so the user's answer decides whether this
        // same request continues.
        PermissionHandlerActivityV2.startPermissionHandlerActivityV2(activity, BUSINESS_ID, hint, resultPermissions, new CameraPermissionCallback(this, routerCallback));
    }
}
