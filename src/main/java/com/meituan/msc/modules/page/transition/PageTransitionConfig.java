/*
 * Holds per-page transition settings read from the app-level pages JSON and applies the pop style
 * to a container Activity's exit animation. parseFromConfig builds an instance from a page's
 * transitionStyle and halfPageStyle objects. applyContainerPopTransition then uses
 * overrideContainerPop and popStyle to choose a fade, slide-down, no-animation or shrink exit. For
 * the shrink style, the pivot point is mapped onto a 2-by-4 screen grid that selects one of eight
 * cached exit animation resources. The parser never sets pivotX or pivotY, so unless a caller
 * assigns them they stay 0 and select the top-left cell.
 */
package com.meituan.msc.modules.page.transition;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.DensityUtils3;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.AppConfigModule;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.json.JSONObject;

public final class PageTransitionConfig {

    /**
     * These are the values popStyle is compared against. POP_DEFAULT, or any value not listed,
     * matches no branch and leaves the activity's pending transition unchanged.
     */
    public static final class TransitionStyle {
        public static final int POP_DEFAULT = 0;
        public static final int POP_FADE_OUT = 1;
        public static final int POP_SLIDE_DOWN = 2;
        public static final int POP_SHRINK = 3;
        public static final int POP_NO_ANIM = -1;
    }

    public int pushStyle;
    public int popStyle;
    //是否需要覆盖容器的页面回退动画，默认false
    public boolean overrideContainerPop;
    // shrink动画屏幕上下左右收缩的中心点的x轴位置
    public float pivotX;
    // shrink动画屏幕上下左右收缩的中心点的y轴位置
    public float pivotY;
    //半屏高度占整屏的比例
    public float pageHeightPercent;
    //半屏高度
    public int pageHeight;

    @Override
    public String toString() {
        return "PageTransitionConfig{" +
                "pushStyle=" + pushStyle +
                ", popStyle=" + popStyle +
                ", overrideContainerPop=" + overrideContainerPop +
                ", pivotX=" + pivotX +
                ", pivotY=" + pivotY +
                ", pageHeightPercent=" + pageHeightPercent +
                ", pageHeight=" + pageHeight +
                '}';
    }

    static {
        Paladin.record(173184769262593514L);
    }

    public static final String LOG_TAG = "PageTransitionConfig";

    /**
     * parseFromConfig
     *
     * @param pagePath  页面path
     * @param appConfig 应用级别配置
     * @return 对页面级别配置的解析结果，appConfig为null或pagePath无对应配置时返回null
     */
    public static PageTransitionConfig parseFromConfig(String pagePath, AppConfigModule appConfig) {
        // A null app config or pages map yields null. Otherwise the page entry is looked up by the
        // name PathUtils derives from the path.
        if (appConfig != null && appConfig.pagesConfig != null) {
            String pageName = PathUtils.getPageName(pagePath);

            JSONObject pageConfig = appConfig.pagesConfig.optJSONObject(pageName);
            // A page with no entry yields null rather than an instance holding defaults.
            if (pageConfig == null) {
                return null;
            }

            JSONObject transitionStyle = pageConfig.optJSONObject("transitionStyle");
            // A page entry without transitionStyle still yields an instance, with popStyle 0 and
            // overrideContainerPop false, so applying that instance only logs.
            PageTransitionConfig pageTransitionConfig = new PageTransitionConfig();
            if (transitionStyle != null) {
                pageTransitionConfig.pushStyle = transitionStyle.optInt("pushStyle");
                pageTransitionConfig.popStyle = transitionStyle.optInt("popStyle");
                pageTransitionConfig.overrideContainerPop = transitionStyle.optBoolean("overrideContainerPop");
            }
            JSONObject halfPageStyle = pageConfig.optJSONObject("halfPageStyle");
            if (halfPageStyle != null) {
                // Missing keys leave both half-screen fields at 0. The percentage is narrowed from
                // double to float.
                pageTransitionConfig.pageHeightPercent = (float) halfPageStyle.optDouble("pageHeightPercent", 0.0);
                pageTransitionConfig.pageHeight = halfPageStyle.optInt("pageHeight", 0);
            }


            return pageTransitionConfig;
        }
        return null;
    }


