/*
 * Maps a login error code to an exception report under biz "biz_passport" and event "login_error",
 * passing the caller's map unchanged. Each handled code produces sub-event "login_error_<code>",
 * with the code itself as the description text.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class LoginErrorReporter {
    // Robust 补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6180856722782256651L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "login_error";
    }

    public static void reportLoginError(int code, Map<String, Object> params) {
        Object[] args = {new Integer(code), params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b30a895b2ad69ea85787871218f693d6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b30a895b2ad69ea85787871218f693d6");
            return;
        }
        // Only 401 through 405 are handled; any other code, such as 400 or 500, matches no case
        // and sends nothing. Every case has the same shape, so supporting another code means
        // adding one more case in that form.
        switch (code) {
            case 401:
                ExceptionMonitor.reportException(getBizName(), getEventName(),getEventName() + "_401","401", params);
                break;
            case 402:
                ExceptionMonitor.reportException(getBizName(), getEventName(),getEventName() + "_402","402", params);
                break;
            case 403:
                ExceptionMonitor.reportException(getBizName(), getEventName(),getEventName() + "_403","403", params);
                break;
            case 404:
                ExceptionMonitor.reportException(getBizName(), getEventName(),getEventName() + "_404","404", params);
                break;
            case 405:
                ExceptionMonitor.reportException(getBizName(), getEventName(),getEventName() + "_405","405", params);
                break;
        }
    }
}
