package com.meituan.msi.api.authorize;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Authorizations of the app that no runtime permission covers.
 */
public final class AuthorizeApi {

    private AuthorizeApi() {
    }

    /** Whether the app may draw windows over other apps; always so before Android 6. */
    public static boolean isAlertWindowAuthorized(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
