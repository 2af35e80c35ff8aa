package com.meituan.mmp.main;

import com.meituan.msi.api.ApiCallback;

/**
 * The host app's login state as mini programs see it.
 */
public abstract class MMPUserCenter {

    public abstract boolean isLogin();

    public abstract String getToken();

    public abstract void login(String url, String originUrl, IApiCallback apiCallback);

    public abstract void msiLogin(String url, String originUrl, ApiCallback resultCallback);
}
