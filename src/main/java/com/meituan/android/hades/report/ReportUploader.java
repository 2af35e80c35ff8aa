/*
 * Uploads business report events to a server through an injected UploadApi, in batches of at most
 * 16, and keeps a local database cache in step with each result. scheduleUpload starts one
 * repeating task that reads cached events of a given type and passes them to reportEvents with
 * cacheRecord true. Callers can also call reportEvents directly with fresh events and cacheRecord
 * false. reportEvents splits events by their header protocolVersion, and uploadInBatches sends
 * each batch through uploadSync. After each batch it deletes cached events that were sent, or
 * inserts fresh events that failed. The uploadFuture field holds the single running schedule.
 */
package com.meituan.android.hades.report;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.hades.Store;
import com.meituan.android.hades.config.CfgParam;
import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.monitor.MonitorProxy;
import com.meituan.android.hades.report.sql.BizEventDao;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.TimeUtil;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ReportUploader {
    public static final String LOG_TAG = "Uploader";

    static {
        Paladin.record(-4817788467739759912L);
    }

    /**
     * Builds the network call for one batch. A null call leaves uploadSync's result code at 0, so
     * the batch counts as failed.
     */
    public interface UploadApi {
        Call<ApiResponse2<Object>> createCall(HadesBaseBizParam bizParam);
    }

    /**
     * Fallback interval, in seconds, used by scheduleUpload when it is given an interval of 0.
     */
    public static final int DEFAULT_REPORT_INTERVAL = 10;
    /**
     * While this holds a future that is not cancelled, scheduleUpload returns early, so repeated
     * calls never stack a second periodic task.
     */
    public volatile ScheduledFuture<?> uploadFuture;
    public UploadApi uploadApi;
    public ScheduledExecutorService scheduler;
    public BizEventDao cacheStore;
    public Context context;
    public Store bizConfig;

    /**
     * The value 1 changes uploadSync and uploadInBatches in three ways. Failed fresh events pass
     * through CacheFilterEventUtils before caching. The multi-process SQL check is skipped.
     * Successful responses are handed to the callback.
     */
    public int reportType;

    public ReportUploader(@NonNull Context context, @NonNull BizEventDao cacheStore,
                          @NonNull ScheduledExecutorService scheduler,
                          @NonNull UploadApi uploadApi, Store bizConfig, int reportType) {
        this.cacheStore = cacheStore;
        this.scheduler = scheduler;
        this.uploadApi = uploadApi;
        this.context = context;
        this.bizConfig = bizConfig;
        this.reportType = reportType;
    }

    /**
     * The first run starts 10 seconds after scheduling. After that, mergeReportInterval seconds
     * pass between the end of one run and the start of the next. An interval of 0 becomes 10. A
     * negative interval is passed through unchanged, and scheduleWithFixedDelay rejects it with
     * IllegalArgumentException.
     */
    public void scheduleUpload(int type, int mergeReportInterval) {
        if (uploadFuture != null && !uploadFuture.isCancelled()) {
            return;
        }

        if (0 == mergeReportInterval) {
            HadesBizReporter.store.saveString(LOG_TAG, "mergeReportInterval == 0 Stick to the old logic");
            mergeReportInterval = DEFAULT_REPORT_INTERVAL;
        }

        uploadFuture = scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                try {
                    // In the main process of the "com.sankuai.meituan" package, each run returns
                    // at once, so cached events stay in the store there.
                    if (ProcessUtils.isMainProcess(getContext(ReportUploader.this)) && (getContext(ReportUploader.this).getPackageName().equals("com.sankuai.meituan"))) {
                        // 主进程内跳过缓存上报
                        return;
                    }
                    // The type captured from scheduleUpload selects which cached events this
                    // schedule drains. cacheRecord is true, so a batch that uploads is deleted
                    // from the cache, and a batch that fails stays there for the next run.
                    HadesBizEvent[] events = getCacheStore(ReportUploader.this).queryEvents(type);
                    if (events != null && events.length > 0) {
                        List<HadesBizEvent> eventList = Arrays.asList(events);
                        String eventType = eventTypesOf(ReportUploader.this, eventList);
                        HadesBizReporter.store.saveString(LOG_TAG, "startUploadCache triggerReport, events size = " + eventList.size() + " eventType = " + eventType);
                        reportEvents(eventList, true, getBizConfig(ReportUploader.this).getName(), null);
                    }
                } catch (Exception ex) {
                    // Catching here keeps the task alive. An exception escaping run would stop all
                    // later executions scheduled with scheduleWithFixedDelay.
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.put("exception", ex.getLocalizedMessage());
                    HadesReporter.logValue("thread_exception", 1L, stringObjectHashMap);
                    HadesLogger.logTagged("HadesProcessMonitor", ex.getLocalizedMessage());
                }
            }
        }, 10, mergeReportInterval, TimeUnit.SECONDS);
    }

    /**
     * 拼接事件类型，逗号分隔
     */
    private String joinEventTypes(List<HadesBizEvent> events) {
        // Example: events with types "PV" and "CLICK" give "PV,CLICK". An empty list gives "".
        StringBuilder eventType = new StringBuilder();
        for (HadesBizEvent event : events) {
            if (eventType.length() > 0) {
                eventType.append(",");
            }
            eventType.append(event.eventType);
        }
        return eventType.toString();
    }

    private void cancelScheduledUpload() {
        // cancel(true) may interrupt an upload that is already running. Resetting the field to
        // null lets a later scheduleUpload start a new schedule.
        if (uploadFuture != null && !uploadFuture.isCancelled()) {
            uploadFuture.cancel(true);
            uploadFuture = null;
        }
    }

    /**
     * 上报事件
     *
     * @param events      待上报的事件
     * @param cacheRecord 是否操作本地缓存:
     */
    public void reportEvents(List<HadesBizEvent> events, boolean cacheRecord, String biz, ReportConfigCallback callback) {
        // A null or empty list is only logged. Nothing is uploaded or cached.
        if (events == null || events.isEmpty()) {
            HadesBizReporter.store.saveString(LOG_TAG, "hadesBizEvents is not legal");
        } else {

            List<HadesBizEvent> otherEvents = new ArrayList<>();
            List<HadesBizEvent> v2Events = new ArrayList<>();

            try {
                for (HadesBizEvent event : events) {
                    if (event != null) {
                        // An event goes to v2Events only when custom has a "header" that is a
                        // JsonObject whose protocolVersion is a primitive reading "2.0". Null
                        // events are dropped, and every other event goes to otherEvents.
                        if (event.custom != null && event.custom.containsKey("header")) {
                            Object hdr = event.custom.get("header");
                            if (hdr instanceof JsonObject) {
                                JsonElement protocolVersion = ((JsonObject) hdr).get("protocolVersion");

                                if (protocolVersion != null && protocolVersion.isJsonPrimitive() && "2.0".equals(protocolVersion.getAsString())) {
                                    v2Events.add(event);
                                    continue;
                                }
                            }
                        }

                        otherEvents.add(event);
                    }
                }
            } catch (Exception e) {

            }

            // If the sorting loop threw, the lists hold only the events sorted before the
            // exception, and those are still uploaded. Legacy events are sent before v2 events,
            // each group with its own protocolVersion: "" or "2.0".
            if (otherEvents.size() > 0) {
                uploadInBatches(otherEvents, cacheRecord, biz, "", callback);
            }

            if (v2Events.size() > 0) {
                uploadInBatches(v2Events, cacheRecord, biz, "2.0", callback);
            }
        }
    }

    /**
     * 分批发送埋点
     *
     * @param events      待上报的事件
     * @param cacheRecord 是否操作本地缓存:
     */
    private void uploadInBatches(List<HadesBizEvent> events, boolean cacheRecord, String biz, String protocolVersion, ReportConfigCallback callback) {
        // reportEvents passes only non-empty lists here. The first event's eventType, channel and
        // source label the log lines of every batch.
        HadesBizEvent sample = events.get(0);
        HadesBizReporter.store.saveString(LOG_TAG, "triggerReport, events size = " + events.size() + ", cacheRecord = " + cacheRecord + ", eventType = "
                + sample.eventType + ", channel = " + sample.channel + ", source = " + sample.source);
        int totalSize = events.size();
        // batchCount is totalSize divided by 16, rounded up. For example, 35 >>> 4 = 2 and 35 &
        // 0xf = 3, which is not 0, so there are 3 batches covering indexes 0–16, 16–32 and 32–35.
        int batchCount = (totalSize >>> 4);
        if ((totalSize & 0xf) != 0) {
            batchCount++;
        }

        for (int batch = 0; batch < batchCount; ++batch) {
            int from = batch << 4;
            int to = Math.min(from + 16, totalSize);

            // new ArrayList copies the slice, so filtering and cache calls work on a list separate
            // from the caller's list.
            List<HadesBizEvent> events2 = new ArrayList<>(events.subList(from, to));
            String eventType = joinEventTypes(events2);
            HadesBizReporter.store.saveString(LOG_TAG, "events.size() = " + events2.size() + ", eventType = " + eventType + "; channel = " + sample.channel + ", source = " + sample.source + ", mReportType = " + reportType);
            // Each batch is sent synchronously on the calling thread. A failed batch does not stop
            // the batches after it.
            boolean uploadSuccess = uploadSync(context, events2, biz, protocolVersion, callback);
            HadesBizReporter.store.saveString(LOG_TAG, "after uploadSync, uploadSuccess = " + uploadSuccess + ", eventType = " + eventType + "; channel = " + sample.channel + ", source = " + sample.source + ", mReportType = " + reportType);
            try {
                // Only two of the four outcomes touch the cache. A successful cached batch is
                // deleted, and a failed fresh batch is inserted. A failed cached batch stays for
                // the next scheduled run. A successful fresh batch needs no cache work.
                if (uploadSuccess && cacheRecord) { // 缓存事件 并且上报成功 ，删除本地数据库存储的数据
                    cacheStore.deleteEvents(events2);
                    HadesBizReporter.store.saveString(LOG_TAG, "report success and delete cache: " + events2.size() + ", eventType = " + eventType + ", mReportType = " + reportType);
                } else if (!uploadSuccess && !cacheRecord) { // 非缓存数据 且上报失败 ，将数据插入本地数据库进行缓存
                    // For reportType 1 only events kept by filterCachedEvents are cached; if none
                    // remain, nothing is inserted and the next batch is handled.
                    if (reportType == 1) {
                        events2 = CacheFilterEventUtils.filterCachedEvents(events2);
                        if (events2.isEmpty()) {
                            HadesBizReporter.store.saveString(LOG_TAG, "events isEmpty do not insert db");
                            continue;
                        }
                    }
                    cacheStore.insertEvents(events2);
                    HadesBizReporter.store.saveString(LOG_TAG, "report failed and insert cache: " + events2.size() + ", eventType = " + eventType + ", mReportType = " + reportType);
                }
            } catch (Exception e) {
                // A database error is logged for that batch only, and the loop moves on to the
                // next batch.
                HadesBizReporter.store.saveString(LOG_TAG, e.getLocalizedMessage());
            }
        }
    }

    private boolean uploadSync(Context context, @NonNull List<HadesBizEvent> events, String biz, String protocolVersion, ReportConfigCallback callback) {
        // An empty list counts as success, so callers neither cache it nor keep it.
        if (events.isEmpty()) {
            HadesBizReporter.store.saveString(LOG_TAG, "events is empty");
            return true;
        }

        HadesBaseBizParam bizParam;

        HadesBizEvent sampleEvent = events.get(0);
        CfgParam cfgParam = null;
        // The callback's config parameter is only logged here and then placed in the request. A
        // null callback leaves cfgParam null.
        if (callback != null) {
            cfgParam = callback.getConfigParam();
            if (cfgParam == null) {
                HadesBizReporter.store.saveString(LOG_TAG, "eventType is :" + sampleEvent.eventType + " ,cfgParam is null");
            } else if (!TextUtils.isEmpty(cfgParam.cfgDigest)) {
                HadesBizReporter.store.saveString(LOG_TAG, "eventType is :" + sampleEvent.eventType + " ,cfgParam is :" + cfgParam.cfgDigest);
            } else {
                HadesBizReporter.store.saveString(LOG_TAG, "eventType is :" + sampleEvent.eventType + " ,cfgParam is null or empty");
            }
        }

        // For "2.0", each event is converted, and events that convert to null are left out of the
        // request. Those left-out events still share the batch's outcome, so a successful upload
        // also deletes them from the cache.
        if ("2.0".equals(protocolVersion)) {
            List<HadesBizEventV2> e2s = new ArrayList<>();

            for (HadesBizEvent event : events) {
                HadesBizEventV2 e2 = EventV2Converter.convertToV2(event);
                if (e2 != null) {
                    e2s.add(e2);
                }
            }

            bizParam = new HadesBizParamV2(context, e2s, System.currentTimeMillis(), biz, cfgParam);
        } else {
            bizParam = new HadesBizParam(context, events, System.currentTimeMillis(), biz, cfgParam);
        }

        // An empty or invalid parameter returns true, so the batch is treated as delivered. Cached
        // events are deleted and fresh ones are not cached.
        if (bizParam.isEmpty()) {
            HadesBizReporter.store.saveString(LOG_TAG, "no events need to report, eventType = " + sampleEvent.eventType + ", channel = " + sampleEvent.channel + ", source = " + sampleEvent.source);
            return true;
        }

        if (bizParam.isInValid()) {
            HadesBizReporter.store.saveString(LOG_TAG, "parameter invalid, eventType = " + sampleEvent.eventType + ", channel = " + sampleEvent.channel + ", source = " + sampleEvent.source);
            return true;
        }

        if (reportType != 1 && HadesBizReporter.isReportSwitchOn()) {
            // 非类型1上报且开关开启时，校验多进程SQL
            bizParam.validationMultiProcessSql();
        }
        // The code becomes 1 only when a call exists, it executes, and the response body has code
        // 0 with non-null data. Any other response counts as a failure.
        int requestNetWorkCode = 0;
        Response<ApiResponse2<Object>> response = null;
        try {
            Call<ApiResponse2<Object>> apiResponse2Call = uploadApi.createCall(bizParam);
            if (apiResponse2Call != null) {
                response = apiResponse2Call.execute();
                if (response == null
                        || response.body() == null
                        || response.body().code != 0
                        || response.body().data == null) {
                    requestNetWorkCode = 0;
                } else {
                    requestNetWorkCode = 1;
                }
            }
        } catch (Throwable t) {
            // Any Throwable from building or running the call is logged as a warning and returns
            // false. For fresh events, that leads uploadInBatches to cache them.
            MonitorProxy.logWarning("HadesWakeupConfig", "upload failed, msg = " + t.getMessage()
                    + ", class = " + t.getClass() + ", eventType = " + sampleEvent.eventType + ", channel = " + sampleEvent.channel + ", source = " + sampleEvent.source);
            return false;
        }

        if (requestNetWorkCode == 0) {
            // The message shows "null" for a missing response, response.message() when the body is
            // missing, and otherwise the body's code and data.
            String errMsg = "upload failed, response = " + (response == null ? null :
                    (response.body() == null ? response.message() : "code = " + response.body().code + ", data = " + response.body().data));
            HadesBizReporter.store.saveString(LOG_TAG, errMsg + ", eventType = " + sampleEvent.eventType + ", channel = " + sampleEvent.channel + ", source = " + sampleEvent.source);
            return false;
        } else {
            // For reportType 1, a successful response is passed to the callback, if one was given.
            if (reportType == 1) {
                TimeUtil.currentSysDate();
                if (callback != null) {
                    callback.onReportResponse(response);
                }
            }
        }

        HadesBizReporter.store.saveString(LOG_TAG, "uploadSync success! eventType = " + sampleEvent.eventType + ", channel = " + sampleEvent.channel + ", source = " + sampleEvent.source);
        return true;
    }

    /**
     * These static accessors let the anonymous Runnable in scheduleUpload reach the uploader's
     * fields and joinEventTypes.
     */
    public static Context getContext(ReportUploader uploader) {
        return uploader.context;
    }

    public static String eventTypesOf(ReportUploader uploader, List list) {
        return uploader.joinEventTypes(list);
    }

    public static BizEventDao getCacheStore(ReportUploader uploader) {
        return uploader.cacheStore;
    }

    public static Store getBizConfig(ReportUploader uploader) {
        return uploader.bizConfig;
    }
}
