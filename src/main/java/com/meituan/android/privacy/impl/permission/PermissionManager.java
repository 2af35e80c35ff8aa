package com.meituan.android.privacy.impl.permission;

import android.text.TextUtils;
import android.util.Log;

/**
 * Checks the business tokens the app passes with private-data calls. While checkEnabled is on, a
 * call without a token is written to the log, so that the business can be found and given one.
 * The check decides nothing about permissions.
 */
public final class PermissionManager {

    public static final String TAG = "PrivacyPermission";

    private static final PermissionManager INSTANCE = new PermissionManager();

    public volatile boolean checkEnabled = true;

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void checkToken(String token, String api) {
        if (checkEnabled && TextUtils.isEmpty(token)) {
            Log.w(TAG, api + " called without a business token", new Throwable());
        }
    }
}
