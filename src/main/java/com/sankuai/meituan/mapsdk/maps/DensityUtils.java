package com.sankuai.meituan.mapsdk.maps;

import android.content.res.Resources;

/**
 * 屏幕密度换算，使用系统的显示参数。
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * dp 换成像素，四舍五入。
     */
    public static int dip2px(float dp) {
        return (int) (dp * getDensity() + 0.5f);
    }
}
