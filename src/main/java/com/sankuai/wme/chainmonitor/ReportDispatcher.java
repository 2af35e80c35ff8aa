/*
 * Caches chain records in memory and turns them into reports. dispatch either forwards a record to
 * ChainMonitorManager (TYPE_DIRECT) or appends it to a list in pendingReports keyed by
 * chainKey+taskId, which a start creates and later events extend. A completion (report) or a
 * timeout flush (reportTimeout) removes that list atomically, so each cached list is reported by
 * only one of them, and buildReportJson serialises it with the host's extra info. startArchive
 * hands periodic analysis to ChainMonitorManager.
 */
package com.sankuai.wme.chainmonitor;

import android.support.annotation.NonNull;

import com.sankuai.wme.chainmonitor.helper.ChainMonitorHelper;
import com.sankuai.wme.chainmonitor.info.AbsReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据汇总上报模块
 */
public final class ReportDispatcher {
    /**
     * Key is chainKey followed directly by taskId, e.g. "order" and "12" give "order12"; values
     * are CopyOnWriteArrayList so adds and JSON iteration can overlap.
     */
    public static ConcurrentHashMap<String, List<AbsReportInfo>> pendingReports = new ConcurrentHashMap<>();
    public static final String TIMEOUT_TYPE = "timeout";
    public static final String EXACT_TYPE = "exact";
    public static final String LAST_PROCESS_TYPE = "last_process";
    public static void report(ChainReporter reporter, AbsReportInfo completeReportInfo, String tag, boolean exception) {
        String key = buildKey(completeReportInfo);
        // Removing rather than reading means a completion and a timeout flush cannot both report
        // the same cached list.
        List<AbsReportInfo> reportInfos = pendingReports.remove(key);
        // No cached list, e.g. the start used a TimeoutReportSink and so was never cached, or a
        // timeout flush already took it; the completion is then handed to ChainMonitorManager.
        if (reportInfos == null || reportInfos.isEmpty()) {
            //这个一般在汇总并上报任务超时时出现
            ChainMonitorManager.reportStart(reporter, completeReportInfo, exception);
        } else {
            if (exception) {
                // Only the cached nodes go into the JSON; the completion info itself is not added.
                final String dataJson = buildReportJson(reportInfos, EXACT_TYPE);
                reporter.report(completeReportInfo.business, completeReportInfo.chainKey, tag, dataJson);
            } else {
                reporter.report(completeReportInfo.business, completeReportInfo.chainKey, tag);
            }
        }
    }

    @NonNull
    private static String buildKey(@NonNull AbsReportInfo completeReportInfo) {
        return completeReportInfo.chainKey + completeReportInfo.taskId;
    }

    public static void archive(AbsReportInfo reportInfo, @NonNull ArchiveStrategy archiveStrategy) {
        // TimeoutReportSink maps to TYPE_DIRECT carrying its timeout and delay;
        // MainThreadArchiveStrategy maps to TYPE_DEFERRED with zeros.
        if (archiveStrategy instanceof TimeoutReportSink) {
            TimeoutReportSink timeoutReportSink = (TimeoutReportSink) archiveStrategy;
            dispatch(reportInfo, ArchiveStrategy.TYPE_DIRECT, timeoutReportSink.timeout, timeoutReportSink.delay);
        } else if (archiveStrategy instanceof MainThreadArchiveStrategy) {
            dispatch(reportInfo, ArchiveStrategy.TYPE_DEFERRED, 0, 0);
        } else {
            throw new IllegalArgumentException("not support Strategy:" + archiveStrategy);
        }
    }

    public static void archive(AbsReportInfo reportInfo, int archiveStrategyType) {
        // Type-only path, used for events; timeout and delay are always 0.
        dispatch(reportInfo, archiveStrategyType, 0, 0);
    }

