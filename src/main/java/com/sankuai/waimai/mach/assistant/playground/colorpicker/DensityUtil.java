package com.sankuai.waimai.mach.assistant.playground.colorpicker;

import android.content.Context;

/** dp to pixel conversion for the color picker views. */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
