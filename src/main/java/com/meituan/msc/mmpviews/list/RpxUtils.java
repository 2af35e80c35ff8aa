/*
 * Converts a size string to pixels. An "rpx" suffix or a bare number is scaled so that 750 units
 * span the screen width, and a "px" suffix goes through DensityUtil2.scalePx.
 */
package com.meituan.msc.mmpviews.list;

import android.content.Context;
import android.util.DisplayMetrics;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.uimanager.DensityUtil2;

public final class RpxUtils {
    static {
        Paladin.record(264672506951450748L);
    }

    /**
     * Filled from the first context passed in, then reused for every later call.
     */
    public static DisplayMetrics displayMetrics;

    public static double parseSizeToPx(Context context, String size) {
        String t = size.trim();
        double value;
        if(t.endsWith("rpx")){
            // Unlike a bare number, a malformed number before "rpx" or "px" throws
            // NumberFormatException instead of returning 0.
            value = Double.parseDouble(t.substring(0, t.length() - 3));
        } else if(t.endsWith("px")){
            return DensityUtil2.scalePx(Double.parseDouble(t.substring(0, t.length() - 2)));
        } else {
            try {
                value = Double.parseDouble(t.substring(0));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        if(value == 0){
            return 0;
        }
        if(displayMetrics == null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        double parsed = value / 750.0 * displayMetrics.widthPixels;
        // 注意正负误差
        parsed = parsed >= 0 ? Math.floor(parsed + 0.0001) : Math.ceil(parsed - 0.0001);
        // 非零尺寸至少为1像素
        if (parsed == 0) {
            // For example, 0.5 on a 720 px wide screen gives 0.48, which floors to 0 and is then
            // raised to 1.
            parsed = value > 0 ? 1 : -1;
        }
        return parsed;
    }
}
