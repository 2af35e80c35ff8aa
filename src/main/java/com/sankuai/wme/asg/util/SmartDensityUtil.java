/*
 * Converts between dp and pixels using the display density, reads the real width and height of the
 * default display, tests whether a y coordinate lies in the top half of the height held by
 * SmartGuideSDK, and looks up the status bar height by reflection. The methods are static and
 * share no state except changeQuickRedirect. Several of them first ask PatchProxy, and when it
 * reports support they return its dispatched result and skip their own body.
 */
package com.sankuai.wme.asg.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;

import java.lang.reflect.Field;

public class SmartDensityUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1008386456316796406L);
    }

    public static boolean isUpperHalf(int y) {

        if (PatchProxy.isSupport(new Object[]{new Integer(y)}, null, changeQuickRedirect, true, "4cfd5fa45f1ff7f37bdf438f67b4b85f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(y)}, null, changeQuickRedirect, true, "4cfd5fa45f1ff7f37bdf438f67b4b85f");
        }

        // The cut-off uses integer division, so a height of 1921 gives 960, and y = 960 still
        // counts as the upper half.
        return y <= SmartGuideSDK.getInstance().getHeight() / 2;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dipValue) {
        // A null context skips scaling and only truncates, so 12.7f gives 12.
        if (context == null) {
            return (int) dipValue;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to the nearest integer: 10 dp
        // at density 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // This rounds the same way in reverse: 28 px at density 2.75 is 10.18 + 0.5, truncated to
        // 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getDisplayHeightPixels(Activity context) {

        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "944bb330f06f061a03fbd1482577a7b3", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "944bb330f06f061a03fbd1482577a7b3");

        }

        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas that system decorations
        // cover.
        context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getDisplayWidthPixels(Activity context) {

        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "73a05fc77377bebd463300a45543bd25", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "73a05fc77377bebd463300a45543bd25");

        }

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    public static int getDisplayHeightPixels(Context context) {

        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "fd64a96ce5cc77204edfb57324c30530", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "fd64a96ce5cc77204edfb57324c30530");

        }

        // This overload gets the window service from the application context, so any Context
        // works, not only an Activity.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getDisplayWidthPixels(Context context) {

        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "71211485baf70ea8c431a21de3b5b6de", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "71211485baf70ea8c431a21de3b5b6de");

        }

        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Class<?> c;
        Object obj;
        Field field;
        int x;
        int statusBarHeight = 0;
        try {
            // The reflected field holds a resource id, and getDimensionPixelSize turns that id
            // into pixels for this device.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
