/*
 * Reports the result of fetching the alternative login methods under the get_other_login_type
 * module. It sends a success event, an exception when no method is available, or an exception for
 * a failed request. For a failed request, the event name is refined from the ApiException so that
 * account and risk problems are counted apart from generic failures.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiErrors;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;

public final class OtherLoginTypeReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(342786759798724892L);
    }

    public static void reportSuccess() {
        DebugConfig.reportSuccess(getBid(), getModule(), getModule() + "_success", null);
    }

    public static void reportNoType() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OtherLoginTypeReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d71a69843fdc1492df96c01c4f009e62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d71a69843fdc1492df96c01c4f009e62");
        } else {
            ExceptionMonitor.reportException(getBid(), getModule(), getModule() + "_no_type", "\u65e0\u5176\u4ed6\u767b\u5f55\u65b9\u5f0f", null);
        }
    }

    public static void reportFailed(ApiException apiException) {
        Object[] args = {apiException};
        ChangeQuickRedirect changeQuickRedirect = OtherLoginTypeReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "44d13eb4f2d1fb7e12ca3f066725eafd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "44d13eb4f2d1fb7e12ca3f066725eafd");
            return;
        }
        HashMap extra = new HashMap();
        String event = getModule() + "_failed";
        // With a null exception, the report still goes out under the generic _failed event with an
        // empty extra map.
        if (apiException != null) {
            extra.put("code", Integer.valueOf(apiException.code));
            extra.put("message", apiException.getMessage());
            extra.put("type", apiException.type);
            // Account-abnormal is checked first, by code alone, so an exception that also matches
            // the risk-deny rule is reported as _account_abnormal.
            if (ApiErrors.isAccountAbnormal(apiException.code)) {
                event = getModule() + "_account_abnormal";
            } else if (ApiErrors.isRiskDeny(apiException)) {
                event = getModule() + "_risk_deny";
            }
        }
        ExceptionMonitor.reportException(getBid(), getModule(), event, "\u83b7\u53d6\u5176\u4ed6\u767b\u5f55\u65b9\u5f0f\u5931\u8d25", extra);
    }

    private static String getBid() {
        return "biz_passport";
    }

    private static String getModule() {
        return "get_other_login_type";
    }
}
