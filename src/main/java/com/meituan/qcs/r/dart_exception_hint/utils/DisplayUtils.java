/*
 * Small static helpers for view code: checking whether an activity is gone, converting dp to
 * pixels by display density, and reading the screen height in pixels.
 */
package com.meituan.qcs.r.dart_exception_hint.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DisplayUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2630631382039322611L);
    }

    public static boolean isActivityDestroyed(@Nullable Activity activity) {
        // A null or finishing activity counts as destroyed, and isDestroyed is only queried on API
        // 17 and up, where it exists.
        boolean result = activity == null || activity.isFinishing();
        if (!result && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            result = activity.isDestroyed();
        }
        return result;
    }

    public static int dpToPx(@NonNull Context context, float dp) {
        float density;
        // When PatchProxy reports a patch for this method, the density comes from its dispatch
        // instead of the display metrics.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d06b14db51b618a02b8ad2c361633afa", 4611686018427387904L)) {
            density = ((Float) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d06b14db51b618a02b8ad2c361633afa")).floatValue();
        } else {
            // A null context falls back to density 2.
            density = context == null ? 2 : context.getResources().getDisplayMetrics().density;
        }

        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    private static float getDensity(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d06b14db51b618a02b8ad2c361633afa", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d06b14db51b618a02b8ad2c361633afa")).floatValue();
        }
        return context == null ? 2 : context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {
        // Unlike the density helpers, a null context here throws NullPointerException.
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        return outMetrics.heightPixels;
    }
}
