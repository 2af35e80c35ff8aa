package com.meituan.passport.interfaces;

/**
 * Told by the operator login setup when the login page may start (launchLogin) and when it is
 * done and the page should close (finishLogin).
 */
public interface LoginCallback {

    void launchLogin();

    void finishLogin();
}
