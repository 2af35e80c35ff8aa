/*
 * Writes one labelled event as a model-view record on the statistics library's lintopt channel,
 * using this class's fixed biz and view ids.
 */
package com.meituan.android.pin.bosswifi.tracker;

import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;

import java.util.HashMap;
import java.util.Map;

/*
 * Label打点
 */
public final class LintoptReporter {

    public static final String CHANNEL = "lintopt";
    public static final String MODEL_VIEW_ID = "c_lintopt_a3odtqwa";
    public static final String BIZ_ID = "lintopt_b0v45if7";

    @Deprecated
    private static void reportLabel(final String eventName, final Map<String, Object> params) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Nests params under the event name, then that map under "labelKey"; event "x" with {a=1}
        // is sent as {labelKey={x={a=1}}}.
        Map<String, Object> labelKey = new HashMap<String, Object>() {{
            put(eventName, params);
        }};
        Map<String, Object> commonParams = new HashMap<>();
        commonParams.put("labelKey", labelKey);
        Statistics.getChannel(CHANNEL).writeModelView(null, BIZ_ID, commonParams, MODEL_VIEW_ID);
    }

}
