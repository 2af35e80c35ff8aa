/*
 * Reports the outcome of QQ authorization for login under biz "biz_passport" and event
 * "qq_login_oauth". Success sends "qq_login_oauth_success" with no payload through
 * DebugConfig.report. Any non-success result goes through reportQqLoginResult, which packs code
 * and message and picks a sub-event from the cancel flag.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 三方账号登录-QQ登录模块
 *
 */
public final class QqLoginOauthReporter {
    // Robust 补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(59093870533877731L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "qq_login_oauth";
    }

    public static void reportQqLoginSuccess() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6987723b114d336877d361d04aa2c9d2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "6987723b114d336877d361d04aa2c9d2");
            return;
        }
        DebugConfig.report(getBizName(), getEventName(), getEventName() + "_success", null);
    }

    public static void reportQqLoginResult(int code, String message, boolean isCancel) {
        // The boolean is boxed as a Byte 1 or 0 so it fits the PatchProxy argument array, the same
        // way the other patched methods pass flags.
        Object[] args = {new Integer(code), message, new Byte(isCancel ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "735f254aaf6abfcd56e7ee39b777f380",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "735f254aaf6abfcd56e7ee39b777f380");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("message", message);
        // A cancel yields "qq_login_oauth_cancel", and anything else, whatever the code, yields
        // "qq_login_oauth_failed". The code therefore appears only inside params.
        if (isCancel) {
            ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_cancel", "三方授权取消", params);
        } else {
            ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_failed", "三方授权失败", params);
        }
    }
}
