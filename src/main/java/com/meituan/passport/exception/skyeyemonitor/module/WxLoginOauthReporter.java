/*
 * Reports WeChat authorization for login under event "wx_login_oauth" in the same way as the QQ
 * reporter. Success sends "wx_login_oauth_success" without a payload, and other results split into
 * "_cancel" or "_failed" by the isCancel flag.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 三方账号登录-微信登录模块
 *
 */
public final class WxLoginOauthReporter {
    // Robust 补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2885095403406522907L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "wx_login_oauth";
    }

    public static void reportWxLoginSuccess() {
        DebugConfig.report(getBizName(), getEventName(), getEventName() + "_success", null);
    }

    public static void reportWxLoginResult(int code, String message, boolean isCancel) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("message", message);
        // The cancel flag alone picks the sub-event, and code and message go only into params. For
        // example, code -2 with isCancel true gives "wx_login_oauth_cancel" with {code=-2,
        // message=...}.
        if (isCancel) {
            ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_cancel", "三方授权取消", params);
        } else {
            ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_failed", "三方授权失败", params);
        }
    }
}
