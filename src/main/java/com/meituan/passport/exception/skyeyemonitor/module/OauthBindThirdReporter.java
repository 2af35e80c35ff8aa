/*
 * Reports results of binding a third-party account under biz "biz_passport". getBindEventName
 * picks the event name from the bind type. Both report methods fill a "bindType" entry, using
 * "-999" when the type is null or empty. The sub-event stays "oauth_bind_third_success" or
 * "oauth_bind_third_failed" whatever the type, so only the event name varies.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 三方账号绑定模块监控
 *
 */
public final class OauthBindThirdReporter {
    // Robust 补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8138949007137705992L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "oauth_bind_third";
    }

    /**
     * 根据绑定类型替换bid的埋点为wx_bind_third或qq_bind_third
     */
    private static String getBindEventName(String bindType) {
        // Matching ignores case, so "qq" maps to "qq_bind_third" and "WeChat" to "wx_bind_third".
        // Null and any other value fall back to "oauth_bind_third".
        if ("QQ".equalsIgnoreCase(bindType)) {
            return "qq_bind_third";
        } else if ("wechat".equalsIgnoreCase(bindType)) {
            return "wx_bind_third";
        }
        return getEventName();
    }

    /**
     * 上报绑定成功
     */
    public static void reportBindThirdSuccess(String bindType) {
        Object[] args = {bindType};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "571fefae32e67f61d48a4d107b5eabe0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "571fefae32e67f61d48a4d107b5eabe0");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // For example, bindType "" gives {bindType=-999} under event name "oauth_bind_third".
        params.put("bindType", (!TextUtils.isEmpty(bindType) ? bindType : "-999"));
        DebugConfig.report(getBizName(), getBindEventName(bindType), getEventName() + "_success", params);
    }

    /**
     * 上报绑定失败
     */
    public static void reportBindThirdFailure(String bindType, ApiException error) {
        Object[] args = {bindType, error};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4cd6d310ccc9b385ccf9006147c88653",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4cd6d310ccc9b385ccf9006147c88653");
            return;
        }
        // bindType QQ wechat
        Map<String, Object> params = new HashMap<>();
        params.put("bindType", (!TextUtils.isEmpty(bindType) ? bindType : "-999"));
        // Error details sit in a nested map under "error", not at the top level. With a null
        // error, code becomes the integer -999 while type and message become the string "-999".
        Map errorInfo = new HashMap<>();
        errorInfo.put("code", error != null ? error.code : -999);
        errorInfo.put("type", error != null ? error.type : "-999");
        errorInfo.put("message", error != null ? error.getMessage() : "-999");
        params.put("error", errorInfo);
        ExceptionMonitor.reportException(getBizName(), getBindEventName(bindType), getEventName() + "_failed", "绑定三方账号失败", params);
    }
}
