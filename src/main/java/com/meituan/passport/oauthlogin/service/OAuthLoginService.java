package com.meituan.passport.oauthlogin.service;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.pojo.request.LoginRequest;
import com.meituan.passport.utils.ApiServiceFactory;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the passport server's login (or bind, for a logged-in user) with a third-party
 * (OAuth) authorization, as started from a web page or a mini program. The sign-in servers are not
 * part of this build, so start() never gets a result: the call fails ("sign-in service
 * unavailable"), on the main thread, as a failed request would: errorHandler is asked first, then
 * errorCallback is told whether it dealt with the error.
 */
public class OAuthLoginService {
    public SuccessCallback successCallback;
    public ErrorCallback errorCallback;
    public ApiErrorHandler errorHandler;
    public LoginRequest request;
    private WeakReference<FragmentActivity> activity;

    public void setActivity(FragmentActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setSuccessCallback(SuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    public void setErrorHandler(ApiErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void setRequest(LoginRequest request) {
        this.request = request;
    }

    /** Fixes the request's values and sends it; nothing is sent for a request that fails its check. */
    public void start() {
        if (request != null) {
            if (!request.checkParams()) {
                return;
            }
            request.lockParams();
        }
        final ApiException error = ApiServiceFactory.unavailableError("oauthLogin");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean handled = errorHandler != null && errorHandler.handle(error, false);
                if (errorCallback != null) {
                    errorCallback.failed(error, handled);
                }
            }
        });
    }
}
