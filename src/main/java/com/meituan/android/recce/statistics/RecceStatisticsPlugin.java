/*
 * Installs a ReportLogger with LogManager2 so Recce logging calls reach several sinks. report()
 * writes a system-check channel entry for events on a fixed list, then sends every event as a
 * metric. logan() writes a Logan warning plus a finance event log whose level follows the event
 * name. configure() forwards a LogRecord to the error reporter, and getLogDir() resolves a storage
 * directory. The plugin declares no supported containers.
 */
package com.meituan.android.recce.statistics;

import android.content.Context;

import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.networklog.Logan;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.finance.logger.EventLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.logger.LogManager2;
import com.meituan.android.recce.logger.LogRecord;
import com.meituan.android.recce.logger.ReportLogger;
import com.meituan.android.recce.plugin.BaseReccePlugin;
import com.meituan.android.recce.reporter.ReportUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RecceStatisticsPlugin extends BaseReccePlugin {
    static {
        Paladin.record(1805229431398494746L);
    }

    @Override
    public void init(Context context) {
        // Until init runs, this logger is not registered with LogManager2, so none of its sinks
        // receive anything.
        LogManager2.setLogger(new RecceStatisticsPlugin.StatisticsLogger());
    }

    @Override
    public String[] getSupportedContainers() {
        return new String[]{};
    }

    @Override
    public String getPluginName() {
        return "RecceStatisticsPlugin";
    }

    @Override
    public String getPluginVersion() {
        return StatisticsBuildConfig.VERSION_NAME;
    }

    private final static class StatisticsLogger implements ReportLogger {


        @Override
        public void report(String eventName, HashMap<String, Object> tags) {
            // Only event names on the isRecceEvent list are written to the channel; every event,
            // listed or not, still goes on to sendMetric below.
            if (isRecceEvent(eventName)) {
                // This mutates the caller's map, so logType "SC" also ends up among the metric
                // tags sent below.
                tags.put("logType", "SC");
                // Missing keys fall back: no cid gives "c_pay_neo", and no bid or pageInfoKey
                // gives "". Present values go through toString, so a cid of 123 becomes "123".
                String pageCid = null != tags.get("cid") ? tags.get("cid").toString() : "c_pay_neo";
                String reportBid = null != tags.get("bid") ? tags.get("bid").toString() : "";
                String reportPageInfoKey = null != tags.get("pageInfoKey") ? tags.get("pageInfoKey").toString() : "";
                this.writeChannelLog("SC", pageCid, reportBid, reportPageInfoKey, tags);
            }
            // values is taken out of tags so it is sent as metric values rather than stringified
            // into a tag. If absent it stays null, and a non-List value throws ClassCastException.
            @SuppressWarnings("unchecked")
            List<Float> values = (List<Float>) tags.get("values");
            tags.remove("values");
            sendMetric(eventName, tags, values);

        }

        @Override
        public void configure(LogRecord logRecord) {
            // The first argument is passed as null, with the record's own extras as the extra
            // data.
            ReportUtil.reportErrorToRaptor(null, logRecord, logRecord.extras);
        }


        @Override
        public void logan(String eventName, HashMap<String, Object> tags) {
            this.logWarning(eventName, new String[]{"Recce-Android"});
            // A present recce_timestamp must be a Long, since an Integer would throw
            // ClassCastException; when absent the time comes from LogManager2.currentTimeMillis().
            long recce_timestamp = null != tags.get("recce_timestamp") ? (Long) tags.get("recce_timestamp") : LogManager2.currentTimeMillis();
            // The event name serves as both category, which picks the log level, and action.
            this.logFinanceEvent(recce_timestamp, eventName, eventName, tags);
        }

        @Override
        public String getLogDir(Context context) {
            // Fallback path under the cache dir, used only when CIPStorageCenter returns null.
            String logDir = context.getCacheDir().getAbsolutePath() + "/cips/common/jinrong_recce_dev/log";
            File logFile = CIPStorageCenter.requestFilePath(context, "jinrong_recce_dev", "log", StorageConfig.DEFAULT);
            if (logFile != null) {
                if (!logFile.exists()) {
                    // The resolved path is returned whether or not mkdirs succeeds.
                    logFile.mkdirs();
                }

                logDir = logFile.getAbsolutePath();
            }
            return logDir;
        }

        /**
         * 上报metrics
         *
         * @param metricName 指标名称
         * @param tags       metric维度信息
         * @param values     metric统计信息
         */
        private void sendMetric(String metricName, Map<String, Object> tags, List<Float> values) {
            // A new MetricMonitorService is built for each call, so no tags or values carry over
            // between metrics.
            MetricMonitorService metricMonitorService = new MetricMonitorService(26, RecceManager.getAppContext());
            metricMonitorService.addValues(metricName, values);

            Map<String, Object> eventFields = new HashMap<>();
            if (tags != null) {
                eventFields.putAll(tags);
            }
            // Each tag value is stringified with String.valueOf, so a null value is sent as the
            // text "null".
            for (Map.Entry<String, Object> e : eventFields.entrySet()) {
                String key = e.getKey();
                metricMonitorService.addTags(key, String.valueOf(e.getValue()));
            }

            metricMonitorService.send();
        }

        /**
         * 写入ChannelLog日志
         *
         * @param type      事件类型 SC/MC/MV/PD/PV
         * @param cid       页面标识
         * @param bid       事件标识
         * @param valLab    页面信息key
         * @param extInfoMp 扩展信息
         */
        private void writeChannelLog(String type, String cid, String bid, String valLab, Map<String, Object> extInfoMp) {
            // If the "pay" channel is unavailable, nothing is written and no error is raised.
            Channel channel = Statistics.getChannel("pay");
            if (channel != null) {
                Map<String, Object> eventFields = new HashMap<>();
                if (extInfoMp != null) {
                    eventFields.putAll(extInfoMp);
                }
                // report() only passes "SC". Any type outside the five listed is ignored, and PV
                // and PD take no bid.
                if ("SC".equals(type)) {
                    channel.writeSystemCheck(valLab, bid, eventFields, cid);
                } else if ("MC".equals(type)) {
                    channel.writeModelClick(valLab, bid, eventFields, cid);
                } else if ("MV".equals(type)) {
                    channel.writeModelView(valLab, bid, eventFields, cid);
                } else if ("PV".equals(type)) {
                    channel.writePageView(valLab, cid, eventFields);
                } else if ("PD".equals(type)) {
                    channel.writePageDisappear(valLab, cid, eventFields);
                }
            }
        }

        /**
         * 日志上报
         */

        private void logWarning(String content, String[] categories) {
            Logan.w(content, 3, categories);
        }


        /**
         * 记录日志
         *
         * @param timestamp 事件时间戳
         * @param category  事件名称，决定日志级别 success/error/info
         * @param action    具体的事件分类  比如说recce_js_error,recce_wasm_error
         * @param tags      日志标签
         */
        private void logFinanceEvent(long timestamp, String category, String action, Map<String, Object> tags) {
            // Known end events log as "success" and known error events as "error"; anything else
            // falls to "info". A null category throws NullPointerException in the String switch.
            switch (category) {
                case "recce_run_end":
                case "recce_load_so_end":
                case "recce_run_foundation_end":
                case "recce_run_biz_end":
                case "recce_run_biz_wasm_end":
                case "recce_show_end":
                case "bus_kernal_native_end":
                    EventLogger.log(timestamp, "Recce", category, "success", action, tags);
                    break;
                case "recce_wasm_error":
                case "recce_js_error":
                case "recce_host_error":
                case "recce_platform_error":
                case "recce_platform_tti_error":
                case "recce_offline_file_download_error":
                    EventLogger.log(timestamp, "Recce", category, "error", action, tags);
                    break;
                default:
                    EventLogger.log(timestamp, "Recce", category, "info", action, tags);
                    break;
            }
        }

        private boolean isRecceEvent(String eventName) {
            // The list is rebuilt on each call and matched exactly and case-sensitively; a null
            // name simply returns false.
            return Arrays.asList(
                    "recce_run_start",
                    "recce_run_end",
                    "recce_load_so_end",
                    "recce_load_so_start",
                    "recce_show",
                    "recce_show_end",
                    "recce_run_destroy",
                    "recce_run_biz_wasm_start",
                    "recce_run_biz_wasm_end",
                    "recce_run_foundation_end",
                    "recce_offline_cache",
                    "recce_offline_prepare",
                    "recce_preset_cache",
                    "recce_offline_request",
                    "recce_offline_white_list_horn_check"
            ).contains(eventName);
        }
    }
}
