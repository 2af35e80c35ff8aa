/*
 * Reports outcomes of the secondary number verification flow under biz "biz_passport" and event
 * "identify_verification". Success forwards the caller's map as-is to DebugConfig.report. Failure
 * turns an ApiException into a code/message/type map and routes it by error code to one of three
 * sub-events through ExceptionMonitor.reportException.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 二次放号模块监控
 *
 */
public final class IdentifyVerificationReporter {
    // Robust 补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-293997136795888100L);
    }

    private static String getBizName() {
        return "biz_passport";
    }

    private static String getEventName() {
        return "identify_verification";
    }

    /**
     * 上报成功二次放号监控数据
     */
    public static void reportIdentifySuccess(Map<String, Object> params) {
        Object[] args = {params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c6249456580d5c0fe57e31a9907d80b8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c6249456580d5c0fe57e31a9907d80b8");
            return;
        }
        DebugConfig.report(getBizName(), getEventName(), getEventName() + "_success", params);
    }

    /**
     * 上报失败二次放号监控数据
     */
    public static void reportIdentifyFailure(ApiException exception) {
        Object[] args = {exception};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "51af0c1f75665776c190c4c2df84ecbe",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "51af0c1f75665776c190c4c2df84ecbe");
            return;
        }
        // A null exception returns early, so no failure event of any kind is sent.
        if (exception == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("code", exception.code);
        params.put("message", exception.getMessage());
        params.put("type", exception.type);
        // Codes 101202, 101203 and 101211 go to the "_moneycheck" sub-event, and 101144 and 101135
        // go to "_risk_rejection". Every other code, such as 101000, lands in "_failed". A new
        // code must be added to one of these lists to leave the generic bucket.
        if (exception.code == 101202 || exception.code == 101203 || exception.code == 101211) {
            ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_moneycheck", "二次放号资产校验", params);
        } else if (exception.code == 101144 || exception.code == 101135) {
            // 风控拒绝
            ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_risk_rejection", "风控拒绝", params);
        } else {
            // 二次放号失败
            ExceptionMonitor.reportException(getBizName(), getEventName(), getEventName() + "_failed", "二次放号失败", params);
        }
    }
}
