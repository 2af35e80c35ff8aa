/*
 * Reports one-tap login results on the unbound third-party path under biz "biz_passport". The
 * event name comes from the static oauthType, so setOauthType must run before reporting for the
 * name to match the login. It is "qq_login_unbinded_onekey" when OauthUtil.isTencent returns true
 * and "wx_login_unbinded_onekey" otherwise, including when no type was ever set. Success goes
 * through DebugConfig.report, and the three failure methods go through
 * ExceptionMonitor.reportException with fixed sub-event names.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.passport.utils.OauthUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信、QQ一键登录模块
 *
 */
public final class OnekeyLoginReporter {
    /**
     * Shared by all callers and read on every report; it keeps the last value set until it is
     * replaced.
     */
    public static String oauthType;
    // Robust 补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4740228808082148756L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getOnekeyEventName() {
        if (OauthUtil.isTencent(oauthType)) {
            return "qq_login_unbinded_onekey";
        }
        // 默认不是qq登录，就认为是weixin
        return "wx_login_unbinded_onekey";
    }

    /**
     * 设置三方登录方式
     */
    public static void setOauthType(String type) {
        oauthType = type;
    }

    /**
     * bid:
     * wx_login_unbinded_onekey、qq_login_unbinded_onekey
     * 上报登录成功
     */
    public static void reportOnekeyLoginSuccess(Map<String, Object> params) {
        Object[] args = {params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6fcc3af69cec739639f4ebb22c9c6794",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "6fcc3af69cec739639f4ebb22c9c6794");
            return;
        }
        // getOnekeyEventName is called twice, so both the event name and its "_success" sub-event
        // follow the current oauthType, e.g. "qq_login_unbinded_onekey_success".
        DebugConfig.report(getBizName(), getOnekeyEventName(), getOnekeyEventName() + "_success", params);
    }

    /**
     * 上报登录错误 账号异常
     */
    public static void reportOnekeyPassportException(Map<String, Object> error) {
        // Unlike the success event, the sub-event here is a fixed string, so QQ and WeChat
        // failures share it and differ only in event name.
        ExceptionMonitor.reportException(getBizName(), getOnekeyEventName(), "oauth_login_unbinded_onekey_passport_exception",
                "账号异常", error);
    }

    /**
     * 上报登录错误 风控拦截
     */
    public static void reportOnekeyRiskRejection(Map<String, Object> error) {
        ExceptionMonitor.reportException(getBizName(), getOnekeyEventName(), "oauth_login_unbinded_onekey_risk_rejection",
                "风控拒绝", error);
    }

    /**
     * 上报其他登录错误 其他异常
     */
    public static void reportOnekeyOtherError(ApiException error) {
        Object[] args = {error};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2bb8beb15fa2d374c6c9d5079007bcba",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "2bb8beb15fa2d374c6c9d5079007bcba");
            return;
        }
        Map<String, Object> params = new HashMap();
        // A null error still sends the "_other" report, just with an empty map.
        if (error != null) {
            params.put("code", error.code);
            params.put("message", error.getMessage());
            params.put("type", error.type);
        }
        ExceptionMonitor.reportException(getBizName(), getOnekeyEventName(), "oauth_login_unbinded_onekey_other",
                "其他异常", params);
    }
}
