package com.meituan.passport.oauthlogin.service;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.oauthlogin.model.OAuthInfo;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.LoginRequest;
import com.meituan.passport.service.BasePassportService;
import com.meituan.passport.utils.ApiServiceFactory;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the passport server's third-party (OAuth) login call: logs in with the
 * authorization of a provider (WeChat, QQ). The sign-in servers are not part of this build, so
 * execute() never gets a user: the call fails ("sign-in service unavailable") through
 * errorCallback, on the main thread, as a failed request would.
 */
public final class OAuthService extends BasePassportService<LoginRequest<OAuthInfo>, User> {
    public SuccessCallback<User> successCallback;
    public ErrorCallback errorCallback;
    public SuccessCallback resultCallback;
    public LoginRequest<OAuthInfo> request;
    private WeakReference<Fragment> fragment;
    private WeakReference<FragmentActivity> activity;

    @Override
    public void setContainer(Fragment fragment) {
        setFragment(fragment);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = new WeakReference<>(fragment);
    }

    @Override
    public void setActivity(FragmentActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setParams(LoginRequest<OAuthInfo> request) {
        setRequest(request);
    }

    /** Fixes the request's values and sends it; nothing is sent for a request that fails its check. */
    public void start() {
        if (request != null) {
            if (!request.checkParams()) {
                return;
            }
            request.lockParams();
        }
        execute();
    }

    @Override
    public void setRequest(LoginRequest<OAuthInfo> request) {
        this.request = request;
    }

    @Override
    public void setSuccessCallback(SuccessCallback<User> callback) {
        this.successCallback = callback;
    }

    @Override
    public void setErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
    }

    @Override
    public void setResultCallback(SuccessCallback callback) {
        this.resultCallback = callback;
    }

    @Override
    public void execute() {
        final ApiException error = ApiServiceFactory.unavailableError("oauthLogin");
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
