package com.meituan.doraemon.api.account;

import android.support.annotation.NonNull;

/**
 * The host's account: who is logged in and with which token, and the login, logout and user-info
 * flows mini apps may start.
 */
public interface IAccountProvider {
    String getUserId();

    String getLoginToken();

    String accountType();

    boolean isLogin();

    void getUserInfo(@NonNull IGetUserInfoCallback callback);

    void logout(int source, ILogoutCallback callback);

    void login(@NonNull ILoginCallback callback);
}
