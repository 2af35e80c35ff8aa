package com.meituan.android.base.abtestsupport;

import android.content.Context;

/**
 * Hands out the AB test service the dev config screen seeds its map from.
 */
public final class ABTestSupportServiceProvider {

    private ABTestSupportServiceProvider() {
    }

    /**
     * No AB test strategy source is reachable from this screen, so the service knows no value:
     * every key gives null and the screen shows each bean's default value.
     */
    public static ABTestSupportService getService(Context context) {
        return new ABTestSupportService() {
            @Override
            public String getValue(String key) {
                return null;
            }
        };
    }
}
