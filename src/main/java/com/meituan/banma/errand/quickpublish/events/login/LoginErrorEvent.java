package com.meituan.banma.errand.quickpublish.events.login;

/**
 * The mobile (verification code) login of a delivery platform failed.
 */
public class LoginErrorEvent {
    public int code;
    public String message;

    public LoginErrorEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
