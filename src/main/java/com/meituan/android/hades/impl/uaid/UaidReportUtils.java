/*
 * Sends the two uaid collection events, a request trigger and a collection result, each to both
 * HadesReporter.logValue and ReportHelper.reportUaid under the pin_uaid view name, after writing
 * an info line through HadesLogger. The result event's name, logged value and parameters all come
 * from its code argument.
 */
package com.meituan.android.hades.impl.uaid;

import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.impl.utils.ReportHelper;
import com.meituan.android.hades.monitor.battery.utils.BatteryLogUtils;

import java.util.HashMap;
import java.util.Map;

public final class UaidReportUtils {

    public static final String TAG = "UaidReportUtils";
    public static final String UAID_MODULE = "pin_uaid";

    /**
     * 上报uaid请求数据
     */
    private static void reportUaidRequest() {
        BatteryLogUtils.getInstance();
        HadesLogger.logInfo(TAG, "uaid 采集请求数据上报");
        HadesReporter.logValue("pin.mobile.uaid.req.trigger", 1, new HashMap<>());

        ReportHelper.reportUaid(UAID_MODULE, "pin.mobile.uaid.req.trigger", new HashMap<>());
    }

    /**
     * 上报uaid采集结果
     *
     * @param code    错误码
     * @param message 错误码消息
     */
    private static void reportUaidResult(int code, String message) {
        BatteryLogUtils.getInstance();
        HadesLogger.logInfo(TAG, "uaid 采集结果数据上报");
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);

        String eventName;

        // The message is attached only on failure, so a success report carries just the code; a
        // failure with a null message adds no uaid_msg key.
        if (code != 0 && message != null) {
            params.put("uaid_msg", message);
        }

        if (code == 0) {
            eventName = "pin.mobile.uaid.req.result.success";
        } else {
            eventName = "pin.mobile.uaid.req.result.fail";
        }
        // The code itself is the logged value, so a success logs 0 and a failure with code -1 logs
        // -1 under the fail event name.
        HadesReporter.logValue(eventName, code, params);
        ReportHelper.reportUaid(UAID_MODULE, eventName, params);
    }
}
