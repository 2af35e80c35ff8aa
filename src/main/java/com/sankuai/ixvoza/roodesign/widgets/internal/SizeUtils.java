package com.sankuai.ixvoza.roodesign.widgets.internal;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp to (unrounded) pixels.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
