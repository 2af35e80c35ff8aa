// Stand-in for com.meituan.android.privacy.locate.PrivacyLocationManager: the privacy SDK's gate to cached locations (not the original).
package com.meituan.android.privacy.locate;

import android.content.Context;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.cache.LocationCacheProxy;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;

/**
 * Hands out cached locations for a privacy scene (token), only while the "Locate.once"
 * permission is granted for that scene; otherwise the result is null.
 */
public final class PrivacyLocationManager {
    private static final PrivacyLocationManager INSTANCE = new PrivacyLocationManager();

    public static PrivacyLocationManager instance() {
        return INSTANCE;
    }

    /**
     * The location cached for token.
     */
    public MtLocation getLocation(String token, Context context) {
        return isPermissionGranted(context, token) ? LocationCacheProxy.getInstance().getCache(token) : null;
    }

    /**
     * The latest location known, from the cache or the system.
     */
    public MtLocation getLastLocation(String token, Context context) {
        return isPermissionGranted(context, token) ? LocationCacheProxy.getInstance().getLatestCache(context) : null;
    }

    private static boolean isPermissionGranted(Context context, String token) {
        try {
            IPermissionGuard guard = Privacy.createPermissionGuard();
            return guard != null && guard.checkPermission(context, PrivacyLocationFactory.PERMISSION_LOCATE, token) > 0;
        } catch (Throwable e) {
            return false;
        }
    }
}
