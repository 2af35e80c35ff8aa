package com.meituan.android.mtnb.account;

/**
 * Gives GetUserInfoCommand the logged-in user's id and uuid; implemented by the page's activity or
 * handed out by the bridge.
 */
public interface OnGetUserInfoListener {
    String getMUserId();

    String getUuid();
}
