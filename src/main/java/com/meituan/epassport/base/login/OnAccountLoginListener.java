package com.meituan.epassport.base.login;

/**
 * Login button of the account page.
 */
public interface OnAccountLoginListener {

    void onLoginClick(String account, String password, boolean rememberPassword, int interCode);
}
