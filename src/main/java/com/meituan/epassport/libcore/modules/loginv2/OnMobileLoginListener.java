/*
 * Callbacks for the mobile-login form: submitting a login, and requesting an SMS or voice code.
 */
package com.meituan.epassport.libcore.modules.loginv2;

public interface OnMobileLoginListener {
    void onLoginClick(int countryCode, String mobile, String smsCode, String requestCode);

    void onSendSmsClick(int countryCode, String mobile);

    void onSendVoiceClick(int countryCode, String mobile);
}
