package com.meituan.android.yoda.util;

import android.graphics.Paint;
import android.view.View;

/**
 * View helpers of the custom input views: keyboard and text height.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void showKeyboard(View view) {
        InputMethodUtils.showSoftInput(view);
    }

    public static void hideKeyboard(View view) {
        InputMethodUtils.hideSoftInput(view);
    }

    public static float getTextHeight(Paint paint) {
        return InputMethodUtils.getTextHeight(paint);
    }
}
