/*
 * Styles the status bar of an Activity for solid-colour, translucent or edge-to-edge layouts. Each
 * public method returns early below KitKat, except translucentStatusBar, which delegates. From
 * Lollipop on, each method sets the window's status-bar colour and system UI flags directly. On
 * KitKat, a coloured View is inserted at index 0 of the decor view, and the content's top margin
 * is pushed down by statusBarHeight. A Boolean tag set to true on the decor view marks that this
 * View exists. Later calls use the tag to recolour the View, or to remove it and undo the margin.
 * calculateStatusBarColor darkens a colour by an alpha value and returns it fully opaque.
 */
package com.meituan.doraemon.sdk.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.facebook.react.util.c;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class MCStatusBarHelper {

    /**
     * Fully transparent black; with alpha 0, calculateStatusBarColor turns it into opaque black.
     */
    private static final int COLOR_TRANSLUCENT = Color.parseColor("#00000000");

    public static final float ALPHA_255 = 255f;
    public static final int INTEGER_24 = 24;
    public static final int INTEGER_16 = 16;
    public static final int INTEGER_FF = 0xff;
    public static final int DEFAULT_COLOR_ALPHA = 0;
    public static final float FLOAT_HALF_ONE = 0.5f;

    /**
     * 设置状态栏颜色，默认的颜色值为R.color.mrn_dark_blue_background_color
     *
     * @param activity  指定的Activity
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor(Activity activity) {
        // Alpha 0 gives a weight of 1 in calculateStatusBarColor, so the resource colour is used
        // with its RGB unchanged and full opacity.
        setStatusBarColor(activity, activity.getResources().getColor(R.color.mrn_dark_blue_background_color), DEFAULT_COLOR_ALPHA);
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity  指定的Activity
     * @param color     指定的颜色
     * @param alpha     颜色的透明度(0~255)
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        // The alpha is applied as darkening, not as transparency: the colour passed on is always
        // opaque.
        setStatusBarColor(activity, calculateStatusBarColor(color, alpha));
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity  指定的Activity
     * @param color     指定的颜色
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        ViewGroup mContentView = (ViewGroup) activity.findViewById(android.R.id.content);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        // Added for both branches; the Lollipop branch clears it again, because
        // Window.setStatusBarColor has no effect while the translucent-status flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            handleSetStatusBarColor(color, window, mContentView);
        } else {
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            // A true tag means an earlier call already inserted the coloured View, so only its
            // colour changes, and the margin is not increased a second time.
            if (decorView.getTag() != null && decorView.getTag() instanceof Boolean && (Boolean) decorView.getTag()) {
                View statusBarView = decorView.getChildAt(0);
                if (statusBarView != null) {
                    statusBarView.setBackgroundColor(color);
                }
                return;
            }
            //获取statusbar的高度
            int statusBarHeight = c.a(activity);
            View contentView = mContentView.getChildAt(0);
            if (contentView != null) {
                contentView.setFitsSystemWindows(false);
                // The cast assumes the android.R.id.content container gives its child FrameLayout
                // params.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                // Shifts the content down so it starts below the View added at the top of the
                // decor view.
                lp.topMargin += statusBarHeight;
                contentView.setLayoutParams(lp);
            }
            View statusBarView = new View(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            lp.gravity = Gravity.TOP;
            statusBarView.setLayoutParams(lp);
            statusBarView.setBackgroundColor(color);
            // Index 0 is where the tag checks and later calls look for this View.
            decorView.addView(statusBarView, 0);
            decorView.setTag(true);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void handleSetStatusBarColor(int color, Window window, ViewGroup mContentView) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar with the colour set
        // next.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        //使contentView按照statusbar的高度偏移
        View contentView = mContentView.getChildAt(0);
        if (contentView != null) {
            // With fitsSystemWindows true, the content gets top padding equal to the status bar
            // height instead of drawing under it.
            contentView.setFitsSystemWindows(true);
        }
    }

    /**
     * 状态栏半透明
     * @param activity  半透明状态栏颜色的Activity实例
     * @param translucent  状态栏是否透明
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void translucentStatusBar(Activity activity, boolean translucent){
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        ViewGroup mContentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View contentView = mContentView.getChildAt(0);
        if (contentView != null) {
            contentView.setFitsSystemWindows(false);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            setStatusBarColor(activity, activity.getResources().getColor(R.color.mrn_black));
            return;
        }

        // Read before the branch, because the KitKat branch needs it to reverse the margin added
        // in setStatusBarColor.
        int statusBarHeight = c.a(activity);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            handleTranslucentStatusBar(translucent, window, contentView);
        } else {
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            // Removes the coloured View and margin only if the tag says they exist; setting the
            // tag to false afterwards means a later setStatusBarColor call adds them again.
            if (decorView.getTag() != null && decorView.getTag() instanceof Boolean && (Boolean) decorView.getTag()) {
                View statusBarView = decorView.getChildAt(0);
                decorView.removeView(statusBarView);
                contentView = mContentView.getChildAt(0);
                if (contentView != null) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                    // The margin is reduced only when it can absorb the full height, so it never
                    // goes negative.
                    if (lp != null && lp.topMargin >= statusBarHeight) {
                        lp.topMargin -= statusBarHeight;
                        contentView.setLayoutParams(lp);
                    }
                }
                decorView.setTag(false);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces all flags, so this leaves only the light-status-bar
            // flag, which asks for dark icons on the bar.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void handleTranslucentStatusBar(boolean translucent, Window window, View contentView) {
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The non-translucent branch keeps the translucent-status flag and sets opaque black,
            // as traced at COLOR_TRANSLUCENT.
            window.setStatusBarColor(COLOR_TRANSLUCENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(calculateStatusBarColor(COLOR_TRANSLUCENT, DEFAULT_COLOR_ALPHA));
        }
        if (contentView != null) {
            // Asks for insets to be dispatched again, so the content's earlier fitsSystemWindows
            // change takes effect at once.
            ViewCompat.requestApplyInsets(contentView);
        }
    }

    /**
     * 设置沉浸式
     * @param activity 指定的Activity
     * @param translucent 状态栏是否透明
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void translucentFitsStatusBar(Activity activity, boolean translucent){
        // Unlike translucentStatusBar, this method does not check for a null Activity.
        Window window = activity.getWindow();
        ViewGroup mContentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View contentView = mContentView.getChildAt(0);
        if (contentView != null) {
            contentView.setFitsSystemWindows(false);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int statusBarHeight = c.a(activity);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            handleTranslucentFitsStatusBar(translucent, window, contentView);
        } else {
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            if (decorView.getTag() != null && decorView.getTag() instanceof Boolean && (Boolean) decorView.getTag()) {
                View statusBarView = decorView.getChildAt(0);
                decorView.removeView(statusBarView);
                contentView = mContentView.getChildAt(0);
                if (contentView != null) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                    if (lp != null && lp.topMargin >= statusBarHeight) {
                        lp.topMargin -= statusBarHeight;
                        contentView.setLayoutParams(lp);
                    }
                }
                decorView.setTag(false);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void handleTranslucentFitsStatusBar(boolean translucent, Window window, View contentView) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (translucent) {
            window.setStatusBarColor(COLOR_TRANSLUCENT);
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content draw behind the transparent
            // status bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.setStatusBarColor(calculateStatusBarColor(COLOR_TRANSLUCENT, DEFAULT_COLOR_ALPHA));
            // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears the layout flags set by the
            // translucent branch.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        if (contentView != null) {
            ViewCompat.requestApplyInsets(contentView);
        }
    }

    /*
     * 根据给定的颜色值和alpha值来计算状态栏的渲染颜色值
     */
    private static int calculateStatusBarColor(int color, int alpha) {
        // Converts alpha 0–255 into a weight from 1 down to 0. Example: colour 0x336699 with alpha
        // 51 gives a = 0.8. Red becomes (int)(51*0.8+0.5) = 41, green becomes (int)(102*0.8+0.5) =
        // 82, and blue becomes (int)(153*0.8+0.5) = 122. The result is 0xFF29527A.
        float a = 1 - (float) alpha / ALPHA_255;
        // 获取透明状态栏对应的颜色值的各个rgb分量值
        int red = color >> INTEGER_16 & INTEGER_FF;
        int green = color >> 8 & INTEGER_FF;
        int blue = color & INTEGER_FF;
        // 对三原色的值进行加权，以达到透明效果
        red = (int) (red * a + FLOAT_HALF_ONE);
        green = (int) (green * a + FLOAT_HALF_ONE);
        blue = (int) (blue * a + FLOAT_HALF_ONE);
        // The alpha byte is always 0xff, so the returned colour is opaque whatever alpha was
        // passed in.
        return INTEGER_FF << INTEGER_24 | red << INTEGER_16 | green << 8 | blue;
    }
}
