package com.meituan.android.paybase.login;

import android.content.Context;

/**
 * The host app's login, as the payment library uses it.
 */
public interface AccountLogin {
    boolean isLogin(Context context);

    void login(Context context);

    String getUserId();

    void setLoginListener(LoginListener listener);
}
