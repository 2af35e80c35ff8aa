/*
 * Turns reporter metric events into performance-trace entries and debug log lines. reportMetric
 * converts an event's millisecond value to nanoseconds, picks an end time, and queues a
 * MetricsReportTask on a single low-priority thread. When that task runs, recordPerfMetrics opens
 * a trace span ending at that time and uses tryReportNumber to sort each tag into either a named
 * time mark or a plain span argument. logMetric writes each event to the debug log and, for names
 * in traceMetricNames, also prints a JSON form. The static sets and the tag builder are filled
 * during class initialization, which completes before any of these methods can run.
 */
package com.meituan.msc.dev.aop;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.report.ReportEvent;
import com.meituan.msc.dev.report.DimensionMappingManager;
import com.meituan.msc.dev.utils.ConsoleLogger;
import com.meituan.msc.dev.utils.TimeUtils2;
import com.meituan.msc.modules.reporter.MessageFormatter;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.util.perf.PerfBuilder;
import com.meituan.msc.util.perf.PerfClock;
import com.meituan.msc.util.perf.PerfTimeConverter;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.android.jarvis.JarvisThreadPriority;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetricsReporterAop {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single worker thread keeps queued reports in submission order and off the caller's thread.
     */
    public static final ExecutorService reportExecutor;

    static {
        Paladin.record(3501519967300326471L);
        reportExecutor = Jarvis.newSingleThreadExecutor("MSCReporterTrace", JarvisThreadPriority.PRIORITY_LOW);
    }

    private static ExecutorService getReportExecutor() {
        return reportExecutor;
    }

    /**
     * The value is truncated to whole milliseconds, and events of 10 ms or less are dropped.
     * Example: a value of 25.7 gives 25, which passes and is queued as 25,000,000 ns.
     */
    public static void reportMetric(final Object obj, ReportEvent reportEvent, boolean z) {
        Object[] objArr = {obj, reportEvent, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bf2f123488f4c39e2b86b366eae73dcf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bf2f123488f4c39e2b86b366eae73dcf");
            return;
        }
        final String str = reportEvent.key;
        final long j = (long) reportEvent.value;
        final Map<String, Object> map = reportEvent.tags;
        // A second redirect check, keyed on the extracted key, value and tags, can also take over
        // before the threshold test.
        Object[] objArr2 = {str, Long.valueOf(j), map};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect3, true, "0c34307917ee2737927449c11c466484",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect3, true, "0c34307917ee2737927449c11c466484");
            return;
        }
        if (j > 10) {
            // The span ends now by default. A Long endTs tag overrides this after conversion to
            // the perf clock; an endTs of any other type is ignored.
            long f = PerfClock.nowNanos();
            if (map != null) {
                Object obj2 = map.get("endTs");
                if (obj2 instanceof Long) {
                    f = PerfTimeConverter.toPerfTime(((Long) obj2).longValue());
                }
            }
            reportExecutor.submit(MetricsReportTask.create(str, f, j * 1000000, map));
        }
    }

    public static boolean tryReportNumber(String str, String str2, Object obj) {
        Object[] objArr = {str, str2, obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "af875a25ddd907d30e50b145370102dc",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "af875a25ddd907d30e50b145370102dc")).booleanValue();
        } else if (excludedTags.contains(str2)) {
            return false;
        } else {
            // With prefix "page.load:" and tag "renderEnd", the mark is named
            // "page.load:renderEnd". A null or empty prefix leaves the tag name as it is.
            if (!TextUtils.isEmpty(str)) {
                str2 = str + str2;
            }
            if (obj instanceof Long) {
                long longValue = ((Long) obj).longValue();
                // A Long becomes a mark only if TimeUtils2 accepts it as a valid time and it is
                // later than TimeUtils2.getStartTime(). Otherwise it stays an argument.
                if (!TimeUtils2.isValidTime(longValue) || longValue <= TimeUtils2.getStartTime()) {
                    return false;
                }
                PerfTracer2.mark(str2, ((Long) obj).longValue());
                return true;
            } else if (!(obj instanceof String) || !TimeUtils2.isMillisTimestamp((String) obj)) {
                return false;
            } else {
                try {
                    long parseLong = Long.parseLong((String) obj);
                    if (parseLong <= TimeUtils2.getStartTime()) {
                        return false;
                    }
                    PerfTracer2.mark(str2, parseLong);
                    return true;
                } catch (NumberFormatException e) {
                    ReporterLogger.logThrowable(e);
                    return false;
                }
            }
        }
    }

    public static void recordPerfMetrics(String str, long j, long j2, Map map) {
        Object[] objArr = {str, new Long(j), Long.valueOf(j2), map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7009c13a1898db88b8f41b252deace62",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7009c13a1898db88b8f41b252deace62");
            return;
        }
        // The span starts at end minus duration. For example, an end of 5,000,000,000 and a
        // duration of 25,000,000 give a start of 4,975,000,000.
        PerfBuilder a = PerfTracer2.trace(str, j - j2, j2);
        if (map != null) {
            // Tag keys are cast to String, so a map with non-String keys throws ClassCastException
            // here. Each tag is first tried as a mark under the metric name plus a colon; only
            // tags that are not marked become span arguments.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (!tryReportNumber(str + ":", (String) entry.getKey(), entry.getValue())) {
                    a.addArg((String) entry.getKey(), entry.getValue());
                }
            }
        }
    }

    public static void logMetric(Object obj, ReportEvent reportEvent) {
        Object[] objArr = {obj, reportEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "aff714df10cdbbc14ca3dbcf8b63388c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "aff714df10cdbbc14ca3dbcf8b63388c");
            return;
        }
        // One debug line is written for each line that MessageFormatter produces from the tags.
        List tagLines = MessageFormatter.formatTags(reportEvent.tags);
        for (int i = 0; i < tagLines.size(); i++) {
            ReporterLogger.debug("MSCReporter", "MetricsEntry{key='" + reportEvent.key + "', value=" + reportEvent.value + ", tags=" + tagLines.get(i) + ", extra='" + reportEvent.extra + "'}");
        }
        // Only metric names in traceMetricNames also get the JSON console output below.
        if (!traceMetricNames.contains(reportEvent.key)) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("key", reportEvent.key);
            jSONObject.put("value", reportEvent.value);
            jSONObject.put("tags", tagBuilder.convertToJson(reportEvent));
            ConsoleLogger.logChunked("MSCReporter", jSONObject.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Tag names that must stay span arguments even when their values look like timestamps.
     */
    public static final Set<String> excludedTags = new HashSet();

    static {
        excludedTags.add("ffpStartTS");
        excludedTags.add("fpTime");
        excludedTags.add("createMs");
        excludedTags.add("mscAppVersion");
        excludedTags.add("publishId");
        excludedTags.add("buildId");
    }

    /**
     * Metric keys that logMetric also prints as JSON.
     */
    public static final Set<String> traceMetricNames = new HashSet<>();

    static {
        traceMetricNames.add("msc.page.create.to.load.duration");
        traceMetricNames.add("msc.ffp.stages");
        traceMetricNames.add("msc.native.render.ffp");
        traceMetricNames.add("msc.native.render.pure.ffp");
    }

    /**
     * Builds the JSON tags object that logMetric prints for a report event.
     */
    public static final DimensionMappingManager tagBuilder = new DimensionMappingManager();

    /**
     * Repeats reportMetric's threshold, end-time and queueing steps for a key, value and tag map
     * passed directly. It uses the same redirect key as the second check in reportMetric.
     */
    private static void submitDurationTask(String str, long j, Map<String, Object> map) {
        Object[] objArr = {str, Long.valueOf(j), map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0c34307917ee2737927449c11c466484",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0c34307917ee2737927449c11c466484");
        } else if (j <= 10) {
        } else {
            long f = PerfClock.nowNanos();
            if (map != null) {
                Object obj = map.get("endTs");
                if (obj instanceof Long) {
                    f = PerfTimeConverter.toPerfTime(((Long) obj).longValue());
                }
            }
            reportExecutor.submit(MetricsReportTask.create(str, f, j * 1000000, map));
        }
    }
}
