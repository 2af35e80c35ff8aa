/*
 * Pairs report keys with values and sends them to one of two sinks: a Babel log report built
 * through BabelModel's builder, or a DataCollector payload under MONITOR_APP_ID. Each private
 * array-based method builds a map by index, then calls its public Map-based overload, which does
 * the sending.
 */
package com.sankuai.meituan.location.core.report;

import com.sankuai.meituan.location.core.utils.ApplicationInfo;
import com.sankuai.meituan.mapfoundation.babel.BabelModel;
import com.sankuai.meituan.mapfoundation.babel.BabelReporter;
import com.sankuai.meituan.mapfoundation.datacollector.CollectorPayload;
import com.sankuai.meituan.mapfoundation.datacollector.DataCollector;

import java.util.HashMap;
import java.util.Map;

public class MTLocationReport {


    public static final String TAG = "MTLocationReport:";

    public static final String Category = "maplocatesdksnapshot";


    public final static String KITEFLY_TOKEN = "YOUR_KITEFLY_TOKEN";

    public final static int MONITOR_APP_ID = 439;


    /**
     * 上报数据到babel实时分析平台
     */
    private static void reportToBabelRT(String log, String reportChannel, String[] keys, String[] values) {
        // Null keys send nothing at all, while null values still send every key with an empty
        // string.
        if (keys == null) {
            return;
        }
        Map<String, String> optInfo = new HashMap<>();
        // Pairs by index, so keys {a,b,c} with values {1} give {a=1, b="", c=""}; extra values are
        // dropped, and a repeated key keeps its last value.
        for (int i = 0; i < keys.length; i++) {
            if (values == null) {
                optInfo.put(keys[i], "");
            } else if (i < values.length) {
                optInfo.put(keys[i], values[i]);
            } else {
                optInfo.put(keys[i], "");
            }
        }
        reportToBabelRT(log, reportChannel, optInfo);
    }

    /**
     * 上报数据到babel实时分析平台
     */
    public static void reportToBabelRT(String log, String reportChannel, Map optInfo) {
        // The caller's map is modified in place, and processName and sdk overwrite any same-named
        // keys; a null map is passed on without them.
        if (optInfo != null) {
            optInfo.put("processName", ApplicationInfo.getProcessName());
            optInfo.put("sdk", "cxx");
        }
        BabelModel.BabelModelBuilder babelModelBuilder = new BabelModel.BabelModelBuilder();
        // The log text serves as both log and tag.
        babelModelBuilder.log(log)
                .tag(log)
                .reportChannel(reportChannel)
                .lv4LocalStatus(true)
                .optional(optInfo)
                .token("YOUR_KITEFLY_TOKEN");
        BabelReporter.report(babelModelBuilder.model);
    }


    /**
     * 上报数据到raptor平台
     */
    private static void reportToRaptor(String[] tagKeys, String[] tagValues,
                                       String[] metricKeys, float[] metricValues) {
        // Unlike the Babel path, null key arrays still send a report, with an empty map for that
        // half.
        Map<String, String> tagsMapMap = new HashMap<>();
        if (tagKeys != null) {
            for (int i = 0; i < tagKeys.length; i++) {
                if (tagValues == null) {
                    tagsMapMap.put(tagKeys[i], "");
                } else if (i < tagValues.length) {
                    tagsMapMap.put(tagKeys[i], tagValues[i]);
                } else {
                    tagsMapMap.put(tagKeys[i], "");
                }
            }
        }
        Map<String, Float> metricsMap = new HashMap<>();
        if (metricKeys != null) {
            // Missing metric values default to 0f, so keys {x,y} with values {2.5f} give {x=2.5,
            // y=0.0}.
            for (int i = 0; i < metricKeys.length; i++) {
                if (metricValues == null) {
                    metricsMap.put(metricKeys[i], 0f);
                } else if (i < metricValues.length) {
                    metricsMap.put(metricKeys[i], metricValues[i]);
                } else {
                    metricsMap.put(metricKeys[i], 0f);
                }
            }
        }
        reportToRaptor(tagsMapMap, metricsMap);
    }

    /**
     * 上报数据到raptor实时平台
     */
    public static void reportToRaptor(Map<String, String> tagsMapMap, Map<String, Float> metricsMap) {
        DataCollector.report(MONITOR_APP_ID, new CollectorPayload(tagsMapMap, metricsMap));
    }
}