    //以下是shrink动画页面转场相关代码
    public static int[][] exitAnimIds;

    /**
     * The table is built on first use and reused afterwards. Rows are indexed by xIdx and columns
     * by yIdx from applyPivotExitAnim, so its shape must stay 2 by 4.
     */
    private static int[][] getExitAnimIds() {
        if (exitAnimIds == null) {
            exitAnimIds = new int[][]{
                    {
                            R.anim.msc_shrink_exit_x0_y1d8,
                            R.anim.msc_shrink_exit_x0_y3d8,
                            R.anim.msc_shrink_exit_x0_y5d8,
                            R.anim.msc_shrink_exit_x0_y7d8
                    },
                    {
                            R.anim.msc_shrink_exit_x1_y1d8,
                            R.anim.msc_shrink_exit_x1_y3d8,
                            R.anim.msc_shrink_exit_x1_y5d8,
                            R.anim.msc_shrink_exit_x1_y7d8
                    },
            };
        }
        return exitAnimIds;
    }

    /**
     * 按popStyle覆盖容器Activity的退出动画
     */
    public static void applyContainerPopTransition(Activity activity, PageTransitionConfig transitionConfig) {
        // The exit animation is overridden only when both arguments are non-null and
        // overrideContainerPop is true; every other case just logs.
        if (activity != null && transitionConfig != null && transitionConfig.overrideContainerPop) {
            ReporterLogger.d(LOG_TAG, "applyContainerPopTransition", transitionConfig.popStyle);

            if (transitionConfig.popStyle == TransitionStyle.POP_FADE_OUT) {
                // An enter resource of 0 means no enter animation, so only the exit animation is
                // replaced.
                activity.overridePendingTransition(0, R.anim.msc_fade_out);
            } else if (transitionConfig.popStyle == TransitionStyle.POP_SLIDE_DOWN) {
                activity.overridePendingTransition(0, R.anim.msc_slide_down);
            } else if (transitionConfig.popStyle == TransitionStyle.POP_NO_ANIM) {
                // Passing 0 for both enter and exit suppresses the animation entirely.
                activity.overridePendingTransition(0, 0);
            } else if (transitionConfig.popStyle == TransitionStyle.POP_SHRINK) {
                applyPivotExitAnim(activity, transitionConfig.pivotX, transitionConfig.pivotY);
            }
        } else {
            ReporterLogger.d(LOG_TAG, "applyContainerPopTransition failed", activity != null ? activity.toString() : null, transitionConfig);
        }
    }

    private static void applyPivotExitAnim(Activity activity, float pivotX, float pivotY) {
        //屏幕拆分为2x4
        int xPart = 2;
        int yPart = 4;
        // The screen size is in pixels, with the width at index 0 and the height at index 1.
        int[] pxSize = DensityUtils3.getScreenSize(activity, null);
        int widthPx = pxSize[0];
        int heightPx = pxSize[1];
        // On a 1080x2400 screen with pivot (810, 1500), xIdx = (int)(1620/1080) = 1 and yIdx =
        // (int)(6000/2400) = 2, which selects the third entry of the second row.
        int xIdx = (int) (pivotX * xPart / widthPx);
        // Clamping keeps a pivot on the right or bottom edge inside the table. For example, pivotX
        // equal to the width would give 2, which is clamped to 1.
        xIdx = Math.min(xIdx, xPart - 1);
        int yIdx = (int) (pivotY * yPart / heightPx);
        yIdx = Math.min(yIdx, yPart - 1);

        activity.overridePendingTransition(0, getExitAnimIds()[xIdx][yIdx]);
    }

}
