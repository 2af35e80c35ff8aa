/*
 * Chooses which Yoda verification theme style resource to use and reads its button and theme
 * colors. getYodaStyle first consults a remote Horn switch per verify type, loaded lazily from a
 * locally cached copy and then kept current by a registered callback, and returns INVALID_STYLE
 * when that type is switched off. Otherwise it checks once whether the V1 style defines both color
 * attributes, caching the answer and the colors in static fields that the color getters also read.
 * Every cached value is shared process-wide and is never reset.
 */
package com.meituan.passport.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.passport.DebugConfig;
import com.meituan.passport.pojo.YodaSafeBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Yoda主题(PassportYodaStyle / PassportYodaStyleV1)的选择与Horn配置
 */

public final class YodaStyleUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int FIRST_VERIFY_TYPE = 1; //一次验证
    public static final int SECOND_VERIFY_TYPE = 2; //二次验证
    /**
     * Returned by getYodaStyle instead of a style resource id when the theme is switched off for
     * the requested verify type.
     */
    public static final int INVALID_STYLE = -1;
    /**
     * Horn配置
     */
    public static final String HORN_STYLE_KEY = "account_safe_style_Android";
    /**
     * Once true, isYodaThemeV1 returns the cached result for any Context passed later, including a
     * false result from a failed check.
     */
    public static boolean styleChecked = false;
    /**
     * Filled only by readStyleAttributes, so it stays "" until the style check runs or when the
     * attribute is absent.
     */
    public static String buttonTextColor = "";
    public static String commonThemeColor = "";
    public static boolean useYodaThemeV1Result = false;
    /**
     * Replaced wholesale by parseConfig; both disable flags read by getYodaStyle come from
     * whatever bean is current.
     */
    public static YodaSafeBean safeConfig = new YodaSafeBean();
    public static boolean hornRegistered = false;

    static {
        Paladin.record(6705418206931012803L);
    }

    /**
     * Used by the Horn callback; a value that fails to parse leaves the previous safeConfig in
     * place.
     */
    public static void updateConfig(String value) {
        parseConfig(value);
    }

    /**
     * Yoda主题是否存在 buttonTextColor 和 commonThemeColor两个属性
     *
     * @param context context
     * @param style   style id
     * @param pAttrs  style attributes
     * @return true表示style指定属性存在，false表示style指定属性不存在，应该使用新主题
     */
    private static boolean readStyleAttributes(Context context, int style, int[] pAttrs) {
        Object[] objArr = {context, new Integer(style), pAttrs};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the patch redirect reports support for this call, its dispatched result is returned
        // instead of running the method body; the other methods use the same guard.
        if (PatchProxy.isSupport(objArr, null, redirect, true, "e812eb6bd935f60737880ba4d4f7e384", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, redirect, true, "e812eb6bd935f60737880ba4d4f7e384")).booleanValue();
        }
        // Treated as "attributes missing", which makes callers fall back to the non-V1 style.
        if (context == null || pAttrs == null || pAttrs.length == 0) {
            return false;
        }
        TypedArray arr = null;
        try {
            // TypedArray indexes follow pAttrs order, so index 0 is yodaButtonTextColor and index
            // 1 is yodaCommonThemeColor for the array built in isYodaThemeV1.
            arr = context.obtainStyledAttributes(style, pAttrs);
            for (int i = 0; i < pAttrs.length; i++) {
                // Stops at the first missing attribute, so a color read earlier in the loop stays
                // stored even though the result is false.
                if (!arr.hasValue(i)) {
                    return false;
                }
                if (pAttrs[i] == R.attr.yodaButtonTextColor) {
                    buttonTextColor = arr.getString(i);
                } else if (pAttrs[i] == R.attr.yodaCommonThemeColor) {
                    commonThemeColor = arr.getString(i);
                }
            }
        } catch (Throwable e) {
            // Any failure while resolving the style, such as a missing resource, yields false
            // rather than propagating.
            LogUtils3.log("Utils.hasAttribute", "Error checking attribute =", e.getMessage());
            return false;
        } finally {
            // Runs on every exit path, including the early false returns inside the loop.
            if (arr != null) {
                arr.recycle();
            }
        }
        return true;
    }

    public static boolean isYodaThemeV1(Context activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "7a21a1bbd509d9481a3d8d28bec60aee", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, redirect, true, "7a21a1bbd509d9481a3d8d28bec60aee")).booleanValue();
        }
        if (styleChecked) {
            return useYodaThemeV1Result;
        }

        // Set before the read, so even a failed check is not retried.
        styleChecked = true;
        useYodaThemeV1Result = readStyleAttributes(activity, R.style.PassportYodaStyleV1, new int[]{R.attr.yodaButtonTextColor,
                R.attr.yodaCommonThemeColor});

        if (DebugConfig.isDebug()) {
            System.out.println("LoginActivity-->,useYodaThemeV1 res = " + useYodaThemeV1Result);
        }

        return useYodaThemeV1Result;
    }

    public static int getYodaStyle(Context activity, int verifyType) {
        Object[] objArr = {activity, new Integer(verifyType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "a7e41e2be3a32361fac037c7e4499281", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, redirect, true, "a7e41e2be3a32361fac037c7e4499281")).intValue();
        }
        // The switch for a type is only consulted when that type is requested, because of the
        // short-circuit; any verifyType other than 1 or 2 goes straight to the theme choice.
        if (verifyType == FIRST_VERIFY_TYPE && isFirstVerifyDisabled()) {
            return INVALID_STYLE;
        } else if (verifyType == SECOND_VERIFY_TYPE && isSecondVerifyDisabled()) {
            return INVALID_STYLE;
        }

        // V1 is used only when both color attributes are defined in PassportYodaStyleV1.
        return isYodaThemeV1(activity) ? R.style.PassportYodaStyleV1 : R.style.PassportYodaStyle;
    }

    public static String getButtonTextColor(Context activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "631fe9c6136d4ff2550e9e3aae748396", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, redirect, true, "631fe9c6136d4ff2550e9e3aae748396");
        }
        // Runs the style check on demand so the color field is filled; the result may still be ""
        // if the attribute is missing.
        if (!styleChecked) {
            isYodaThemeV1(activity);
        }

        return buttonTextColor;
    }

    public static String getCommonThemeColor(Context activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "4c3c9d1c6cb3ded6d348c550613684bb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, redirect, true, "4c3c9d1c6cb3ded6d348c550613684bb");
        }
        if (!styleChecked) {
            isYodaThemeV1(activity);
        }

        return commonThemeColor;
    }

    private static void registerHorn() {
        // Guards against registering the Horn listener more than once.
        if (hornRegistered) {
            return;
        }
        hornRegistered = true;
        LogUtils3.log("YodaSafeHornUtils.registerHorn", "", "");
        CIPStorageCenter storage = PassportCipUtils.getCipStorage();
        // The locally stored copy is parsed first so a switch value is available before Horn calls
        // back; with no storage, null is passed and parseConfig does nothing.
        String localConfigJsonStr = storage != null ? storage.getString(HORN_STYLE_KEY, "") : null;
        parseConfig(localConfigJsonStr);
        Horn.register(HORN_STYLE_KEY, new HornCallback() {
            @Override
            public void onChanged(boolean changed, String s) {
                // Only changed, non-empty values are persisted and applied, so an empty push never
                // wipes the stored or current config.
                if (changed && !TextUtils.isEmpty(s)) {
                    if (storage != null) {
                        storage.setString(HORN_STYLE_KEY, s);
                    }
                    updateConfig(s);
                }
            }
        });
    }

    private static void parseConfig(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                Gson gson = new Gson();
                JsonElement jsonElement = new JsonParser().parse(value);
                YodaSafeBean yodaSafeBean = gson.fromJson(jsonElement, YodaSafeBean.class);
                // Gson yields null for JSON null input, in which case the previous config is kept.
                if (yodaSafeBean != null) {
                    safeConfig = yodaSafeBean;
                }
                if (DebugConfig.isDebug()) {
                    System.out.println("LoginActivity-->parseConfigResult:" + safeConfig.toString());
                }
                LogUtils3.log("parseConfigResult:", safeConfig.toString(), "");
            } catch (Exception e) {
                LogUtils3.log("parseConfigResult,", "Exception e=" + e, "");
            }
        }
    }

    private static boolean isFirstVerifyDisabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "ed713a0779ebae5bbd9520c741f1cd7e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, redirect, true, "ed713a0779ebae5bbd9520c741f1cd7e")).booleanValue();
        }
        // The first call here triggers registration, so it returns the locally cached switch value
        // rather than a fresh remote one.
        registerHorn();
        return safeConfig.disableFirstVerifyYodaTheme;
    }

    private static boolean isSecondVerifyDisabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "e6ccb98db3961618ee66b82437c3b061", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, redirect, true, "e6ccb98db3961618ee66b82437c3b061")).booleanValue();
        }
        registerHorn();
        return safeConfig.disableSecondVerifyYodaTheme;
    }
}
