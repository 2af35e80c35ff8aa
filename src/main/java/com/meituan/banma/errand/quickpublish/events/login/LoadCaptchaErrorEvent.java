package com.meituan.banma.errand.quickpublish.events.login;

/**
 * Loading the captcha image for the mobile login failed.
 */
public class LoadCaptchaErrorEvent {
    public String message;

    public LoadCaptchaErrorEvent(String message) {
        this.message = message;
    }
}
