package com.meituan.epassport.base.sso;

/**
 * Result of the SSO (company account) login that SSOFragment runs when the server asks for it;
 * on success the login that asked is sent again with the SSO id.
 */
public interface SSOLoginCallback {

    void onLoginSuccess(String ssoId);

    void onLoginFailed();
}
