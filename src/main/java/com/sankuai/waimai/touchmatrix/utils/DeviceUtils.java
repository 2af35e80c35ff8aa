/*
 * Static helpers for this package: emptiness checks that also count the text "null" as empty,
 * pixel sizes taken from display metrics, checks on whether an Activity is still alive, and the
 * business id and name of a TMatrixMessage. Most public methods first ask PatchProxy whether a
 * redirect handles the call and, if it does, return its dispatched result instead of running the
 * local code. The only shared mutable state is floatConsoleAvailable, a lazily filled cache. The
 * business-name lookups read from the BizManager singleton and fall back to "waimai".
 */
package com.sankuai.waimai.touchmatrix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.touchmatrix.BizManager;
import com.sankuai.waimai.touchmatrix.data.TMatrixMessage;
import com.sankuai.waimai.touchmatrix.rebuild.biz.BizDefaults;

import java.util.Collection;
import java.util.Map;

public final class DeviceUtils {
    /**
     * Passed, along with a per-method key string, to every PatchProxy.isSupport and accessDispatch
     * call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Three states: null means not probed yet, and false or true is the cached result after the
     * first isFloatConsoleAvailable call.
     */
    public static Boolean floatConsoleAvailable;

    public static boolean isFloatConsoleAvailable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports support, its boxed result is unboxed and returned, so the cached
        // class probe below never runs.
        if (PatchProxy.isSupport(objArr, null, redirect, true, "7989f9a0cd545cbe869726e3778458e1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, redirect, true, "7989f9a0cd545cbe869726e3778458e1")).booleanValue();
        }
        if (floatConsoleAvailable == null) {
            // Set to false before probing, so a failed class lookup still leaves a definite answer
            // and later calls skip the lookup. The check is not synchronized, so two first calls
            // at once may both probe, but both store the same result.
            floatConsoleAvailable = false;
            // Detects whether the FloatConsole class is on the classpath
            try {
                // A missing class throws ClassNotFoundException, which the empty catch swallows,
                // leaving the cached value false.
                Class.forName("com.sankuai.waimai.touchmatrix.utils.FloatConsole");
                floatConsoleAvailable = true;
            } catch (Exception unused) {
            }
        }
        return floatConsoleAvailable.booleanValue();
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        Object[] objArr = {collection};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A null collection counts as empty, so callers need no separate null check.
        return PatchProxy.isSupport(objArr, null, redirect, true, "225334d611ac093766cb6b551f222f3c", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, redirect, true, "225334d611ac093766cb6b551f222f3c")).booleanValue() : collection == null || collection.isEmpty();
    }

    public static boolean isEmptyString(String str) {
        // The four-character text "null" counts as empty just like null or "", so
        // isEmptyString("null") is true.
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            return true;
        }
        return false;
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        Object[] objArr = {map};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, redirect, true, "755eb102f9c453bdf4818439bf68c5f0", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, redirect, true, "755eb102f9c453bdf4818439bf68c5f0")).booleanValue() : map == null || map.isEmpty();
    }

    @ColorInt
    private static int parseColorOrDefault(String str, @ColorInt int i) {
        // Null or empty input skips parsing. Color.parseColor throws on text it cannot parse, and
        // the catch then returns the fallback i instead.
        if (!TextUtils.isEmpty(str)) {
            try {
                return Color.parseColor(str);
            } catch (Exception unused) {
            }
        }
        return i;
    }

    private static float clamp(float value, float min, float max) {
        Object[] objArr = {new Float(value), new Float(min), new Float(max)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "692937ea46e8275ccba6868741eabd67", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, redirect, true, "692937ea46e8275ccba6868741eabd67")).floatValue();
        }
        float v2 = value;
        // For example, clamp(5, 0, 3) gives 3 and clamp(-1, 0, 3) gives 0. If min exceeds max, any
        // value below min still returns min.
        if (v2 < min) {
            return min;
        }
        return v2 > max ? max : v2;
    }

    private static int getUsableScreenHeight(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Full display height minus the status bar height, for example 2340 - 96 = 2244 pixels. A
        // null context throws here, even though getStatusBarHeightSafe alone would accept it.
        return PatchProxy.isSupport(objArr, null, redirect, true, "d3970ab5e0d45507d3946b8b2a8b1751", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, null, redirect, true, "d3970ab5e0d45507d3946b8b2a8b1751")).intValue() : context.getResources().getDisplayMetrics().heightPixels - getStatusBarHeightSafe(context);
    }

    private static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return 0;
        }
        // Looks up the platform's status_bar_height dimension by name. An identifier of 0 means
        // the resource was not found, and the method then returns 0.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    private static int getScreenHeight(Context context) {
        // Unlike the status-bar helpers, this throws on a null context.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dipToPx(Context context, float f) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: density
        // 2.75 times 10 dp is 27.5, which becomes 28.
        return (int) ((context.getResources().getDisplayMetrics().density * f) + 0.5f);
    }

    private static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isContextDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        // Non-Activity contexts, such as an application context, are always treated as alive.
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }

    public static String getBizId(TMatrixMessage tMatrixMessage) {
        Object[] objArr = {tMatrixMessage};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Falls back to BizDefaults.getDefaultBizId() only when the message or its m is null. An
        // empty or "null" bizId is returned unchanged, whereas getBizNameByMessage treats such an
        // id as absent.
        return PatchProxy.isSupport(objArr, null, redirect, true, "627039d3c5dbc3162323576411d9af7b", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, null, redirect, true, "627039d3c5dbc3162323576411d9af7b") : (tMatrixMessage == null || tMatrixMessage.m == null) ? BizDefaults.getDefaultBizId() : tMatrixMessage.m.bizId;
    }

    public static String getBizNameByMessage(TMatrixMessage tMatrixMessage) {
        String bizName;
        Object[] objArr = {tMatrixMessage};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "583d8ab105162831fa8ea5c353d163c4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, redirect, true, "583d8ab105162831fa8ea5c353d163c4");
        }
        // A missing message, a missing m, or an empty or "null" bizId all skip the BizManager
        // lookup.
        if (tMatrixMessage == null || tMatrixMessage.m == null || isEmptyString(tMatrixMessage.m.bizId)) {
            bizName = "waimai";
        } else {
            BizManager.BizConfig bizConfig = BizManager.getInstance().getBizConfig(tMatrixMessage.m.bizId);
            // An unknown bizId or an empty configured name also gives "waimai", so the result is
            // never null or empty.
            bizName = (bizConfig == null || isEmptyString(bizConfig.bizName)) ? "waimai" : bizConfig.bizName;
        }
        return bizName;
    }

    public static String getBizNameById(String str) {
        String bizName;
        Object[] objArr = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "0cf81df10c14eabfdbd044b9b7fc4baf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, redirect, true, "0cf81df10c14eabfdbd044b9b7fc4baf");
        }
        // Same resolution as getBizNameByMessage, but keyed directly by the id string.
        if (isEmptyString(str)) {
            bizName = "waimai";
        } else {
            BizManager.BizConfig bizConfig = BizManager.getInstance().getBizConfig(str);
            bizName = (bizConfig == null || isEmptyString(bizConfig.bizName)) ? "waimai" : bizConfig.bizName;
        }
        return bizName;
    }

    private static int getStatusBarHeightSafe(Context context) {
        Resources resources;
        // resources is assigned only when context is non-null, and a null context or null
        // resources both fall through to 0.
        if (!(context == null || (resources = context.getResources()) == null)) {
            int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                return resources.getDimensionPixelSize(identifier);
            }
        }
        return 0;
    }

    static {
        Paladin.record(8339430000743459871L);
        // Runs once when the class loads, so the first isFloatConsoleAvailable call always
        // performs the class probe.
        floatConsoleAvailable = null;
    }
}
