package com.meituan.passport.addifun.information;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.meituan.passport.api.ICallbackBase;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.ApiServiceFactory;

/**
 * Stand-in for the passport server's call that uploads the logged-in user's portrait (avatar). The
 * sign-in servers are not part of this build, so upload() never gets the updated user: the call
 * fails ("sign-in service unavailable") through callback.onFailed, on the main thread, as a failed
 * request would.
 */
public final class PortraitUploader {

    private PortraitUploader() {
    }

    public static void upload(final ICallbackBase<User> callback, Activity activity, Bitmap portrait) {
        final ApiException error = ApiServiceFactory.unavailableError("uploadPortrait");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }
}
