package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video;

import android.os.Build;

/**
 * Whether this device can take part in food videos (recording and editing need MediaMuxer and
 * surface-input encoding, available from API 18). The restaurant's own video switch is asked
 * separately through RestaurantHelper.
 */
public final class FoodVideoHelper {

    private FoodVideoHelper() {
    }

    public static boolean isVideoSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isVideoEnabled() {
        return isVideoSupported();
    }

    public static boolean isVideoOpen() {
        return isVideoSupported();
    }
}
