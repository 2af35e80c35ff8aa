package com.sankuai.meituan.skyeye.library.core;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands finished reports to Babel: the report JSON is the log text, the module the tag, and the
 * business, type, describe, page and outcome go along as options.
 */
final class ReportDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7720918453112560237L);
    }

    private ReportDispatcher() {
    }

    static void reportNormal(ReportDataParse.ReportData reportData) {
        dispatch(reportData, true);
    }

    static void reportAbnormal(ReportDataParse.ReportData reportData) {
        dispatch(reportData, false);
    }

    private static void dispatch(ReportDataParse.ReportData reportData, boolean normal) {
        Map<String, Object> option = new HashMap<>();
        option.put("business", reportData.business);
        option.put("type", reportData.type);
        option.put("describe", reportData.describe);
        option.put("pageName", reportData.pageName);
        option.put("normal", normal);
        Babel.logRT(new Log.Builder(reportData.reportJson).tag(reportData.module).optional(option).build());
    }
}
