/*
 * Wraps Android calls whose form changed across API levels (color and drawable lookup, compound
 * drawables on a TextView, clipboard copy and activity-liveness checks), choosing the newer call
 * when Build.VERSION.SDK_INT allows and the older one otherwise. Each method with a body first
 * asks PatchProxy whether the call should be dispatched elsewhere through changeQuickRedirect; if
 * so, it returns that result and skips its own body. setCompoundDrawables resolves ids through
 * getDrawableOrNull, which treats NO_RESOURCE_ID as an empty slot, and calls setDrawableBounds
 * only on the pre-relative path. The trailing methods are aliases that forward their arguments
 * unchanged.
 */
package com.sankuai.wme.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.ClipboardService;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Android版本兼容, 接口处理工具类
 */
public class ApiCompatUtil {
    /**
     * Each method reads this into a local and passes it to PatchProxy, which decides whether the
     * call runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Marks an empty side in setCompoundDrawables arguments: getDrawableOrNull maps it to a null
     * drawable, so nothing is drawn on that side.
     */
    public static final int NO_RESOURCE_ID = -1;

    static {
        Paladin.record(5075663980254407235L);
    }

    /**
     * 获取颜色值(int类型)
     *
     * @param c          Context
     * @param resourceId R.color.xxx
     * @return 颜色值
     */
    public static int getColor(Context c, int resourceId) {
        Object[] objArr = {c, new Integer(resourceId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a dispatch, its boxed result is unboxed and returned, and
        // neither version branch runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ad44541cf3e9d4fa8258fb7711b547a3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ad44541cf3e9d4fa8258fb7711b547a3")).intValue();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 Context.getColor resolves the color against the context's theme; older
            // levels fall back to Resources.getColor, which does not take a theme.
            return c.getColor(resourceId);
        } else {
            return c.getResources().getColor(resourceId);
        }
    }

    /**
     * 适配层：设置CompoundDrawable兼容处理
     * ({@link TextView#setCompoundDrawablesWithIntrinsicBounds(Drawable, Drawable, Drawable, Drawable)})
     */
    public static void setCompoundDrawables(TextView textView, @DrawableRes int... drawableIds) {
        Object[] objArr = {textView, drawableIds};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ddb904541a919c4b010bbec3bfc9526d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ddb904541a919c4b010bbec3bfc9526d");
        } else if (drawableIds == null || drawableIds.length < 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            } else {
                textView.setCompoundDrawables(null, null, null, null);
            }
        } else {
            // Ids are read in start, top, end, bottom order, and entries past the fourth are
            // ignored. For example, (NO_RESOURCE_ID, icon, NO_RESOURCE_ID, NO_RESOURCE_ID) shows
            // only a top icon.
            Drawable drawableStart = getDrawableOrNull(textView.getContext(), drawableIds[0]);
            Drawable drawableTop = getDrawableOrNull(textView.getContext(), drawableIds[1]);
            Drawable drawableEnd = getDrawableOrNull(textView.getContext(), drawableIds[2]);
            Drawable drawableBottom = getDrawableOrNull(textView.getContext(), drawableIds[3]);
            // From API 17 the relative setter swaps start and end in right-to-left layouts and
            // sizes each drawable to its intrinsic bounds itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawableBottom);
            } else {
                // The plain setCompoundDrawables draws each drawable at its current bounds, which
                // are empty on a freshly loaded drawable, so each one gets its intrinsic size
                // first. On this path start and end map to left and right.
                setDrawableBounds(drawableStart);
                setDrawableBounds(drawableTop);
                setDrawableBounds(drawableEnd);
                setDrawableBounds(drawableBottom);
                textView.setCompoundDrawables(drawableStart, drawableTop, drawableEnd, drawableBottom);
            }
        }
    }

    private static void setDrawableBounds(Drawable drawable) {
        Object[] objArr = {drawable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "94e440f35736f3f91f463a596520717f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "94e440f35736f3f91f463a596520717f");
        } else if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    /**
     * Unlike getDrawableOrNull, this does not special-case NO_RESOURCE_ID. Every id goes straight
     * to Resources.getDrawable, which throws Resources.NotFoundException for an id it cannot
     * resolve.
     */
    @NonNull
    public static Drawable getDrawable(Context context, @DrawableRes int drawableId) {
        Object[] objArr = {context, new Integer(drawableId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0b4cb2ded2ed921f8e34d4f01abe4d97", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0b4cb2ded2ed921f8e34d4f01abe4d97");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.getResources().getDrawable(drawableId, context.getTheme());
        } else {
            return context.getResources().getDrawable(drawableId);
        }
    }

    private static Drawable getDrawableOrNull(Context context, @DrawableRes int drawableId) {
        Object[] objArr = {context, new Integer(drawableId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7d0d1c866b7e22058ab922b77ab26dd5", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7d0d1c866b7e22058ab922b77ab26dd5");
        } else if (drawableId == -1) {
            return null;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                return context.getResources().getDrawable(drawableId, context.getTheme());
            }
            return context.getResources().getDrawable(drawableId);
        }
    }

    /**
     * 默认复制文本到粘贴板
     *
     * @param context     指定Context
     * @param currentText 当前内容
     * @deprecated 该方法默认使用 "p_utils" 上报Code, 请使用具体业务自定义的 {@link #copyTextWithChannel(Context, String, String)} 方法
     */
    @Deprecated
    public static void copyText(Context context, String currentText) {
        // Forwards with the fixed code "p_utils", so this method and its aliases all report
        // clipboard use under that one code.
        copyTextWithChannel(context, currentText, "p_utils");
    }

    /**
     * 根据业务模块复制文本到粘贴板
     *
     * @param context     指定Context
     * @param currentText 当前内容
     * @param code        业务Code
     */
    public static void copyTextWithChannel(Context context, String currentText, String code) {
        Object[] objArr = {context, currentText, code};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e8f9b1e9a691d906419ff316426d61b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e8f9b1e9a691d906419ff316426d61b2");
            return;
        }
        try {
            // The clipboard comes from the Privacy wrapper and is keyed by the caller's code. A
            // null result means nothing is copied, and no error is raised.
            ClipboardService clipboardManager = Privacy.createClipboardManager(context, code);
            if (clipboardManager != null) {
                // Sets a plain-text clip with no label, replacing whatever the clipboard held
                // before.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, currentText));
            }
        } catch (Exception e) {
            // Any exception is only logged and never rethrown, so callers get no signal that the
            // copy failed.
            AppLogger.logError("ApiCompatUtil", "copyText:" + e, new Object[0]);
        }
    }

    public static boolean isActivityFinished(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "86546a3f0ca87317aee87a097c92053b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "86546a3f0ca87317aee87a097c92053b")).booleanValue();
        } else if (activity != null) {
            // A finishing activity counts as finished. From API 17 a destroyed activity also
            // counts; below that level only isFinishing is consulted.
            return activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
        } else {
            // A null activity is reported as finished, so callers treat it as unusable.
            return true;
        }
    }

    // ---- 调用方使用的其他名字 ----

    public static void setDrawables(TextView textView, @DrawableRes int... drawableIds) {
        // Alias for setCompoundDrawables; it keeps the same four-id rule, and fewer ids clear the
        // drawables.
        setCompoundDrawables(textView, drawableIds);
    }

    public static void setCompoundDrawable(TextView textView, @DrawableRes int... drawableIds) {
        setCompoundDrawables(textView, drawableIds);
    }

    public static void setCompoundDrawableRes(TextView textView, @DrawableRes int... drawableIds) {
        setCompoundDrawables(textView, drawableIds);
    }

    public static void setTextViewDrawable(TextView textView, @DrawableRes int... drawableIds) {
        setCompoundDrawables(textView, drawableIds);
    }

    public static void copy(Context context, String currentText) {
        // Goes through the deprecated copyText, so it reports under "p_utils" rather than a
        // caller-specific code; copyToClipboard below behaves the same way.
        copyText(context, currentText);
    }

    public static void copyToClipboard(Context context, String currentText) {
        copyText(context, currentText);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // Same result as isActivityFinished, including true for an activity that is only finishing
        // and for null; the two aliases below behave the same way.
        return isActivityFinished(activity);
    }

    public static boolean isActivityFinishing(Activity activity) {
        return isActivityFinished(activity);
    }

    public static boolean isActivityInvalid(Activity activity) {
        return isActivityFinished(activity);
    }
}
