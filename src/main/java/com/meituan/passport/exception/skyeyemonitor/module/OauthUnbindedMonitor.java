/*
 * Mirrors OauthBindedMonitor for third-party logins whose account is not yet bound. The same
 * tencent/weixin mapping picks qq_login_unbinded, wx_login_unbinded or the oauth_login_unbinded
 * fallback. Every public method and the category helper first check PatchProxy. Unlike the bound
 * monitor, success sends no payload, and an error report goes out even without an exception.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.passport.exception.skyeyemonitor.SkyeyeConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class OauthUnbindedMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7179688039654929264L);
    }

    public static void reportSuccess(String oauthType) {
        Object[] args = {oauthType};
        ChangeQuickRedirect redirect = OauthUnbindedMonitor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6374e94a8e5ad915dfea06d050217971",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "6374e94a8e5ad915dfea06d050217971");
            return;
        }
        // The success report carries no data map, only the category derived from oauthType.
        com.sankuai.meituan.skyeye.library.core.DebugConfig.reportSuccess(getBizName(), getEventByOauthType(oauthType), "oauth_login_unbinded_success", null);
    }

    public static void reportRiskRejection(Map<String, Object> data) {
        Object[] args = {data};
        ChangeQuickRedirect redirect = OauthUnbindedMonitor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2d75b673ddf5823620ce5b9e1544b90e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "2d75b673ddf5823620ce5b9e1544b90e");
            return;
        }
        // As in the bound case, data must be non-null. A missing oauth_type key becomes "null" and
        // selects oauth_login_unbinded.
        ExceptionMonitor.reportException(getBizName(), getEventByOauthType(String.valueOf(data.get("oauth_type"))), "oauth_login_unbinded_risk_rejection", "风控拒绝", data);

    }

    public static void reportOtherError(ApiException exception, String oauthType) {
        Object[] args = {exception, oauthType};
        ChangeQuickRedirect redirect = OauthUnbindedMonitor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d6085f77dbdeb535b68d88fafa64234b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "d6085f77dbdeb535b68d88fafa64234b");
            return;
        }
        // A null exception still produces a report with an empty map. oauth_type is then left out
        // of the payload, but it still picks the category.
        Map<String, Object> data = new HashMap<>();
        if (exception != null) {
            //code
            data.put("code", exception.code);
            //msg
            data.put("message", exception.getMessage());
            //type
            data.put("type", exception.type);
            //oauth_type
            data.put("oauth_type", oauthType);
        }

        ExceptionMonitor.reportException(getBizName(), getEventByOauthType(oauthType), "oauth_login_unbinded_other", "其他异常", data);
    }

    private static String getEventByOauthType(String oauthType) {
        Object[] args = {oauthType};
        ChangeQuickRedirect redirect = OauthUnbindedMonitor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a13b6b332041380304935fa45d198458",
                4611686018427387904L)) {
            // A patched version supplies the category string directly, and the mapping below is
            // skipped.
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "a13b6b332041380304935fa45d198458");
        }
        // Matching ignores case. For example, "TENCENT" gives qq_login_unbinded, and null or any
        // other value gives oauth_login_unbinded.
        if ("tencent".equalsIgnoreCase(oauthType)) {
            return "qq_login_unbinded";
        } else if ("weixin".equalsIgnoreCase(oauthType)) {
            return "wx_login_unbinded";
        } else {
            return getEventCategory();
        }
    }

    //------------------------------------------------------------公共数据-------------------------------------------------------------------------------------
    private static String getBizName() {
        // Business and category keys are fixed, so only the oauth mapping varies per report.
        return SkyeyeConstants.bizPassport;
    }

    private static String getEventCategory() {
        return SkyeyeConstants.oauthLoginUnbinded;
    }

}
