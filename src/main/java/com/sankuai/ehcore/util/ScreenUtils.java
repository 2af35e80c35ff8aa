package com.sankuai.ehcore.util;

import android.content.res.Resources;

/**
 * Screen metrics of the EH core, read from the system resources.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Height of the status bar, above which the page content starts. */
    public static int getVerticalOffset() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
