/*
 * Turns colour strings into ARGB ints after trimming whitespace, and a null or blank string yields
 * a fallback. Only parseColorWithFallback also returns its fallback on a malformed string;
 * parseColorOrDefault and parseColorOrNegative let Color.parseColor's exception reach the caller.
 */
package com.rentenia.android.utils;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.text.TextUtils;

import com.rentenia.android.logger.LoggerFacade;

public final class ColorUtils2 {

    private static final String TAG = "KLColorUtils";


    /**
     * The fallback is Color.WHITE, for both blank and unparseable input.
     */
    private static int parseColor2(String colorString) {
        return parseColorWithFallback(colorString, Color.WHITE);
    }

    public static int parseColorWithFallback(String colorString, @ColorInt int fallBackColor) {
        try {
            if (!TextUtils.isEmpty(colorString) && !TextUtils.isEmpty(colorString.trim())) {
                int color = Color.parseColor(colorString.trim());
                return color;
            }
            return fallBackColor;
        } catch (Exception e) {
            LoggerFacade.getInstance().logError(e, "parseColor() error");
            return fallBackColor;
        }
    }

    private static int parseColorOrDefault(String color, @ColorInt int defaultColor) {
        if (!TextUtils.isEmpty(color) && !TextUtils.isEmpty(color.trim())) {
            return Color.parseColor(color.trim());
        }else {
            return defaultColor;
        }
    }

    private static int parseColorOrNegative(String color) {
        if (!TextUtils.isEmpty(color) && !TextUtils.isEmpty(color.trim())) {
            return Color.parseColor(color.trim());
        }else {
            // Blank input gives Color.WHITE.
            return Color.WHITE;
        }
    }
}
