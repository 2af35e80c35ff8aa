/*
 * Reports whether getting a ticket during change-login succeeded, under event
 * changeLogin_getTicket. Unlike the other change-login monitors, reportFailure takes no exception,
 * so every failure is sent with the same description and no parameters.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

public final class ChangeLoginTicketMonitor {
    static {
        Paladin.record(2937258668581056694L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "changeLogin_getTicket";
    }
    /*
     * 「换登」获取 ticket 成功
     */
    public static void reportSuccess() {
        DebugConfig.reportSuccess(getBizName(), getEventName(), getEventName() + "_success", null);
    }
    /*
     * 「换登」获取 ticket 失败
     */
    public static void reportFailure() {
        // The sub-event name resolves to changeLogin_getTicket_failed.
        ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_failed", "获取 ticket 失败", null);
    }
}
