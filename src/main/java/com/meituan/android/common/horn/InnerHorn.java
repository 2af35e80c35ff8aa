package com.meituan.android.common.horn;

import android.content.Context;
import android.text.TextUtils;

/**
 * Horn calls for the developer screens: switch one type's debug mode and drop its cached config.
 */
public final class InnerHorn {

    private InnerHorn() {
    }

    public static void debug(Context context, String type, boolean enable) {
        Horn.debug(context, type, enable);
    }

    /**
     * Deletes the type's cache file under files/horn and forgets the copy held in memory; a debug
     * copy under files/hornTest stays.
     */
    public static void clearCache(Context context, String type) {
        if (context == null || TextUtils.isEmpty(type)) {
            return;
        }
        HornFetcher.getInstance(context, null).clearCache(type);
        Horn horn = HornFactory.hornMap.get(type);
        if (horn != null) {
            horn.invalidate();
        }
    }
}
