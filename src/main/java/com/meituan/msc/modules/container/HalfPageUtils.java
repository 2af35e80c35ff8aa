/*
 * Works out where a half-height page sits inside the window. The two getHalfPageHeight overloads
 * read a configured dp height and a percentage from either intent extras or a
 * PageTransitionConfig, then call calculateHalfPageLayout. That method clamps the height between a
 * floor and a ceiling derived from the window height and returns both the page height and the top
 * margin.
 */
package com.meituan.msc.modules.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meituan.msc.common.utils.DisplayUtils;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.common.utils.NavigationBarUtils;
import com.meituan.msc.modules.page.transition.PageTransitionConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;

public final class HalfPageUtils {

    /**
     * Missing extras default to 0, which selects the default height. Despite the name, the
     * returned value is the top margin, not the page height.
     */
    public static int getHalfPageHeight(Context context, Intent intent) {
        final int configPageHeight = IntentUtils.getIntExtra(intent, "mscHalfPageHeight", 0);
        final float configPageHeightPercentage = IntentUtils.getFloatExtra(intent, "mscHalfPageHeightPercent", 0f);
        return calculateHalfPageLayout(context, configPageHeight, configPageHeightPercentage).topMargin;
    }

    /**
     * A null config is treated like missing values: both inputs are 0 and the default height is
     * used.
     */
    public static int getHalfPageHeight(Context context, PageTransitionConfig configFromNavigateTo) {
        final int configPageHeight = configFromNavigateTo != null ? configFromNavigateTo.pageHeight : 0;
        final float configPageHeightPercentage = configFromNavigateTo != null ? configFromNavigateTo.pageHeightPercent : 0;
        return calculateHalfPageLayout(context, configPageHeight, configPageHeightPercentage).topMargin;
    }

    /**
     * configPageHeight is in dp, while configPageHeightPercent is a fraction of the window height,
     * so 0.5 means half. The returned topMargin plus pageHeight always equals windowHeight.
     */
    public static HalfPageLayout calculateHalfPageLayout(Context context, int configPageHeight, float configPageHeightPercent) {
        //获取内容区的高度
        int windowHeight = 0;
        // The real content view height is used when it is available. The code falls back to screen
        // height minus the navigation bar when the context is not an Activity or the view has not
        // been laid out yet (height 0).
        if (context instanceof Activity) {
            View contentView = ((Activity) context).findViewById(android.R.id.content);
            if (contentView != null && contentView.getHeight() > 0) {
                windowHeight = contentView.getHeight();
            }
        }
        if (windowHeight <= 0) {
            windowHeight = DisplayUtils.getScreenHeight() - NavigationBarUtils.getSystemNavigationBarHeight(context);
        }

        //内容区高度的30%
        int maxHeight = (int) (0.30 * windowHeight);
        //内容区高度减去状态栏高度和12dp
        int minHeight = windowHeight - DisplayUtils.getStatusBarHeight() - DisplayUtils.dpToPx(12);
        // After this step minHeight is never greater than maxHeight. Example: with window 2000,
        // status bar 80 and 12dp = 36, the 30% value is 600 and the other is 1884, so the swap
        // makes 600 the floor and 1884 the ceiling.
        if (maxHeight <= minHeight) {
            //两者中较小者作为最小高度，较大者作为最大高度
            int temp = minHeight;
            minHeight = maxHeight;
            maxHeight = temp;
        }

        int pageHeight = 0;
        // When both values are positive, the percentage wins over the dp height.
        if (configPageHeightPercent > 0f) {
            pageHeight = (int) (configPageHeightPercent * windowHeight);
        } else if (configPageHeight > 0) {
            pageHeight = DisplayUtils.dpToPx(configPageHeight);
        }

        // The default height, window minus 51dp, is not clamped. Example at 3x density: 2000 - 153
        // = 1847, so topMargin is 153. A 0.2 percentage gives 400, which is raised to the 600
        // floor, so topMargin is 1400.
        if (pageHeight <= 0) {
            pageHeight = windowHeight - DisplayUtils.dpToPx(51);
        } else if (pageHeight > maxHeight) {
            pageHeight = maxHeight;
        } else if (pageHeight < minHeight) {
            pageHeight = minHeight;
        }
        int topMarginHalfHeight = windowHeight - pageHeight;
        ReporterLogger.d("HalfPageUtils", "configPageHeight is:", configPageHeight, "configPageHeightPercent is:", configPageHeightPercent, "windowHeight is:", windowHeight, "minHeight is:", minHeight, "maxHeight is:", maxHeight, "pageHeight is:", pageHeight, "topMargin is:", topMarginHalfHeight);
        return new HalfPageLayout(topMarginHalfHeight, pageHeight);
    }

    /**
     * Mutable holder for one layout result: topMargin is the space left above the page and
     * pageHeight is the page's own height, both in pixels.
     */
    public static final class HalfPageLayout {
        public int topMargin;
        public int pageHeight;

        public HalfPageLayout(int topMargin, int pageHeight) {
            this.topMargin = topMargin;
            this.pageHeight = pageHeight;
        }

    }
}
