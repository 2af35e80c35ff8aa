package com.sankuai.titans.protocol.utils;

import android.content.Context;

/**
 * Screen unit helpers of the Titans container.
 */
public final class UIUtils {
    private UIUtils() {
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
