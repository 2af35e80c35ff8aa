/*
 * Static lookups of strings, colors, dimensions, drawables and int arrays from the app's resources
 * through AppEnv, so callers need no Context of their own. AppEnv must already hold the
 * application when any of them runs. The methods at the end forward unchanged to getString,
 * getColor and getDrawable.
 */
package com.sankuai.wme.utils.text;

import android.graphics.drawable.Drawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;

public class TextResources {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6921452253861829212L);
    }

    @NonNull
    public static String getString(@StringRes int resId) {
        // Reads through AppEnv.getApplication, while the other lookups use AppEnv.getAppContext.
        return AppEnv.getApplication().getString(resId);
    }

    @ColorInt
    public static int getColor(@ColorRes int resId) {
        // Uses the one-argument Resources.getColor, which resolves without a theme; getDrawable
        // below does the same.
        return AppEnv.getAppContext().getResources().getColor(resId);
    }

    @NonNull
    public static final String getFormattedString(@StringRes int resId, Object... formatArgs) {
        // formatArgs fill the resource's format specifiers as String.format does; too few
        // arguments for the specifiers throw.
        return AppEnv.getAppContext().getString(resId, formatArgs);
    }

    public static final float getDimension(@DimenRes int resId) {
        Object[] objArr = {new Integer(resId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9af7cf5a5bba77156f3a4b8fcc3fafeb", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9af7cf5a5bba77156f3a4b8fcc3fafeb")).floatValue();
        }
        // Returns the value converted to pixels for the current display metrics, e.g. 8dp at
        // density 2.0 gives 16.0.
        return AppEnv.getAppContext().getResources().getDimension(resId);
    }

    @NonNull
    public static final Drawable getDrawable(@DrawableRes int resId) {
        return AppEnv.getAppContext().getResources().getDrawable(resId);
    }

    private static int[] getIntArray(@ArrayRes int resId) {
        Object[] objArr = {new Integer(resId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "34b7e3a9ea95dd6779959a167836036c", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "34b7e3a9ea95dd6779959a167836036c");
        }
        return AppEnv.getAppContext().getResources().getIntArray(resId);
    }

    // ---- 调用方使用的其他名字 ----

    @NonNull
    public static String getString13(@StringRes int resId) {
        return getString(resId);
    }

    @ColorInt
    public static int getColor4(@ColorRes int resId) {
        return getColor(resId);
    }

    @NonNull
    public static Drawable getDrawable3(@DrawableRes int resId) {
        return getDrawable(resId);
    }
}
