/*
 * Callback that receives the account-login form values when login is clicked.
 */
package com.meituan.epassport.libcore.modules.loginv2;

public interface OnAccountLoginListener {
    void onLoginClick(String account, String password, boolean rememberPassword, int loginType);
}