    /**
     * TYPE_DIRECT 交给ChainMonitorManager记录，其他类型先缓存在内存中等待汇总
     */
    private static void dispatch(AbsReportInfo reportInfo, int archiveStrategyType, int timeout, int timeDelay) {
        if (archiveStrategyType == ArchiveStrategy.TYPE_DIRECT) {
            ChainMonitorManager.recordInfo(reportInfo, timeout, timeDelay);
        } else {
            String key = buildKey(reportInfo);
            List<AbsReportInfo> reportInfos = pendingReports.get(key);
            if (reportInfos == null) {
                // An event with nothing cached is logged and dropped; any other info type starts a
                // new list.
                if (reportInfo instanceof ChainEventReportInfo) {
                    //中间过程和完成数据，前面数据为空的情况属于异常情况，如1、进程重新启动导致汇总未执行信息丢失；2、Start写错，如用不同的Task Id
                    logError("no start when report:" + reportInfo);
                    return;
                }
                reportInfos = new CopyOnWriteArrayList<>();
                // putIfAbsent covers two threads creating the list at once: the loser adopts the
                // winner's list so neither record is lost.
                List<AbsReportInfo> existing = pendingReports.putIfAbsent(key, reportInfos);
                if (existing != null) {
                    reportInfos = existing;
                }
            }
            reportInfos.add(reportInfo);
        }
    }

    public static void reportTimeout(AbsReportInfo reportInfo, String tag) {
        String key = buildKey(reportInfo);
        // Nothing is sent if the chain was already completed and removed, or was never cached.
        List<AbsReportInfo> reportInfos = pendingReports.remove(key);
        if (reportInfos != null && !reportInfos.isEmpty()) {
            final String dataJson = buildReportJson(reportInfos, TIMEOUT_TYPE);
            ChainMonitorHelper.getReporter().report(reportInfo.business, reportInfo.chainKey, tag, dataJson);
        }
    }
    public static String buildReportJson(List<AbsReportInfo> reportInfos, String type) {
        // Null or empty input gives an empty string rather than an object with no taskId.
        if (reportInfos == null || reportInfos.isEmpty()) {
            return "";
        }
        JSONObject root = new JSONObject();
        JSONArray infos = new JSONArray();
        try {
            // taskId is read from the first record only, and nodes are added in list order.
            root.put("taskId", reportInfos.get(0).taskId);
            root.put("exceptionType", type);
            for (AbsReportInfo reportInfo : reportInfos) {
                infos.put(reportInfo.toReportJsonObject());
            }
            root.put("node", infos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ChainMonitorConfig config = ChainMonitorManager2.getConfig();
        Map<String,String> extraInfo = config != null ? config.getExtraInfo() : null;
        if (extraInfo!=null){
            // Extra info is merged at the top level after the fixed fields, so a key such as
            // "taskId" or "node" in it replaces them.
            for (Map.Entry<String,String> pair : extraInfo.entrySet()){
                try {
                    root.put(pair.getKey(),pair.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return root.toString();
    }
    /**
     * Same layout as buildReportJson, built from ChainMonitorTable rows.
     */
    public static String buildTableReportJson(List<ChainMonitorTable> reportInfos, String type) {
        if (reportInfos == null || reportInfos.isEmpty()) {
            return "";
        }
        JSONObject root = new JSONObject();
        JSONArray infos = new JSONArray();
        try {
            root.put("taskId", reportInfos.get(0).taskId);
            root.put("exceptionType", type);
            for (ChainMonitorTable reportInfo : reportInfos) {
                infos.put(reportInfo.toReportJsonObject());
            }
            root.put("node", infos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ChainMonitorConfig config = ChainMonitorManager2.getConfig();
        Map<String,String> extraInfo = config != null ? config.getExtraInfo() : null;
        if (extraInfo!=null){
            for (Map.Entry<String,String> pair : extraInfo.entrySet()){
                try {
                    root.put(pair.getKey(),pair.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return root.toString();
    }

    public static void startArchive(boolean forceStart) {
        //开始分析并上报
        ChainMonitorManager.processChainStarts(forceStart);
    }

    private static void logError(String msg) {
        // The message is wrapped in a RuntimeException only to pass it to logException; nothing is
        // thrown.
        ChainMonitorHelper.
                getLogger().
                logException(new RuntimeException(msg));
    }

}
