/*
 * Converts between px, dp and sp using the display metrics of the app's Resources, reads screen,
 * window and system bar sizes, tests whether a rect is on screen, and measures text. Every
 * conversion reads density or scaledDensity again through ResourceUtils.getResources2, so results
 * follow the current configuration. screenBounds, by contrast, is sized once when the class is
 * initialized. That means UiToolManager2.app must already be set then, and isRectOnScreen compares
 * against that captured size.
 */
package com.meituan.android.uitool.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.UiToolManager2;

import java.text.DecimalFormat;

public final class DisplayUtils {
    static {
        Paladin.record(-6596228807138024839L);
    }

    /**
     * Prints at most one fraction digit and drops a trailing zero: 12.0 gives "12" and 12.26 gives
     * "12.3". formatDecimal uses it.
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("0.#");

    private static final float getDensity() {
        return ResourceUtils.getResources2().getDisplayMetrics().density;
    }

    /**
     * Gives the dp value as a bare whole number, without the unit suffix.
     */
    public static String formatDp(final float px) {
        return formatDp(px, false);
    }

    @Deprecated
    private static int pxToDpInt(final float px) {
        // Adding 0.5 before the cast rounds half up for positive input: 44px at density 3 is
        // 14.67, plus 0.5 is 15.17, which casts to 15.
        return (int) (px / getDensity() + 0.5f);
    }

    private static float pxToDpFloat(final float px) {
        return px / getDensity();
    }

    @Deprecated
    public static String formatDp(final float px, final boolean unit) {
        // With unit true, "dp" is appended, for example "15dp".
        return pxToDpInt(px) + (unit ? "dp" : "");
    }

    private static String formatDecimal(final double value) {
        return decimalFormat.format(value);
    }

    private static int pxToDpRounded(final float px) {
        float density = getDensity();
        // Density is rounded to a whole number before dividing. At density 2.75 the divisor is 3,
        // so 30px gives 10 rather than 10.9.
        int val = Math.round(density);
        return Math.round(px / val);
    }

    @Deprecated
    public static int dpToPx(final float dp) {
        // Uses the same half-up rounding: 10dp at density 2.75 is 27.5, plus 0.5 is 28.
        return (int) (dp * getDensity() + 0.5f);
    }

    public static int spToPx(final float sp) {
        // applyDimension scales by scaledDensity, which includes the user's font size setting, and
        // the cast then truncates toward zero.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                ResourceUtils.getResources2().getDisplayMetrics());
    }

    // Converts px to sp, rounded to the nearest half step.
    public static float pxToSp(final float px) {
        float spValue = px / getScaledDensity();
        // The cast truncates toward zero and the leftover fraction picks the step. At
        // scaledDensity 2.75, 40px is 14.55, so fraction .55 gives 14.5; 30px is 10.91, so
        // fraction .91 gives 11.
        float spValueInt = (int) spValue;
        double decimalPart = spValue - spValueInt;
        // Fractions below 0.25 leave the whole number unchanged.
        if (decimalPart >= 0.25 && decimalPart < 0.75) {
            spValueInt += 0.5f;
        } else if (decimalPart >= 0.75) {
            spValueInt++;
        }
        return spValueInt;
    }

    private static float pxToSpRaw(final float px) {
        float scaledDensity = getScaledDensity();
        return px / scaledDensity;
    }

    private static float getScaledDensity() {
        return ResourceUtils.getResources2().getDisplayMetrics().scaledDensity;
    }

    /**
     * Captured once during class initialization, after the fields above it. A later rotation or
     * resize does not update it.
     */
    public static Rect screenBounds = new Rect(0, 0, getScreenWidth(), getScreenHeight());

    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) UiToolManager2.app.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            // Without a window service the caller gets -1 instead of a size.
            return -1;
        }
        Point size = new Point();
        // From API 17, getRealSize gives the full physical display including system bars. Older
        // versions fall back to getSize, which excludes areas such as the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(size);
        } else {
            windowManager.getDefaultDisplay().getSize(size);
        }
        return size.x;
    }

    public static int getScreenHeight() {
        WindowManager windowManager = (WindowManager) UiToolManager2.app.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point size = new Point();
        // Uses the same API-level split as getScreenWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(size);
        } else {
            windowManager.getDefaultDisplay().getSize(size);
        }
        return size.y;
    }

    private static int getWindowWidth() {
        WindowManager windowManager = (WindowManager) UiToolManager2.app.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point size = new Point();
        // getSize gives the area usable by the app, so this can be smaller than getScreenWidth by
        // the size of the system bars.
        windowManager.getDefaultDisplay().getSize(size);
        return size.x;
    }

    private static int getWindowHeight() {
        WindowManager windowManager = (WindowManager) UiToolManager2.app.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size.y;
    }

    public static int getNavigationBarHeight() {
        Resources resources = ResourceUtils.getResources2();
        // Looks up the platform's own dimen by name. If it is absent, getIdentifier returns 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId =
                resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static int getStatusBarHeight() {
        Resources resources = ResourceUtils.getResources2();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Uses the same lookup as getNavigationBarHeight, with the same behavior when the dimen is
        // absent.
        return resources.getDimensionPixelSize(resourceId);
    }

    // A non-empty rect counts as on screen when it overlaps or lies within the screen bounds.
    public static boolean isRectOnScreen(Rect rect) {
        if (rect == null) {
            return false;
        }
        // Empty or inverted rects, where left >= right or top >= bottom, never count.
        if (rect.left >= rect.right || rect.top >= rect.bottom) {
            return false;
        }
        // The comparisons are strict, so a rect that only touches an edge, for example with right
        // equal to screenBounds.left, does not overlap.
        boolean overlaps = (screenBounds.left < rect.right) && (rect.left < screenBounds.right)
                && (screenBounds.top < rect.bottom) && (rect.top < screenBounds.bottom);
        boolean contained = screenBounds.contains(rect);
        return overlaps || contained;
    }

    public static float getTextHeight(String text, Paint mPaint) {
        Rect rect = new Rect();
        // Uses the glyph bounds of this exact text, so the height varies with ascenders and
        // descenders rather than following the font's line metrics.
        mPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    public static float getTextWidth(String text, Paint mPaint) {
        // measureText returns the advance width, which can differ from the width of the glyph
        // bounds.
        return mPaint.measureText(text);
    }
}
