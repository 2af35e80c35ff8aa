/*
 * Reports third-party login results for already-bound accounts, picking the event category from
 * the oauth type. Success goes to DebugConfig.reportSuccess. Risk rejection and other errors go
 * through ExceptionMonitor.reportException, and the exception-based report also records the
 * provider and the raw exception data.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.passport.exception.skyeyemonitor.SkyeyeConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class OauthBindedMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5202546723327514285L);
    }

    public static void reportSuccess(String oauthType, Map<String, Object> data) {
        Object[] args = {oauthType, data};
        ChangeQuickRedirect redirect = OauthBindedMonitor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "48696dda3f31b5fbfce2a341005e75bc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "48696dda3f31b5fbfce2a341005e75bc");
            return;
        }
        // The category comes from oauthType, and the caller's map is sent unchanged.
        com.sankuai.meituan.skyeye.library.core.DebugConfig.reportSuccess(getBizName(), getEventByOauthType(oauthType), "oauth_login_binded_success", data);
    }

    public static void reportRiskRejection(Map<String, Object> data) {
        // The oauth type is read from data itself, so data must be non-null. A missing key becomes
        // the text "null" through String.valueOf and falls through to the default category.
        ExceptionMonitor.reportException(getBizName(), getEventByOauthType(String.valueOf(data.get("oauth_type"))), "oauth_login_binded_risk_rejection", "风控拒绝", data);
    }

    private static String getEventByOauthType(String oauthType) {
        // The match ignores case, and a null type simply fails both tests. For example, "WeiXin"
        // gives wx_login_binded, while "apple" or null gives oauth_login_binded.
        if ("tencent".equalsIgnoreCase(oauthType)) {
            return "qq_login_binded";
        } else if ("weixin".equalsIgnoreCase(oauthType)) {
            return "wx_login_binded";
        } else {
            return getEventCategory();
        }
    }

    public static void reportOtherError(ApiException exception, String oauthType) {
        Object[] args = {exception, oauthType};
        ChangeQuickRedirect redirect = OauthBindedMonitor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1aa88e7df294e8b2df06edd8fc26245b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "1aa88e7df294e8b2df06edd8fc26245b");
            return;
        }
        // A null exception sends no report.
        if (exception == null) {
            return;
        }

        Map<String, Object> data = new HashMap<>();
        //code
        data.put("code", exception.code);
        //msg
        data.put("message", exception.getMessage());
        //type
        data.put("type", exception.type);
        //data
        data.put("data", TextUtils.isEmpty(exception.data) ? "data is null" : exception.data);
        //OAUTH业务
        data.put("oauth_type", oauthType);

        // The describe text here is shorter than the one used by the other monitors' catch-all
        // reports.
        ExceptionMonitor.reportException(getBizName(), getEventByOauthType(oauthType), "oauth_login_binded_other", "其他", data);
    }

    //------------------------------------------------------------公共数据-------------------------------------------------------------------------------------
    private static String getBizName() {
        return SkyeyeConstants.bizPassport;
    }

    private static String getEventCategory() {
        return SkyeyeConstants.oauthLoginBinded;
    }

}
