package com.meituan.passport.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.exception.ThrowableHandler;

/**
 * Stand-in for the passport server's call that fetches a third-party account's profile (nickname,
 * avatar) with its authorization (access token and open id). The sign-in servers are not part of
 * this build, so the call never gets a profile: it fails ("sign-in service unavailable") through
 * the error handler, on the main thread, as a failed request would.
 */
public final class CallbackUtils {

    private CallbackUtils() {
    }

    public static void requestUserInfo(SuccessCallback<Object> successCallback, final ThrowableHandler errorHandler,
                                       FragmentActivity activity, String accessToken, String openId) {
        final ApiException error = ApiServiceFactory.unavailableError("oauthUserInfo");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (errorHandler != null) {
                    errorHandler.handle(error);
                }
            }
        });
    }
}
