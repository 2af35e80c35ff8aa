/*
 * Logs a system-capability check, then writes it to the Statistics "group" channel under a
 * page-info key derived from the activity, always tagged with the fixed category.
 */
package com.meituan.msc.modules.reporter;

import android.app.Activity;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;

import java.util.Map;

/**
 * 系统能力Check的打点汇报
 */
public final class SystemCheckReporter {
    public static final String TAG = "StatisticsReporter";
    /**
     * 输出通道
     */
    public static final String CHANNEL = "group";
    /**
     * 输出通道的类别
     */
    public static final String CATEGORY = "c_group_lrimotms";

    public static void reportSystemCheck(Activity activity, String checkType, Map<String, Object> checkInfo) {
        // The activity is logged via toString only when non-null, but the same activity, null or
        // not, is still passed to the page-key generator.
        ReporterLogger.d(TAG, "reportSC", activity != null ? activity.toString() : null, checkType, checkInfo);
        Statistics.getChannel(CHANNEL).writeSystemCheck(AppUtil.generatePageInfoKey(activity), checkType, checkInfo,
                CATEGORY);
    }
}
