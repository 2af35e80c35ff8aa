/*
 * Converts between pixels and dp or sp using the window display metrics from React Native's
 * DisplayMetricsHolder, so each result follows whatever metrics that holder has at call time.
 * Every method first asks PatchProxy.isSupport whether to route the call; if it agrees, the value
 * from PatchProxy.accessDispatch is returned instead of the body. Otherwise the double dp overload
 * narrows to float and reuses the float one, spToPx(float) delegates with NaN as "no cap", and
 * pxToDp divides by density.
 */
package com.meituan.android.recce.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.meituan.android.paladin.Paladin;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 像素 与 dp,sp 转换
 */
public final class DensityUtils2 {
    /**
     * Read by every method and handed to PatchProxy.isSupport and accessDispatch together with
     * that method's boxed arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3809350371524631762L);
    }

    /**
     * dp转px
     *
     * @param dp 需要转换的数值
     * @return 像素
     */
    public static float dpToPx(float dp) {
        Object[] args = {new Float(dp)};
        ChangeQuickRedirect changeQuickRedirect = DensityUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d2d8a600ae72b30c81043ff68ab96344", 4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d2d8a600ae72b30c81043ff68ab96344");
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times density: 16 dp at
        // density 3 gives 48 px.
        return TypedValue.applyDimension(1, dp, DisplayMetricsHolder.getWindowDisplayMetrics());
    }

    public static float dpToPx(double dp) {
        Object[] args = {new Double(dp)};
        ChangeQuickRedirect changeQuickRedirect = DensityUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3419328b6bdf230687a208df906cc1ca", 4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3419328b6bdf230687a208df906cc1ca");
        }
        // The double is narrowed to float before converting, so precision beyond float is lost;
        // the PatchProxy check above uses its own key, separate from the float overload.
        return dpToPx((float) dp);
    }
    /**
     * sp转px
     *
     * @param sp 需要转换的数值
     * @return 像素
     */
    public static float spToPx(float sp) {
        Object[] args = {new Float(sp)};
        ChangeQuickRedirect changeQuickRedirect = DensityUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "30dbf94f59bcd9e2c1326e8cb1a11dcc", 4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "30dbf94f59bcd9e2c1326e8cb1a11dcc");
        }
        // NaN fails the maxScale >= 1 test in the two-argument overload, so this always multiplies
        // by the full scaledDensity with no cap.
        return spToPx(sp, Float.NaN);
    }

    public static float spToPx(float sp, float maxScale) {
        Object[] args = {new Float(sp), new Float(maxScale)};
        ChangeQuickRedirect changeQuickRedirect = DensityUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f2045ca6522af34d5eb146f7231f3dcf", 4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f2045ca6522af34d5eb146f7231f3dcf");
        }
        DisplayMetrics displayMetrics = DisplayMetricsHolder.getWindowDisplayMetrics();
        // scale is the font scale, scaledDensity over density: 3.6 / 3 gives 1.2.
        float scale = displayMetrics.scaledDensity / displayMetrics.density;
        // The cap applies only when maxScale is at least 1 and below the font scale, and then sp
        // is multiplied by density times maxScale. With density 3, scaledDensity 4.5 (scale 1.5)
        // and maxScale 1.2, 10 sp gives 36 px instead of 45; a maxScale below 1, NaN, or 1.5 and
        // above leaves 45.
        return sp * (maxScale >= 1F && maxScale < scale ? displayMetrics.density * maxScale : displayMetrics.scaledDensity);
    }

    /**
     * px转dp
     *
     * @param px 需要转换的数值
     * @return dp
     */
    public static float pxToDp(float px) {
        Object[] args = {new Float(px)};
        ChangeQuickRedirect changeQuickRedirect = DensityUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a777b553240a42b66a8f0003ca6ef534", 4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a777b553240a42b66a8f0003ca6ef534");
        }
        // Inverse of dpToPx: 48 px at density 3 gives 16 dp.
        return px / DisplayMetricsHolder.getWindowDisplayMetrics().density;
    }
}
