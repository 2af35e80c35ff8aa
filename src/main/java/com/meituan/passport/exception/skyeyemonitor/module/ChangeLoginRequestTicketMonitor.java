/*
 * Reports the outcome of requesting a ticket during change-login, under event
 * changeLogin_requestTicket and business name biz_passport. Success sends
 * changeLogin_requestTicket_success with no parameters. Failure sends
 * changeLogin_requestTicket_failed with the same fixed description whether or not an exception is
 * passed.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

public final class ChangeLoginRequestTicketMonitor {
    static {
        Paladin.record(8493392717558649142L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "changeLogin_requestTicket";
    }

    /**
     * 「换登」请求 ticket 成功
     */
    public static void reportSuccess() {
        DebugConfig.reportSuccess(getBizName(), getEventName(), getEventName() + "_success", null);
    }

    /**
     * 「换登」请求 ticket 失败
     */
    public static void reportFailure(ApiException apiException) {
        if(apiException == null){
            ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_failed", "不返回 ticket", null);
        } else {
            // The keys code, message and type match the ones ChangeLoginMonitor attaches, so
            // failures from both steps share one parameter layout.
            Map<String, Object> params = new HashMap<>();
            params.put("code", apiException.code);
            params.put("message", apiException.getMessage());
            params.put("type", apiException.type);
            ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_failed", "不返回 ticket", params);
        }
    }
}
