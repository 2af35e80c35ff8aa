/*
 * Reports whether a feature is supported, either from this class's fixed list (checkSelfIfSupport)
 * or by calling the same-named method on a bridge class loaded reflectively through MTWebView's
 * class loader (checkRemoteIfSupport). The bridge lookup runs once and is cached in classHack,
 * guarded by hasInit. resetInitFlagForTest clears that flag so the next remote check loads the
 * bridge again.
 */
package com.meituan.mtwebkit.internal;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 负责与chromium对应版本内核桥接类交互
 * 用于获取当前内核对feature的支持情况
 */
@Keep
public class MTWebViewFeatureList {

    //桥接类
    public static final String CHROMIUM_FEATURE_LIST_BRIDGE = "com.meituan.mtwebview.chromium.common.MTWebKitFeatureListBridge";

    //内核方法
    public static final String METHOD_CHECK_SELF_IF_SUPPORT = "checkSelfIfSupport";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the bridge class could not be loaded, in which case checkRemoteIfSupport answers
     * false.
     */
    public static volatile Hack classHack;
    public static volatile boolean hasInit;

    static {
        Paladin.record(-4033182804407668548L);
        hasInit = false;
    }

    //获取feature在当前内核的支持情况
    public static boolean checkRemoteIfSupport(String featureName) {
        Object[] os = {featureName};
        // When a patch is registered through changeQuickRedirect, its result is returned instead
        // of running the body below.
        if (PatchProxy.isSupport(os, (Object) null, changeQuickRedirect, true,
                "9a68d6cbf1cd8b4d1a7d99f8a017cde8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(os, (Object) null, changeQuickRedirect, true,
                    "9a68d6cbf1cd8b4d1a7d99f8a017cde8")).booleanValue();
        }
        try {
            if (!hasInit) {
                // The flag is set before the lookup, so a lookup that throws or yields null is not
                // retried until resetInitFlagForTest runs.
                hasInit = true;
                classHack = Hack.forClass(CHROMIUM_FEATURE_LIST_BRIDGE, MTWebView.getWebViewClassLoader());
            }
            if (classHack == null) {
                return false;
            }

            // Only a Boolean.TRUE result counts; a null or non-Boolean return, or any exception
            // from the reflective call, yields false.
            return Boolean.TRUE.equals(classHack.invoke(METHOD_CHECK_SELF_IF_SUPPORT, new Object[]{Hack.param(featureName, String.class)}).result);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }


    //判断自身对feature的支持情况
    public static boolean checkSelfIfSupport(String featureName) {
        Object[] os = {featureName};
        if (PatchProxy.isSupport(os, (Object) null, changeQuickRedirect, true,
                "f72538a491ad3955f035d3127ace67d3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(os, (Object) null, changeQuickRedirect, true,
                    "f72538a491ad3955f035d3127ace67d3")).booleanValue();
        }
        // Null or empty names are unsupported, which also keeps the string switch from throwing on
        // null.
        if (TextUtils.isEmpty(featureName)) {
            return false;
        }
        switch (featureName) {
            case "feature_mtwebview_message_channel":
            case "feature_mtwebview_internal_export":
            case "feature_mtwebview_preload_switch":
            case "feature_mtwebview_double_channel":
            case "feature_mtwebview_permission_request":
            case "feature_start_chromium_report":
                return true;
            default:
                return false;
        }
    }

    public static void resetInitFlagForTest() {
        hasInit = false;
    }
}
