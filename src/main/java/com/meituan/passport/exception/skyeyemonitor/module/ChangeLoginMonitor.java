/*
 * Reports the outcome of the change-login flow. reportSuccess sends a success sub-event.
 * reportFailure sends a failed sub-event with one fixed description, and attaches code, message
 * and type only when an exception is given. Both methods are static and keep no state, so they can
 * be called in any order.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

public final class ChangeLoginMonitor {
    static {
        Paladin.record(4287446711233030760L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "changeLogin";
    }

    /*
     * 「换登」 成功
     */
    public static void reportSuccess() {
        DebugConfig.reportSuccess(getBizName(), getEventName(), getEventName() + "_success", null);
    }
    /*
     * 「换登」 失败
     */
    public static void reportFailure(ApiException apiException) {
       // A null exception still reports the failure, just with no parameter map.
       if(apiException == null){
           ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_failed", "换登失败", null);
       } else{
           Map<String, Object> params = new HashMap<>();
           params.put("code", apiException.code);
           params.put("message", apiException.getMessage());
           params.put("type", apiException.type);
           ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_failed", "换登失败", params);
       }
    }
}
