/*
 * Reports refresh-token results under event refresh_token and splits failures into sub-events by
 * error code. An ApiException with code 401 or 403 gets its own sub-event. Any other code, or any
 * other Throwable including null, goes to refresh_token_failed_other.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

public final class RefreshTokenMonitor {
    static {
        Paladin.record(-6928548205789279613L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "refresh_token";
    }

    /*
     * 刷新 Token 成功
     */
    public static void reportRefreshSuccess() {
        DebugConfig.reportSuccess(getBizName(), getEventName(), getEventName() + "_success", null);
    }

    /*
     * 刷新 Token 失败
     */
    public static void reportRefreshFailure(Throwable exception) {
        // instanceof is false for null, so a null exception lands in the else branch and is
        // reported without parameters.
        if (exception instanceof com.meituan.passport.exception.ApiException) {
            com.meituan.passport.exception.ApiException e = (com.meituan.passport.exception.ApiException) exception;
            Map<String, Object> tips = new HashMap<>();
            tips.put("code", e.code);
            tips.put("message", e.getMessage());
            tips.put("type", e.type);

            String subeventname;
            // For example, code 401 yields refresh_token_failed_401. Code 500 falls to default and
            // yields refresh_token_failed_other, though the code is still sent in tips.
            switch (e.code) {
                case 401:
                    subeventname = getEventName() + "_failed_401";
                    break;

                case 403:
                    subeventname = getEventName() + "_failed_403";
                    break;

                default:
                    subeventname = getEventName() + "_failed_other";
                    break;
            }


            ExceptionMonitor.reportException(getBizName(), getEventName(),subeventname, "刷新失败", tips);
        } else {
            ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_failed_other", "刷新失败", null);
        }
    }

}
