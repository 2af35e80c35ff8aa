package com.meituan.passport.service;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.converter.SuccessCallback;

/**
 * One passport network call of a NetWorkServiceType: set the page it runs for, its request
 * parameters and callbacks, then execute() it. The success callback gets the call's result;
 * the result callback, where a service has one, gets its extra data.
 */
public interface LoginService<P, R> {
    void setContainer(Fragment fragment);

    void setActivity(FragmentActivity activity);

    void setRequest(P request);

    void setSuccessCallback(SuccessCallback<R> callback);

    void setErrorCallback(ErrorCallback callback);

    void setResultCallback(SuccessCallback callback);

    void execute();
}
