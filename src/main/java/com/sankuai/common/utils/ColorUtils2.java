package com.sankuai.common.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 颜色解析工具：解析失败（空串、格式不对）时返回调用方给的默认值。
 */
public final class ColorUtils2 {

    private ColorUtils2() {
    }

    /** The colour of a "#RRGGBB" / "#AARRGGBB" string, or defaultColor when it cannot be parsed. */
    public static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
