/*
 * Collects per-API call timings from callback reports, groups them by scope plus API name, and
 * hands out summaries for a time window when drainApiStageStatistics is called.
 * recordCallbackStage appends timestamps to the shared statisticData list and apiItemMap index; a
 * drain sums and removes the timestamps whose end time falls in the window and drops items left
 * with no timestamps. A delayed reset, scheduled on create and rescheduled on each page creation,
 * clears all recorded items after 12 seconds. onDestroy nulls both stores and posts a task that
 * reports the remaining active traces in one batch. Recording, draining, resetting and cleanup
 * scheduling all return early when no container stage provider is set or the feature switch is
 * off.
 */
package com.meituan.msi.metrics;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.bean.PageInfo2;
import com.meituan.msi.lifecycle.Lifecycle2;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.provider.IContainerStageProvider;
import com.meituan.msi.util.FeatureSwitch;
import com.meituan.msi.util.MainThreadPoster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiStageMetrics extends ApiMetricsTracker implements com.meituan.msi.lifecycle.Lifecycle2 {

    static {
        Paladin.record(-416913056990711843L);
    }

    public static final String FFP_END_SWITCH_KEY = "1237400_90217584_FFPEnd";

    public static final int CLEANUP_DELAY_SECONDS = 12;

    /**
     * Pending items in arrival order, holding both flush markers and per-API items; once onDestroy
     * nulls it, recording stops and a drain returns an empty result.
     */
    public ApiStageStatisticData statisticData = new ApiStageStatisticData();

    /**
     * Index into statisticData.apiDetails keyed by scope followed by apiName, so repeat reports
     * for one API reuse the same item; a drain removes the key when that item empties.
     */
    public Map<String, ApiStageStatisticData.ApiStageStatisticItem> apiItemMap = new HashMap<>();

    /**
     * Pending delayed reset, or null when none is scheduled; scheduleCleanup only schedules while
     * this is null.
     */
    public ScheduledFuture cleanupFuture = null;

    public IContainerStageProvider containerStageProvider;

    private void setContainerStageProvider(IContainerStageProvider containerStageProvider) {
        this.containerStageProvider = containerStageProvider;
    }

     private boolean isMetricsDisabled() {
         // Metrics count as off when no provider has been set or the switch is off.
         return containerStageProvider == null || !FeatureSwitch.isEnabled(FFP_END_SWITCH_KEY);
     }

    @Override
    public String extractTraceId(MsiCallback callback, JSONObject extraData, JSONObject reportData) throws JSONException {
        // Only a report carrying a traceId, with extra data holding a details object, yields a
        // result; every other case returns null.
        if (extraData != null && reportData != null && reportData.opt("traceId") != null) {
            JSONObject details = extraData.optJSONObject("details");
            if (details == null) {
                return null;
            }

            // 先合并 traceId 对应的trace数据
            mergeTraceStage(reportData, details);

            // Returns the serialized JSON computed from details after the merge.
            return calculateReportData(details).toString();
        }
        return null;
    }

    private ApiTraceRecorder.ApiTrace mergeTraceStage(JSONObject reportData, JSONObject details) throws JSONException {
        String traceId = reportData.optString("traceId");
        ApiTraceRecorder.ApiTrace depTrace = removeTrace(traceId);
        // When no trace is found or it has no timestamps, details and reportData are left as they
        // were.
        if (depTrace != null && depTrace.timestamps != null) {
            // 合并 trace 的阶段数据
            JSONObject timestamps = depTrace.timestamps;
            Iterator<String> keys = timestamps.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Trace values overwrite details entries with the same key, e.g. details {a:1}
                // merged with {a:5,b:7} becomes {a:5,b:7}.
                details.put(key, timestamps.get(key));
            }
            // 继承容器阶段
            reportData.put("containerStage", depTrace.containerStage);
        }
        return depTrace;
    }

    @Override
    public void recordCallbackStage(MsiCallback callback, JSONObject extraData, JSONObject reportData) {
        MsiLogger.debug("CMetrics msi process api Data");
        if (isMetricsDisabled()) {
            return;
        }
        if (apiItemMap == null || statisticData == null) {
            return;
        }

        // The key's presence alone makes this a bare flush marker with no scope, name or
        // timestamps; it is not added to apiItemMap.
        if (reportData.has("isJSCAPIDataFlushed")) {
            ApiStageStatisticData.ApiStageStatisticItem statisticItem = new ApiStageStatisticData.ApiStageStatisticItem();
            statisticItem.isJSCAPIDataFlushed = true;
            statisticData.apiDetails.add(statisticItem);
        } else {

            String scope = reportData.optString("scope");
            String name = reportData.optString("apiName");
            // Missing scope or apiName read as empty strings, e.g. scope "a" and no name give the
            // key "a".
            String key = scope + name;

            ApiStageStatisticData.ApiStageStatisticItem dItem = apiItemMap.get(key);
            if (dItem == null) {
                dItem = new ApiStageStatisticData.ApiStageStatisticItem();
                dItem.scope = scope;
                dItem.name = name;
                // The sync flag is fixed by the first report for this key; later reports only add
                // timestamps.
                dItem.isSyncApi = reportData.optBoolean("isSync");
                statisticData.apiDetails.add(dItem);
                apiItemMap.put(key, dItem);
            }
            ApiStageStatisticData.ApiTimestamp timestamp = new ApiStageStatisticData.ApiTimestamp();
            // A missing start or end reads as 0.
            timestamp.startTime = reportData.optLong("start");
            timestamp.endTime = reportData.optLong("end");
            dItem.apiTimestamps.add(timestamp);
        }
    }

    /**
     * Synchronized with reset so a drain and a clear cannot interleave; returns null when metrics
     * are off.
     */
    public synchronized ApiStageStatisticData drainApiStageStatistics(boolean isSync, long startTime, long endTime) {
        if (isMetricsDisabled()) {
            return null;
        }
        MsiLogger.debug("CMetrics msi getApiStageStatisticData start");
        if (statisticData == null || statisticData.apiDetails == null) {
            return new ApiStageStatisticData();
        }

        ApiStageStatisticData ret = new ApiStageStatisticData();
        Iterator<ApiStageStatisticData.ApiStageStatisticItem> iterator = statisticData.apiDetails.iterator();
        while (iterator.hasNext()) {
            ApiStageStatisticData.ApiStageStatisticItem apiItem = iterator.next();
            // The first flush marker sets the flag, is removed and stops the scan, so items after
            // it wait for the next drain.
            if (apiItem.isJSCAPIDataFlushed && !ret.isJSCAPIDataFlushed) {
                ret.isJSCAPIDataFlushed = true;
                iterator.remove();
                break;
            }
            // Items with no sync flag, or a flag different from isSync, are skipped; XOR of the
            // two booleans is true exactly when they differ.
            if (apiItem.isSyncApi == null || isSync ^ apiItem.isSyncApi) {
                continue;
            }

            ApiStageStatisticData.ApiStageStatisticItem statisticItem = null;
            List<ApiStageStatisticData.ApiTimestamp> timestampsToRemove = new ArrayList<>();
            for (ApiStageStatisticData.ApiTimestamp ts : apiItem.apiTimestamps) {
                // Only timestamps ending inside the inclusive window count, e.g. window 100..200
                // takes ends 100 and 200 but not 201.
                if (ts.endTime < startTime || ts.endTime > endTime) {
                    continue;
                }
                if (statisticItem == null) {
                    statisticItem = new ApiStageStatisticData.ApiStageStatisticItem();
                    statisticItem.scope = apiItem.scope;
                    statisticItem.name = apiItem.name;
                    statisticItem.isSyncApi = apiItem.isSyncApi;
                    statisticItem.totalCount = 0;
                    statisticItem.totalDuration = 0L;
                }

                // A timestamp whose end precedes its start, e.g. start 150 and end 120, is neither
                // counted nor removed.
                long duration = ts.endTime - ts.startTime;
                if (duration < 0) {
                    continue;
                }
                // Totals feed both the overall result and this API's summary, e.g. durations 30
                // and 50 add count 2 and duration 80 to each.
                ret.totalCount++;
                ret.totalDuration += duration;
                statisticItem.totalCount++;
                statisticItem.totalDuration += duration;
                timestampsToRemove.add(ts);
            }

            // Removal waits until after the loop because removing inside the for-each would throw
            // ConcurrentModificationException.
            apiItem.apiTimestamps.removeAll(timestampsToRemove);
            if (statisticItem != null && statisticItem.totalCount > 0) {
                ret.apiDetails.add(statisticItem);
            }

            // 清理已上传的api
            if (apiItem.apiTimestamps.isEmpty()) {
                // Removing the map key together with the list entry keeps apiItemMap and
                // apiDetails in step, so the next report for this API creates a fresh item.
                iterator.remove();
                apiItemMap.remove(apiItem.scope + apiItem.name);
            }
        }

        MsiLogger.debug("CMetrics msi getApiStageStatisticData end");
        return ret;
    }

    @Override
    public synchronized void reset() {
        if (isMetricsDisabled()) {
            return;
        }
        MsiLogger.debug("CMetrics msi clearAllCMetricsData");
        if (apiItemMap != null) {
            apiItemMap.clear();
        }
        if (statisticData == null || statisticData.apiDetails == null) {
            return;
        }

        statisticData.apiDetails.clear();
    }

    private void scheduleCleanup() {
        // A pending cleanup is kept rather than replaced; callers wanting a fresh 12-second delay
        // cancel first, as onPageCreate does.
        if (cleanupFuture == null) {
            cleanupFuture = MainThreadPoster.schedule(new Runnable() {
                @Override
                public void run() {
                    MsiLogger.debug("CMetrics msi execute scheduleCleanup with clearAllCMetricsData");
                    // Clears every recorded item whether or not it has been drained.
                    reset();
                }
            }, CLEANUP_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    private void cancelScheduledCleanup() {
        if (cleanupFuture != null && !cleanupFuture.isDone()) {
            // cancel(false) lets a reset already running finish; the field is cleared either way
            // so scheduleCleanup can schedule again.
            cleanupFuture.cancel(false);
        }
        cleanupFuture = null;
    }


    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPageCreate(int pageId, PageInfo2 info) {
        // The superclass handling runs even when metrics are off.
        super.onPageCreate(pageId, info);
        // 页面创建时取消之前的延迟清理任务，重新调度
        MsiLogger.debug("CMetrics msi onPageCreate scheduleCleanup");
        if (isMetricsDisabled()) {
            return;
        }
        cancelScheduledCleanup();
        scheduleCleanup();
    }

    @Override
    public void onCreate() {
        MsiLogger.debug("CMetrics msi onCreate scheduleCleanup");
        if (isMetricsDisabled()) {
            return;
        }
        scheduleCleanup();
    }

    @Override
    public void onDestroy() {
        statisticData = null;
        apiItemMap = null;

        // Trace reporting and cancelling the pending reset are handed to MainThreadPoster instead
        // of running inline.
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                if (!activeTraces.isEmpty()) {
                    List<Log> logs = new ArrayList<>();
                    for (String traceId : activeTraces.keySet()) {
                        // Each trace is removed as it is read, and a null from remove is skipped.
                        ApiTraceRecorder.ApiTrace trace = activeTraces.remove(traceId);
                        if (trace == null) {
                            continue;
                        }
                        try {
                            JSONObject reportData = calculateReportData(trace.timestamps);
                            // A trace whose computed report is empty produces no log.
                            if (reportData.length() > 0) {
                                Log.Builder builder = new Log.Builder(null)
                                        .tag("msi.api.execute")
                                        .optional(buildReportMap(trace))
                                        .reportChannel("prism-report-knb")
                                        .details(reportData.toString());
                                logs.add(builder.build());
                            }
                        } catch (Exception e) {
                            // A failure on one trace is logged and the loop continues with the
                            // rest.
                            MsiLogger.error("onDestroy process traceData error for traceId: " + trace.traceId + ", error: " + e.getMessage());
                        }
                    }

                    if (!logs.isEmpty()) {
                        try {
                            // All collected logs go out in one logRT call.
                            Babel.logRT(logs);
                        } catch (Exception e) {
                            MsiLogger.error("onDestroy report error: " + e.getMessage());
                        }
                    }

                    // Both maps are cleared only when there were active traces.
                    activeTraces.clear();
                    nativeToTraceId.clear();
                }

                // Runs whether or not there were traces to report.
                cancelScheduledCleanup();
            }
        });

    }

}
