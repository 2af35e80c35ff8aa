/*
 * Converts between dp, sp and pixel units and reads screen, visible-frame and navigation-bar
 * sizes, all as static helpers driven by a Context's or Activity's display metrics, window and
 * resources. Each conversion multiplies or divides by density or scaledDensity, then makes an int
 * either by adding 0.5 and truncating or by casting TypedValue's float result. Most methods first
 * ask PatchProxy whether a redirect is registered and, if so, return its dispatched result instead
 * of running their own body. Only dp2px is public, and getNavigationBarHeightIfPresent builds on
 * hasNavigationBar.
 */
package com.meituan.roodesign.widgets.internal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScreenUtils {
    /**
     * Static redirect handle handed to every PatchProxy.isSupport and accessDispatch call below;
     * nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1366698972081304986L);
    }

    /**
     * 将dp转为px
     *
     * @param dpValue dp值
     * @return 对应的px值
     */
    public static int dp2px(final Context context, final float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest for non-negative input: 10 dp at
        // density 2.75 is 27.5 + 0.5 = 28.0, giving 28 px; a negative value truncates toward zero,
        // so -10 dp at density 2.0 gives -19.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



    /**
     * 通过TypedValue将dp转为px
     */
    private static int dipToPixels(Context context, float dipValue) {
        ChangeQuickRedirect changeQuickRedirect = ScreenUtils.changeQuickRedirect;
        // When a redirect is registered, its result is returned and the TypedValue path below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{context, new Float(dipValue)}, null, changeQuickRedirect, true, "23fed79411a38b554083bcc3d39e7d7c", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context, new Float(dipValue)}, null, changeQuickRedirect, true, "23fed79411a38b554083bcc3d39e7d7c");
        }
        // applyDimension returns a float and the cast truncates, so 10 dp at density 2.75 gives 27
        // px here, one less than dp2px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 将px转为dp
     *
     * @param pxValue px值
     * @return 对应的dp值
     */
    private static int px2dp(final Context context, final float pxValue) {
        // Inverse of dp2px with the same half-up rounding: 100 px at density 2.75 is 36.36 + 0.5,
        // giving 36 dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将px转为sp
     */
    private static int px2sp(Context context, float pxValue) {
        ChangeQuickRedirect changeQuickRedirect = ScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, "c18379cdc8b7b3665f06ce83f8014d93", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, "c18379cdc8b7b3665f06ce83f8014d93");
        }
        // scaledDensity is density times the user's font scale, so the result follows the system
        // font-size setting; 46 px at 3.3 is 13.94 + 0.5, giving 14 sp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 将sp转为px
     *
     * @param spValue sp值
     * @return 对应的px值
     */
    private static int sp2px(final Context context, final float spValue) {
        ChangeQuickRedirect changeQuickRedirect = ScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, new Float(spValue)}, null, changeQuickRedirect, true, "b29018205a56090fee87397136478cec", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context, new Float(spValue)}, null, changeQuickRedirect, true, "b29018205a56090fee87397136478cec");
        }
        // Same rounding as dp2px with scaledDensity: 15 sp at 3.3 is 49.5 + 0.5 = 50.0, giving 50
        // px.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * 通过TypedValue将sp转为px
     */
    private static int spToPixels(Context context, float spValue) {
        ChangeQuickRedirect changeQuickRedirect = ScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context, new Float(spValue)}, null, changeQuickRedirect, true, "e203f451d421c1a117106e38ce6a52e0", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context, new Float(spValue)}, null, changeQuickRedirect, true, "e203f451d421c1a117106e38ce6a52e0");
        }
        // Truncates instead of rounding, so 15 sp at 3.3 gives 49 px here where sp2px gives 50.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }


    /**
     * 获取DisplayMetrics中的屏幕宽度
     *
     * @return 屏幕宽度
     */
    private static int getScreenWidth(final Context context) {
        // Reads the resources' metrics, not the real display metrics, so the value can be smaller
        // than the physical width when system bars take space.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取DisplayMetrics中的屏幕高度
     *
     * @return 屏幕高度
     */
    private static int getScreenHeight(final Context context) {
        // Same source as getScreenWidth, so it can be less than getRealScreenHeight by the height
        // of system bars.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕的真实高度
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static int getRealScreenHeight(Context context) {
        ChangeQuickRedirect changeQuickRedirect = ScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "ceccf413b7cb376d7894f3a8c37da793", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "ceccf413b7cb376d7894f3a8c37da793");
        }
        // getRealMetrics needs API 17, matching the TargetApi annotation, and reports the full
        // display including system decoration areas.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 返回底部导航栏的高度。
     *
     * @return 底部导航栏高度
     */
    private static int getNavigationBarHeight(Context context) {
        ChangeQuickRedirect changeQuickRedirect = ScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "cbd96fb114d39dd06bf893fd12acc14d", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "cbd96fb114d39dd06bf893fd12acc14d");
        }
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns the platform dimen whether or not a bar is shown; getDimensionPixelOffset
        // truncates, while getNavigationBarHeightIfPresent uses getDimensionPixelSize, which
        // rounds, so the two can differ by a pixel.
        return resources.getDimensionPixelOffset(resourceId);
    }

    /**
     * 获取窗口可见区域的高度
     */
    private static int getVisibleFrameHeight(Activity activity) {
        ChangeQuickRedirect changeQuickRedirect = ScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "43ac6f12a48a3c4f576d476200018a5a", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "43ac6f12a48a3c4f576d476200018a5a");
        }
        Rect result = new Rect();
        // The visible frame excludes areas covered by system windows such as the status bar or an
        // open soft keyboard, so the height shrinks while the keyboard is up.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(result);
        return result.height();
    }

    /**
     * 真实高度与可用高度不同时，认为存在底部导航栏
     */
    private static boolean hasNavigationBar(Activity activity) {
        ChangeQuickRedirect changeQuickRedirect = ScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "7fdc2d8594e7ea7319cf4af3076ba83d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "7fdc2d8594e7ea7319cf4af3076ba83d");
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        Point size = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // Compares heights only: real 2340 against usable 2208 gives true, while a bar that only
        // narrows the width gives false.
        return realSize.y != size.y;
    }

    /**
     * 存在底部导航栏时返回其高度，否则返回0
     */
    private static int getNavigationBarHeightIfPresent(Activity activity) {
        ChangeQuickRedirect changeQuickRedirect = ScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "b0f9cec23cf132b965a714ee6bb74c8f", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "b0f9cec23cf132b965a714ee6bb74c8f");
        }
        // The presence check runs first, so no resource lookup happens when the heights match.
        if (!hasNavigationBar(activity)) {
            return 0;
        }
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

}
