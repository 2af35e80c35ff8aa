package com.meituan.doraemon.api.account;

/**
 * Told when the host user logs in or out.
 */
public interface IAccountEvent {
    void onLogin();

    void onLogout();
}
