package com.meituan.android.yoda.util;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Keyboard and text helpers of the verification pages.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void showKeyboard(View view) {
        InputMethodUtils.showSoftInput(view);
    }

    public static void hideKeyboard(View view) {
        InputMethodUtils.hideSoftInput(view);
    }

    public static void showSoftInput(View view) {
        InputMethodUtils.showSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        InputMethodUtils.hideSoftInput(view);
    }

    /** Height of the text's bounds with this paint; bounds receives them. */
    public static int getTextHeight(Paint paint, String text, Rect bounds) {
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /** Page titles are shown in bold. */
    public static void setupTitle(TextView title) {
        if (title != null) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
