package com.meituan.epassport.base.login;

/**
 * Buttons of the mobile page: login with the received code, and request an SMS or a voice code.
 */
public interface OnMobileLoginListener {

    void onLoginClick(int interCode, String mobile, String code, String verifyType);

    void onSendSmsClick(int interCode, String mobile);

    void onSendVoiceClick(int interCode, String mobile);
}
