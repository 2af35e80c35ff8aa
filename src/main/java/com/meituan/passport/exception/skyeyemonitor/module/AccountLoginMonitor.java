/*
 * Reports account-and-password login outcomes to skyeye under the passport business and the
 * account_login category. Success goes straight to DebugConfig.reportSuccess. Password, server,
 * risk and other failures go through ExceptionMonitor.reportException, each under its own fixed
 * event name and describe text.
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

public final class AccountLoginMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-334661485214314773L);
    }

    public static void reportAccountLoginSuccess(Map<String, Object> data) {
        // The caller's map is handed over unchanged as the success payload.
        com.sankuai.meituan.skyeye.library.core.DebugConfig.reportSuccess(getBizName(), getEventCategory(), "account_login_success", data);
    }

    public static void reportPasswordWrong(ApiException exception) {
        Object[] args = {exception};
        ChangeQuickRedirect redirect = AccountLoginMonitor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5e11c876f4de909385a170365d8f9b20",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "5e11c876f4de909385a170365d8f9b20");
            return;
        }
        // A null exception sends no report at all.
        if (exception == null) {
            return;
        }

        // Only code, message and type are copied from the exception, the same three keys
        // reportOtherError uses.
        Map<String, Object> data = new HashMap<>();
        //code
        data.put("code", exception.code);
        //msg
        data.put("message", exception.getMessage());
        //type
        data.put("type", exception.type);

        ExceptionMonitor.reportException(getBizName(), getEventCategory(), "account_login_password_wrong", "账号密码错误",  data);
    }
    public static void reportServerError(Map<String, Object> data) {
        // The caller builds the map, and it travels as extra, so recommend mode may add
        // is_recommend_login to it.
        ExceptionMonitor.reportException(getBizName(), getEventCategory(), "account_login_passport_exception", "后台返回错误", data);
    }
    public static void reportRiskRejection(Map<String, Object> data) {
        ExceptionMonitor.reportException(getBizName(), getEventCategory(), "account_login_risk_rejection", "风控拒绝", data);
    }
    public static void reportOtherError(ApiException exception) {
        // This method has no PatchProxy check, but it still drops null input the same way
        // reportPasswordWrong does.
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

        // Shares its payload shape with the password case and differs only in event name and
        // describe text.
        ExceptionMonitor.reportException(getBizName(), getEventCategory(), "account_login_other", "其他异常", data);
    }

    //------------------------------------------------------------公共数据-------------------------------------------------------------------------------------
    private static String getBizName() {
        // Both helpers return fixed keys, so every report here lands under the same business and
        // category.
        return SkyeyeConstants.bizPassport;
    }

    private static String getEventCategory() {
        return SkyeyeConstants.accountLogin;
    }
}
