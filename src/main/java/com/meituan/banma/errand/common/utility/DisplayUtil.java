package com.meituan.banma.errand.common.utility;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the system display density.
 */
public final class DisplayUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
