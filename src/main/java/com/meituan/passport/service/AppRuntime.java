package com.meituan.passport.service;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.pojo.request.RequestBase;

import java.lang.ref.WeakReference;

/**
 * Base of the passport login services that run their request through the page's handler chain
 * (the one-key operator logins): params is the request, callback gets the logged-in result,
 * resultCallback the extra data a resume step hands back, errorCallback a failure. start() sends
 * the request by login(), for the page (fragment, else activity; held weakly) set before.
 */
public abstract class AppRuntime<P extends RequestBase, R> extends BasePassportService<P, R> {
    public P params;
    public SuccessCallback<R> callback;
    public SuccessCallback resultCallback;
    public ErrorCallback errorCallback;
    private WeakReference<Fragment> fragmentRef;
    private WeakReference<FragmentActivity> activityRef;

    /** Sends the request; runs on the main thread with params and the page set. */
    public abstract void login();

    public void setParams(P params) {
        this.params = params;
    }

    public void setFragment(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public Fragment getFragment() {
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    /** The page's activity: the fragment's when a fragment was set, else the one set. */
    public FragmentActivity getActivity() {
        Fragment fragment = getFragment();
        if (fragment != null) {
            return fragment.getActivity();
        }
        return activityRef != null ? activityRef.get() : null;
    }

    /** Fixes the request's values and sends it; nothing is sent for a request that fails its check. */
    public void start() {
        if (params != null) {
            if (!params.checkParams()) {
                return;
            }
            params.lockParams();
        }
        login();
    }

    @Override
    public void setContainer(Fragment fragment) {
        setFragment(fragment);
    }

    @Override
    public void setActivity(FragmentActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void setRequest(P request) {
        setParams(request);
    }

    @Override
    public void setSuccessCallback(SuccessCallback<R> callback) {
        this.callback = callback;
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
        start();
    }
}
