package com.meituan.passport.service;

/**
 * Builds a new LoginService of the type it is registered for, each time one is asked for.
 */
public interface ServiceProvider {
    LoginService createService();
}
