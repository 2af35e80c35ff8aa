package com.sankuai.ixvoza.roodesign.widgets.internal;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp to whole pixels.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
