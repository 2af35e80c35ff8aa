/*
 * Collects Recce metrics, events and errors and sends them to three places: LogManager2 (once with
 * paging fields under a "b_pay_…_sc" bid and once with a "values" list), EventLogger through
 * reportLog, and an HTTP log endpoint through reportErrorToRaptor and sendErrorLog. Entry points
 * that take only a status or an event name wrap their work in a Runnable task (TimingTask,
 * MapTimingTask, ContextReportTask, DoubleReportTask). That task goes to ExecutorUtils' executor
 * when the call comes from the main thread and runs inline otherwise. The *Map and *Detail methods
 * build the payload with recce_timestamp and RecceContext3.buildTrackingMap fields, then send it
 * out in a fixed order. Most methods first pass the shared changeQuickRedirect to
 * PatchProxy.isSupport and, when it returns true, hand their arguments to accessDispatch instead
 * of running their own body.
 */
package com.meituan.android.recce.reporter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.finance.logger.EventLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.RecceSdk;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.android.recce.host.HostConstants;
import com.meituan.android.recce.logger.LogManager2;
import com.meituan.android.recce.logger.LogRecord;
import com.meituan.android.recce.utils.ExecutorUtils;
import com.meituan.android.recce.utils.SystemUtils;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.android.regioninfo.serviceinterface.RegionInfoLoader;
import com.meituan.android.regioninfo.serviceinterface.utils.RegionInfoServiceLocator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportUtil {

    /**
     * Logcat tag used by the debug-only upload result messages.
     */
    public static final String TAG = "RecceReportUtil";
    /**
     * Wrapped around the event name in reportPayEvent, so "recce_run_end" becomes the bid
     * "b_pay_recce_run_end_sc".
     */
    public static final String BID_PREFIX = "b_pay_";
    public static final String BID_SUFFIX = "_sc";
    /**
     * Static redirect handle that each guarded method reads into a local and passes to
     * PatchProxy.isSupport; that result alone decides whether the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-8695398459231822255L);
    }

    /**
     * Wall-clock milliseconds, meant to be paired with getElapsedTime as a start mark.
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Uses the wall clock, not a monotonic one, so a system clock change between the two reads
     * skews the result and can make it negative; start 1000 with now 1250 gives 250.
     */
    public static long getElapsedTime(long startTime) {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Shorthand with no context and no extraTag, so the process status captured downstream is
     * always the empty string.
     */
    private static void reportMetric(String processStatus, float value) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{processStatus, new Float(value)}, null, changeQuickRedirect, true, "cce1c47834a4efc9dbab505b30a66da7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{processStatus, new Float(value)}, null, changeQuickRedirect, true, "cce1c47834a4efc9dbab505b30a66da7");
        } else {
            reportMetric(null, processStatus, value, null);
        }
    }

    /**
     * Same as the four-argument form with extraTag set to null, which leaves the "extraTag" key
     * out of the final payload.
     */
    public static void reportMetric(RecceContext3 recceContext, String processStatus, float value) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceContext, processStatus, new Float(value)}, null, changeQuickRedirect, true, "fa4d9d5589f696c8e1c79d1f7ba6ac0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceContext, processStatus, new Float(value)}, null, changeQuickRedirect, true, "fa4d9d5589f696c8e1c79d1f7ba6ac0c");
        } else {
            reportMetric(recceContext, processStatus, value, null);
        }
    }

    /**
     * Reads the time and the monitor's process status on the calling thread before the task may
     * move to a background executor, so both reflect the moment of the call, not the moment the
     * task runs.
     */
    public static void reportMetric(RecceContext3 recceContext, String processStatus, float value, @Nullable String extraTag) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceContext, processStatus, new Float(value), extraTag}, null, changeQuickRedirect, true, "1dbc844b9e5e90b021fff964c887fb68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceContext, processStatus, new Float(value), extraTag}, null, changeQuickRedirect, true, "1dbc844b9e5e90b021fff964c887fb68");
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Empty default used when there is no context or the context has no processMonitor.
        String processStatus2 = "";
        if (recceContext != null && recceContext.processMonitor != null) {
            processStatus2 = recceContext.processMonitor.getProcessStatus();
        }
        // The task receives both the monitor's current status and the caller's processStatus
        // argument; how it combines them is decided inside TimingTask.
        Runnable create = TimingTask.create(currentTime, processStatus2, value, extraTag, recceContext, processStatus);
        // Report off the main thread when called from it
        if (ThreadUtils2.isMainThread()) {
            ExecutorUtils.getExecutor().execute(create);
        } else {
            // Off the main thread the task runs synchronously, so the caller waits until the
            // reporting calls return.
            create.run();
        }
    }

    /**
     * Builds one payload and sends it to three sinks in order: reportPayEvent (skipped for key
     * events), reportValues with the one-element list [value], and reportLog with an empty error
     * message. The same map goes to all three. reportPayEvent and reportValues copy it into new
     * maps, so neither of them changes it for the next sink.
     */
    public static void reportMetricDetail(long recceTimestamp, String processStatus, float value, String extraTag, RecceContext3 recceContext, String eventName) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(recceTimestamp), processStatus, new Float(value), extraTag, recceContext, eventName}, null, changeQuickRedirect, true, "2c4422d1b36bec51876749420a0e0262", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(recceTimestamp), processStatus, new Float(value), extraTag, recceContext, eventName}, null, changeQuickRedirect, true, "2c4422d1b36bec51876749420a0e0262");
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("process_status", processStatus);
        hashMap.put("status", "success");
        hashMap.put("value", Float.valueOf(value));
        // The key is left out, not set to null, when no extraTag is given.
        if (extraTag != null) {
            hashMap.put("extraTag", extraTag);
        }
        hashMap.put("recce_timestamp", Long.valueOf(recceTimestamp));
        // Tracking entries are added last, so any of them that share a name with the fixed keys
        // above, such as "status" or "value", replace those values.
        hashMap.putAll(RecceContext3.buildTrackingMap(recceContext));
        reportPayEvent(recceContext, eventName, hashMap);
        ArrayList arrayList = new ArrayList();
        arrayList.add(Float.valueOf(value));
        reportValues(recceContext, eventName, hashMap, arrayList);
        reportLog(recceTimestamp, eventName, "", hashMap);
    }

    /**
     * Works like reportMetric but also carries a caller map into MapTimingTask. The timestamp and
     * process status are again captured on the calling thread before any move to the executor.
     */
    private static void dispatchMetric(RecceContext3 recceContext, String processStatus, float value, @Nullable String extraTag, @Nullable HashMap<String, Object> hashMap) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceContext, processStatus, new Float(value), extraTag, hashMap}, null, changeQuickRedirect, true, "bdb1f33ab01dae7de63168ee6e0045cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceContext, processStatus, new Float(value), extraTag, hashMap}, null, changeQuickRedirect, true, "bdb1f33ab01dae7de63168ee6e0045cb");
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String processStatus2 = recceContext != null && recceContext.processMonitor != null ? recceContext.processMonitor.getProcessStatus() : "";
        Runnable create = MapTimingTask.create(hashMap, currentTimeMillis, processStatus2, value, recceContext, processStatus);
        if (ThreadUtils2.isMainThread()) {
            ExecutorUtils.getExecutor().execute(create);
        } else {
            create.run();
        }
    }

    /**
     * The caller's map is copied first, so the caller's own map is never changed. The fixed keys
     * written after the copy override caller keys of the same name: a caller "status" of "fail"
     * becomes "success". Tracking fields are written last and win over both.
     */
    public static void reportMetricMap(HashMap hashMap, long recceTimestamp, String processStatus, float value, RecceContext3 recceContext, String eventName) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{hashMap, new Long(recceTimestamp), processStatus, new Float(value), recceContext, eventName}, null, changeQuickRedirect, true, "f0da2a40b2114b29886d6b2415025dd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hashMap, new Long(recceTimestamp), processStatus, new Float(value), recceContext, eventName}, null, changeQuickRedirect, true, "f0da2a40b2114b29886d6b2415025dd3");
            return;
        }
        HashMap hashMap2 = new HashMap();
        if (hashMap != null) {
            hashMap2.putAll(hashMap);
        }
        hashMap2.put("process_status", processStatus);
        hashMap2.put("status", "success");
        hashMap2.put("value", Float.valueOf(value));
        hashMap2.put("recce_timestamp", Long.valueOf(recceTimestamp));
        hashMap2.putAll(RecceContext3.buildTrackingMap(recceContext));
        // Sink order matches reportMetricDetail: the paged event, then the values record, then the
        // EventLogger entry.
        reportPayEvent(recceContext, eventName, hashMap2);
        ArrayList arrayList = new ArrayList();
        arrayList.add(Float.valueOf(value));
        reportValues(recceContext, eventName, hashMap2, arrayList);
        reportLog(recceTimestamp, eventName, "", hashMap2);
    }

    /**
     * Routes a JS error to reportError under the event name "recce_js_error", which reportLog
     * places in its error group.
     */
    private static void reportJsError(RecceContext3 recceContext, LogRecord logRecord, Map<String, Object> map) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceContext, logRecord, map}, null, changeQuickRedirect, true, "acbbd42743ceac282f1250a2b9fb4b69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceContext, logRecord, map}, null, changeQuickRedirect, true, "acbbd42743ceac282f1250a2b9fb4b69");
        } else {
            reportError(recceContext, logRecord, map, "recce_js_error");
        }
    }

    /**
     * Routes a wasm error to reportError under "recce_wasm_error".
     */
    private static void reportWasmError(RecceContext3 recceContext, LogRecord logRecord, Map<String, Object> map) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceContext, logRecord, map}, null, changeQuickRedirect, true, "d544b084601e195f71cdbfc9aa5ddd93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceContext, logRecord, map}, null, changeQuickRedirect, true, "d544b084601e195f71cdbfc9aa5ddd93");
        } else {
            reportError(recceContext, logRecord, map, "recce_wasm_error");
        }
    }

    /**
     * Sends a short event holding only the error name and level name through reportEvent, which
     * may run later on the executor. It then builds and posts the full JSON record through
     * reportErrorToRaptor on the calling thread. logRecord must be non-null because its fields are
     * read directly. The caller's map reaches only the JSON record, not the event.
     */
    private static void reportError(RecceContext3 recceContext, LogRecord logRecord, Map<String, Object> map, String str) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceContext, logRecord, map, str}, null, changeQuickRedirect, true, "bcf15eccfc6a79fecd1cfb8c12c7a5cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceContext, logRecord, map, str}, null, changeQuickRedirect, true, "bcf15eccfc6a79fecd1cfb8c12c7a5cb");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("error_name", logRecord.name);
        hashMap.put("error_level", HostConstants.ErrorLevel.getLevelName(logRecord.level));
        reportEvent(recceContext, str, hashMap);
        reportErrorToRaptor(recceContext, logRecord, map);
    }

    /**
     * Routes a host error to reportError under "recce_host_error".
     */
    private static void reportHostError(RecceContext3 recceContext, LogRecord logRecord, Map<String, Object> map) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceContext, logRecord, map}, null, changeQuickRedirect, true, "1f0e10d70031bf05a00ccbcf75e38560", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceContext, logRecord, map}, null, changeQuickRedirect, true, "1f0e10d70031bf05a00ccbcf75e38560");
        } else {
            reportError(recceContext, logRecord, map, "recce_host_error");
        }
    }

    /**
     * Overload without a context; tracking fields then come from buildTrackingMap(null).
     */
    private static void reportPlatformError(String errorName, @Nullable String errorMessage) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{errorName, errorMessage}, null, changeQuickRedirect, true, "9190dae1662afd4cf8fa3a1ce5dc237e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorName, errorMessage}, null, changeQuickRedirect, true, "9190dae1662afd4cf8fa3a1ce5dc237e");
        } else {
            reportPlatformError((RecceContext3) null, errorName, errorMessage);
        }
    }

    /**
     * The event copy of the message is cut to its first 200 characters, so a 350-character message
     * sends characters 0–199. The LogRecord built for the JSON record keeps the full message. A
     * null message leaves "error_message" out of the event.
     */
    private static void reportPlatformError(RecceContext3 recceContext, String errorName, @Nullable String errorMessage) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceContext, errorName, errorMessage}, null, changeQuickRedirect, true, "bd9fce4e5a44886f0bc094553c79f208", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceContext, errorName, errorMessage}, null, changeQuickRedirect, true, "bd9fce4e5a44886f0bc094553c79f208");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("error_name", errorName);
        if (errorMessage != null) {
            hashMap.put("error_message", errorMessage.length() > 200 ? errorMessage.substring(0, 200) : errorMessage);
        }
        reportEvent(recceContext, "recce_platform_error", hashMap);
        // Passes a fresh empty map, so dynamicMetric in the JSON record holds only the tracking
        // fields.
        reportErrorToRaptor(recceContext, new LogRecord(1, 1, 2, "com.sankuai.wasai.platform", "1.29.0.11", errorName, errorMessage), new HashMap());
    }

    /**
     * Overload without a context that forwards to the four-argument form with a null
     * RecceContext3.
     */
    private static void reportPlatformErrorWithExtras(String errorName, @Nullable String errorMessage, HashMap<String, Object> extraData) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{null, errorName, errorMessage, extraData}, null, changeQuickRedirect, true, "972970e59d0d8f55310ed45efa65c96b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{null, errorName, errorMessage, extraData}, null, changeQuickRedirect, true, "972970e59d0d8f55310ed45efa65c96b");
        } else {
            reportPlatformErrorWithExtras((RecceContext3) null, errorName, errorMessage, extraData);
        }
    }

    /**
     * Extras are merged after error_name and error_message, so an extra key with either name
     * replaces it in the event. For the JSON record every extra value is turned into text with
     * String.valueOf: Integer 3 becomes "3" and a null value becomes "null".
     */
    private static void reportPlatformErrorWithExtras(RecceContext3 recceContext, String errorName, @Nullable String errorMessage, HashMap<String, Object> extraData) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceContext, errorName, errorMessage, extraData}, null, changeQuickRedirect, true, "972970e59d0d8f55310ed45efa65c96b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceContext, errorName, errorMessage, extraData}, null, changeQuickRedirect, true, "972970e59d0d8f55310ed45efa65c96b");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("error_name", errorName);
        if (errorMessage != null) {
            hashMap.put("error_message", errorMessage.length() > 200 ? errorMessage.substring(0, 200) : errorMessage);
        }
        // An empty or null extras map adds nothing to the event.
        if (extraData != null && extraData.size() > 0) {
            hashMap.putAll(extraData);
        }
        reportEvent(recceContext, "recce_platform_error", hashMap);
        LogRecord logRecord = new LogRecord(1, 1, 2, "com.sankuai.wasai.platform", "1.29.0.11", errorName, errorMessage);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        if (extraData != null) {
            for (Map.Entry<String, Object> entry : extraData.entrySet()) {
                hashMap2.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        reportErrorToRaptor(recceContext, logRecord, hashMap2);
    }

    /**
     * Forwards straight to the three-argument form with a null context.
     */
    public static void reportEvent(String eventName, HashMap<String, Object> hashMap) {
        reportEvent((RecceContext3) null, eventName, hashMap);
    }

    /**
     * Passes a null map; ContextReportTask receives it as it is.
     */
    public static void reportEvent(String eventName) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{eventName}, null, changeQuickRedirect, true, "73bf34a5aecc75f6cd9453572805daa3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventName}, null, changeQuickRedirect, true, "73bf34a5aecc75f6cd9453572805daa3");
        } else {
            reportEvent((RecceContext3) null, eventName, (HashMap) null);
        }
    }

    /**
     * The timestamp is taken now, on the calling thread. From the main thread ContextReportTask is
     * queued on the executor; from any other thread it runs before this method returns.
     */
    public static void reportEvent(RecceContext3 recceContext, String eventName, HashMap<String, Object> hashMap) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceContext, eventName, hashMap}, null, changeQuickRedirect, true, "1ce8dec6ce9894ee21bff55b012a5404", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceContext, eventName, hashMap}, null, changeQuickRedirect, true, "1ce8dec6ce9894ee21bff55b012a5404");
            return;
        }
        Runnable create = ContextReportTask.create(hashMap, System.currentTimeMillis(), recceContext, eventName);
        if (ThreadUtils2.isMainThread()) {
            ExecutorUtils.getExecutor().execute(create);
        } else {
            create.run();
        }
    }

    /**
     * Like reportMetricMap but adds no status or value keys. The values list is always [1.0], so
     * each call counts as one occurrence. The caller's map is copied and left unchanged.
     */
    public static void reportEventMap(HashMap hashMap, long recceTimestamp, RecceContext3 recceContext, String eventName) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{hashMap, new Long(recceTimestamp), recceContext, eventName}, null, changeQuickRedirect, true, "ba3723930ae81e60cb8c8ebac3d9a9e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hashMap, new Long(recceTimestamp), recceContext, eventName}, null, changeQuickRedirect, true, "ba3723930ae81e60cb8c8ebac3d9a9e8");
            return;
        }
        HashMap hashMap2 = new HashMap();
        if (hashMap != null) {
            hashMap2.putAll(hashMap);
        }
        hashMap2.put("recce_timestamp", Long.valueOf(recceTimestamp));
        hashMap2.putAll(RecceContext3.buildTrackingMap(recceContext));
        reportPayEvent(recceContext, eventName, hashMap2);
        // Arrays.asList gives a fixed-size one-element list; reportValues stores it as it is under
        // "values".
        reportValues(recceContext, eventName, hashMap2, Arrays.asList(Float.valueOf(1.0f)));
        reportLog(recceTimestamp, eventName, "", hashMap2);
    }

    /**
     * Captures the time on the calling thread and hands the double value to DoubleReportTask, with
     * the same main-thread rule as reportEvent.
     */
    private static void dispatchValue(RecceContext3 recceContext, String eventName, HashMap<String, Object> hashMap, double value) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceContext, eventName, hashMap, new Double(value)}, null, changeQuickRedirect, true, "9fe7f523702906b260edee3b2af5df0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceContext, eventName, hashMap, new Double(value)}, null, changeQuickRedirect, true, "9fe7f523702906b260edee3b2af5df0c");
            return;
        }
        Runnable create = DoubleReportTask.create(hashMap, System.currentTimeMillis(), value, recceContext, eventName);
        if (ThreadUtils2.isMainThread()) {
            ExecutorUtils.getExecutor().execute(create);
        } else {
            create.run();
        }
    }

    /**
     * The payload keeps the value as a Double under "value". The values list carries it as a
     * float, or 1.0 when it is zero or negative: 2.5 gives [2.5], while 0 and -3 both give [1.0].
     */
    public static void reportValueMap(HashMap hashMap, long recceTimestamp, double value, RecceContext3 recceContext, String eventName) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{hashMap, new Long(recceTimestamp), new Double(value), recceContext, eventName}, null, changeQuickRedirect, true, "1a26a75172f66c6ee1ac1322674f5952", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hashMap, new Long(recceTimestamp), new Double(value), recceContext, eventName}, null, changeQuickRedirect, true, "1a26a75172f66c6ee1ac1322674f5952");
            return;
        }
        HashMap hashMap2 = new HashMap();
        if (hashMap != null) {
            hashMap2.putAll(hashMap);
        }
        hashMap2.put("recce_timestamp", Long.valueOf(recceTimestamp));
        hashMap2.put("value", Double.valueOf(value));
        hashMap2.putAll(RecceContext3.buildTrackingMap(recceContext));
        reportPayEvent(recceContext, eventName, hashMap2);
        ArrayList arrayList = new ArrayList();
        // Non-positive values are counted as a single occurrence
        if (value > 0.0) {
            // Narrowing to float can lose precision for large or very precise doubles, so the
            // values list may differ slightly from the "value" key.
            arrayList.add(Float.valueOf((float) value));
        } else {
            arrayList.add(Float.valueOf(1.0f));
        }
        reportValues(recceContext, eventName, hashMap2, arrayList);
        reportLog(recceTimestamp, eventName, "", hashMap2);
    }

    /**
     * Does nothing when EventFilter.isKeyEvent accepts the name. Otherwise the fixed keys cid,
     * bid, logType and pageInfoKey are written first and the caller map is merged over them, so a
     * caller "bid" key replaces the derived one. The map must be non-null on this path because
     * putAll reads it.
     */
    public static void reportPayEvent(RecceContext3 recceContext3, String eventName, HashMap<String, Object> hashMap) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceContext3, eventName, hashMap}, null, changeQuickRedirect, true, "a899bbe2ba6628b62f931efcde1c85b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceContext3, eventName, hashMap}, null, changeQuickRedirect, true, "a899bbe2ba6628b62f931efcde1c85b3");
        } else if (!EventFilter.isKeyEvent(eventName)) {
            String str = BID_PREFIX + eventName + BID_SUFFIX;
            HashMap<String, Object> hashMap2 = new HashMap<>();
            hashMap2.put("cid", "c_pay_neo");
            hashMap2.put("bid", str);
            hashMap2.put("logType", "SC");
            hashMap2.put("pageInfoKey", "");
            hashMap2.putAll(hashMap);
            LogManager2.report(eventName, hashMap2);
        }
    }

    /**
     * "values" is written before the caller map is merged, so a caller key named "values" replaces
     * the list. The caller map must be non-null.
     */
    public static void reportValues(RecceContext3 recceContext, String eventName, HashMap<String, Object> hashMap, List<Float> values) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceContext, eventName, hashMap, values}, null, changeQuickRedirect, true, "99a8b1fed2e3e182380e5e7010886b51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceContext, eventName, hashMap, values}, null, changeQuickRedirect, true, "99a8b1fed2e3e182380e5e7010886b51");
            return;
        }
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("values", values);
        hashMap2.putAll(hashMap);
        LogManager2.report(eventName, hashMap2);
    }

    /**
     * Always logs under the source "Recce". Only the status string varies, and it is picked by
     * matching the event name exactly.
     */
    public static void reportLog(long recceTimestamp, String eventName, String errorMessage, Map<String, Object> params) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(recceTimestamp), eventName, errorMessage, params}, null, changeQuickRedirect, true, "67c6f7a432a1a6c79e38afd0fbddc251", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(recceTimestamp), eventName, errorMessage, params}, null, changeQuickRedirect, true, "67c6f7a432a1a6c79e38afd0fbddc251");
            return;
        }
        // The log status is derived from the event name
        switch (eventName) {
            case "recce_run_end":
            case "recce_load_so_end":
            case "recce_run_foundation_end":
            case "recce_run_biz_end":
            case "recce_run_biz_wasm_end":
            case "recce_show_end":
            case "bus_kernal_native_end":
                // Listed completion events are logged with status "success".
                EventLogger.log(recceTimestamp, "Recce", eventName, "success", errorMessage, params);
                return;
            case "recce_wasm_error":
            case "recce_js_error":
            case "recce_host_error":
            case "recce_platform_error":
            case "recce_platform_tti_error":
            case "recce_offline_file_download_error":
                // Listed error events, including those reportError and the platform error methods
                // send, are logged with status "error".
                EventLogger.log(recceTimestamp, "Recce", eventName, "error", errorMessage, params);
                return;
            default:
                // Any other name, including one with different letter case, is logged as "info".
                EventLogger.log(recceTimestamp, "Recce", eventName, "info", errorMessage, params);
                return;
        }
    }

    /**
     * Joins the device ABIs with commas and no trailing comma; ["arm64-v8a","armeabi-v7a"] gives
     * "arm64-v8a,armeabi-v7a". Before Lollipop the two legacy Build fields are used instead. A
     * null array gives an empty string.
     */
    private static String getSupportedAbis() {
        String[] strArr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        StringBuilder sb = new StringBuilder();
        if (strArr != null) {
            for (int i = 0; i < strArr.length; i++) {
                sb.append(strArr[i]);
                if (i != strArr.length - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Wraps one error in a one-element JSON array and posts it with the record's appVersion. The
     * timestamp is the send time, not the time the error happened. dynamicMetric holds the
     * tracking fields with the caller map merged over them, so caller keys win. A JSONException
     * ends the method quietly and nothing is sent.
     */
    public static void reportErrorToRaptor(RecceContext3 recceContext, LogRecord logRecord, Map<String, Object> map) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{recceContext, logRecord, map}, null, changeQuickRedirect, true, "98c83e602e3b4cd40e69637844be9cf2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recceContext, logRecord, map}, null, changeQuickRedirect, true, "98c83e602e3b4cd40e69637844be9cf2");
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("project", logRecord.appId);
            jSONObject.put("category", HostConstants.ErrorCategory.getRaptorErrorCategory(logRecord.type));
            jSONObject.put("level", HostConstants.ErrorLevel.getLevelName(logRecord.level));
            jSONObject.put("sec_category", logRecord.name);
            jSONObject.put("content", logRecord.subName);
            jSONObject.put("unionId", RecceManager.getAppId());
            jSONObject.put("timestamp", System.currentTimeMillis());
            jSONObject.put("resourceUrl", "");
            jSONObject.put("realUrl", "");
            jSONObject.put("pageUrl", "");
            jSONObject.put("os", "Android");
            Map trackingMap = RecceContext3.buildTrackingMap(recceContext);
            // The caller map is merged into the map buildTrackingMap returned, not into a separate
            // copy.
            if (map != null) {
                trackingMap.putAll(map);
            }
            // The merged map is wrapped as a nested JSON object, not flattened into the top-level
            // fields.
            jSONObject.put("dynamicMetric", new JSONObject(trackingMap));
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(jSONObject);
            sendErrorLog(jSONArray.toString(), logRecord.appVersion);
        } catch (JSONException unused) {
        }
    }

    /**
     * Sends the JSON array text as form field "c", with fixed query parameters and browser-style
     * headers, to getReportUrl plus "api/log/". The request is queued and handled asynchronously.
     * If RetrofitHolder has no Retrofit instance, nothing is sent and nothing is logged.
     */
    private static void sendErrorLog(String str, String str2) {
        ChangeQuickRedirect changeQuickRedirect = ReportUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "70b17b86496d62ac05ddf2524b9e63db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "70b17b86496d62ac05ddf2524b9e63db");
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("v", "1");
        hashMap.put("sdk", "1.10.1");
        hashMap.put("pageId", "owl-recce");
        hashMap.put("webVersion", str2);
        Map<String, String> hashMap2 = new HashMap<>();
        hashMap2.put("Accept", "*/*");
        hashMap2.put("Accept-Language", "zh-CN,zh;q=0.9");
        hashMap2.put("Content-Type", "application/x-www-form-urlencoded");
        hashMap2.put("Referer", "https://recce.example/");
        hashMap2.put("User-Agent", RecceSdk.getUserAgent());
        Map<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("c", str);
        String str3 = getReportUrl() + "api/log/";
        // With the dev manager enabled, the region-based URL is replaced by a fixed test endpoint.
        if (RecceDevManager.getInstance().isEnabled()) {
            str3 = "https://catfront-test.example/api/log/";
        }
        Retrofit retrofit = RetrofitHolder.getRetrofit();
        if (retrofit != null) {
            retrofit.create(RecceErrorReportService.class).postError(str3, hashMap, hashMap2, hashMap3).enqueue(new Callback<ResponseBody>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override 
                public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A null response ends the callback without logging anything.
                    if (response != null) {
                        if (response.body() != null) {
                            String string;
                            try {
                                // The body is read once. A read failure leaves the text null,
                                // which counts as a failed upload and is logged as "null".
                                string = response.body().string();
                            } catch (java.io.IOException e) {
                                string = null;
                            }
                            // Success needs a non-empty body containing both the success message
                            // field and a zero result field; the checks are plain substring
                            // matches, not JSON parsing.
                            ReportUtil.logUploadResult(!TextUtils.isEmpty(string) && string.contains("\"message\":\"success\"") && string.contains("\"result\":0"), string);
                        } else {
                            // With no body, only the HTTP status code is logged.
                            ReportUtil.logUploadResult(false, "code=" + response.code());
                        }
                    }
                }

                @Override 
                public final void onFailure(Call<ResponseBody> call, Throwable th) {
                    // Network or conversion failures log the throwable's message, which may be
                    // null.
                    ReportUtil.logUploadResult(false, th.getMessage());
                }
            });
        }
    }

    /**
     * Writes the same debug-only logcat line as logUploadResult: a success or failure prefix
     * chosen by z, then the detail text.
     */
    private static void logUploadResult2(boolean z, String str) {
        Context appContext = RecceManager.getAppContext();
        if (appContext != null && SystemUtils.isDebuggable(appContext)) {
            StringBuilder sb = new StringBuilder();
            sb.append(z ? "错误日志上报成功: " : "错误日志上报失败: ");
            sb.append(str);
            Log.d(TAG, sb.toString());
        }
    }

    /**
     * Uses the region service's "Raptor.webUrl" host, given the https scheme and a trailing slash,
     * when that config is non-empty. Otherwise it returns the built-in default base. Either way
     * the result ends in "/", so sendErrorLog can append "api/log/" directly.
     */
    private static String getReportUrl() {
        RegionInfoLoader regionInfoService = RegionInfoServiceLocator.getRegionInfoService();
        if (regionInfoService != null) {
            String config = regionInfoService.getConfig("Raptor.webUrl");
            if (!TextUtils.isEmpty(config)) {
                return "https://" + config + "/";
            }
        }
        return "https://catfront.example/";
    }

    /**
     * Prints only when an app context exists and the app is debuggable; release builds produce no
     * output here. z picks a success or failure prefix, and str follows it unchanged.
     */
    public static void logUploadResult(boolean z, String str) {
        Context appContext = RecceManager.getAppContext();
        if (appContext != null && SystemUtils.isDebuggable(appContext)) {
            StringBuilder sb = new StringBuilder();
            sb.append(z ? "错误日志上报成功: " : "错误日志上报失败: ");
            sb.append(str);
            Log.d(TAG, sb.toString());
        }
    }
}
