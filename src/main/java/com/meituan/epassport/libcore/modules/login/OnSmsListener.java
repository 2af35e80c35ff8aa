package com.meituan.epassport.libcore.modules.login;

/**
 * Told when the user asks for an SMS code on the phone login form, with the selected
 * international code and the phone number as typed.
 */
public interface OnSmsListener {
    void onSendSmsClick(int interCode, String mobile);
}
