package com.meituan.epassport.base.network;

/**
 * Result of EPassportSdkManager.logout. On success the stored account is already cleared.
 */
public interface ILogoutCallback {

    void onLogoutSuccess();

    void onLogoutFailure(String message);
}
