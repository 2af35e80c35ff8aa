package com.meituan.passport.oauthlogin.service;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.oauthlogin.model.OAuthInfo;
import com.meituan.passport.pojo.BindStatus;
import com.meituan.passport.pojo.request.LoginRequest;
import com.meituan.passport.utils.ApiServiceFactory;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the passport server's call that binds a third-party (OAuth) account to the
 * logged-in user. The sign-in servers are not part of this build, so start() never gets a bind
 * status: the call fails ("sign-in service unavailable") through errorCallback, on the main
 * thread, as a failed request would.
 */
public final class OAuthBindService {
    public SuccessCallback<BindStatus> successCallback;
    public ErrorCallback errorCallback;
    public LoginRequest<OAuthInfo> request;
    private WeakReference<FragmentActivity> activity;

    public void setActivity(FragmentActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setParams(LoginRequest<OAuthInfo> request) {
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
        final ApiException error = ApiServiceFactory.unavailableError("oauthBind");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (errorCallback != null) {
                    errorCallback.failed(error, false);
                }
            }
        });
    }
}
