package com.meituan.banma.errand.quickpublish.events.login;

/**
 * Posted on the module's bus by the mobile (verification code) login of a delivery platform.
 */
public class LoginSuccessEvent {
}
