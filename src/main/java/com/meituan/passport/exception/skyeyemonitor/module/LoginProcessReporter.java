/*
 * Reports the outcome of a login attempt to two sinks: a monitoring success or exception event,
 * and an analytics event keyed by loginProcessKey that carries 1.0 for success or 0.0 for failure.
 * A failure is read from BabelLogger channel 2, whose last log becomes the error code and whose
 * joined logs become the path. Callers set the static loginType before reporting. After each
 * report, loginType and channel 2 are cleared together, so one attempt's type and logs do not
 * carry into the next.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.babel.BabelLogger;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.exception.babel.LoginPageTypes;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

public final class LoginProcessReporter {
    public static final String loginProcessKey = "biz_passport_login_process";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static state shared by every caller, with no synchronization; reset() puts it back to ""
     * after each reported success or reported failure.
     */
    public static String loginType;

    static {
        Paladin.record(-4951694576971220815L);
        loginType = "";
    }

    public static String getLoginType() {
        return loginType;
    }

    public static void setLoginType(String type) {
        loginType = type;
    }

    public static void reportSuccess() {
        DebugConfig.reportSuccess(getBid(), getModule(), getModule() + "_success", null);
        // The same map object is passed as both analytics arguments.
        Map<String, Object> extra = buildExtra(true, loginType);
        LoginAnalyticsReporter.sendEvent(loginProcessKey, extra, 1.0d, extra);
        reset();
    }

    public static void reportLoginProcessFailure() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LoginProcessReporter.changeQuickRedirect;
        // When a patch dispatcher is installed and claims this call, it runs instead of the body
        // below.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d8d5845b8a892d7b9637e26b6b23a0fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d8d5845b8a892d7b9637e26b6b23a0fc");
        } else if (!TextUtils.isEmpty(BabelLogger.getLastLog(2))) {
            String event = getModule() + "_failed";
            Map<String, Object> extra = buildExtra(false, loginType);
            LoginAnalyticsReporter.sendEvent(loginProcessKey, extra, 0.0d, extra);
            // The exception report carries the joined channel-2 logs under "path", on top of the
            // fields built for analytics.
            extra.put("path", BabelLogger.joinLogs(2));
            ExceptionMonitor.reportException(getBid(), getModule(), event, "\u5931\u8d25", extra);
            reset();
        }
    }

    private static void reset() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LoginProcessReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0f3629427ac9d300d215f295e51964b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "0f3629427ac9d300d215f295e51964b8");
            return;
        }
        // Clearing channel 2 means the next attempt starts with no last log, so a later failure
        // call without new logs sends nothing.
        BabelLogger.clearLogs(2);
        loginType = "";
    }

    private static Map<String, Object> buildExtra(boolean success, String type) {
        Object[] args = {new Byte(success ? (byte) 1 : 0), type};
        ChangeQuickRedirect changeQuickRedirect = LoginProcessReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "55764fc9f00f6b2acb4add6b2a71a114", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "55764fc9f00f6b2acb4add6b2a71a114");
        }
        HashMap extra = new HashMap();
        // This is read even on success, because "processable" below also depends on it.
        String errorCode = BabelLogger.getLastLog(2);
        if (success) {
            extra.put("code", "1");
            extra.put("isSuccess", "1");
        } else {
            extra.put("code", errorCode);
            extra.put("isSuccess", "0");
        }
        // Worked cases: a failure with last log "abc" gets code "abc", parseInt falls back to
        // -999, and that value is then looked up like any other code. A success with no log gets
        // processable "true". A failure with no log gets "false".
        if (!TextUtils.isEmpty(errorCode)) {
            int code = NumberUtils.parseInt(errorCode, -999);
            if (BabelLogger.errorCodes.contains(code)) {
                extra.put("processable", "true");
            } else {
                extra.put("processable", "false");
            }
        } else if (success) {
            extra.put("processable", "true");
        } else {
            extra.put("processable", "false");
        }
        if (!TextUtils.isEmpty(type)) {
            extra.put("loginType", type);
        }
        // The page type is looked up from the login type even when the type is empty, so this key
        // is always present.
        extra.put("loginPageType", LoginPageTypes.getPageTypeName(LoadingHelper.getInstance().getLoginPage(type)));
        return extra;
    }

    private static String getBid() {
        return "biz_passport";
    }

    private static String getModule() {
        return "login_process";
    }
}
