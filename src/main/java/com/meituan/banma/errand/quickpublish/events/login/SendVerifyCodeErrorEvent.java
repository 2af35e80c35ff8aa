package com.meituan.banma.errand.quickpublish.events.login;

/**
 * Sending the login verification code failed.
 */
public class SendVerifyCodeErrorEvent {
    public String message;

    public SendVerifyCodeErrorEvent(String message) {
        this.message = message;
    }
}
