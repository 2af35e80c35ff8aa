/*
 * Turns FFP measurements and render traces into performance reports along two paths, chosen by
 * MSCRenderReportsConfig.isRenderPerfTraceReportFFP. When that flag is off and FFP perf tracing is
 * enabled, reportFFPFromEvent builds statistics from an IReportEvent and sends two metrics through
 * MSCReporter. When the flag is on, reportFFPFromPageInfo returns the statistics as a map for the
 * caller to attach instead. Both paths build a RenderSpendTimeStatistic through createReportData,
 * which disables and then clears the OnlineRenderTrace, and both summarise the blink online trace
 * per event name through traceToJson.
 */
package com.meituan.msc.performance;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.common.weaver.interfaces.ffp.FFPPageInfo;
import com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener;
import com.meituan.android.msc.renderer.trace.OnlineTrace;
import com.meituan.android.msc.renderer.trace.TraceData;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.blink.trace.TraceNames;
import com.meituan.msc.config.MSCRenderReportsConfig;
import com.meituan.msc.dev.aop.TraceAop;
import com.meituan.msc.modules.reporter.MSCReporter;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 帮助组件从 blink 返回数据到 MSCReporter
 */
public final class RenderReportHelper {
    public static final String LOG_TAG = "RenderReportHelper";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2979223598613976441L);
    }

    /**
     * 上报 FFP 信息到 MSCReporter。
     *
     * @param event       FFP 信息
     * @param renderTrace 渲染数据
     * @param trace       blink 在线 trace
     * @param rootView    根视图，用于计算高宽比
     */
    public static void reportFFPFromEvent(@NonNull FFPReportListener.IReportEvent event,
                                          OnlineRenderTrace renderTrace,
                                          OnlineTrace trace,
                                          View rootView) {
        Object[] objArr = {event, renderTrace, trace, rootView};
        ChangeQuickRedirect changeQuickRedirect = RenderReportHelper.changeQuickRedirect;
        // When PatchProxy reports support for a call, that call is dispatched through it and the
        // body below is skipped; every method in this class opens with the same guard.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9dd1422f8c17095f71f8bd6e3424f40b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9dd1422f8c17095f71f8bd6e3424f40b");
            return;
        }
        // TraceAop receives the raw arguments before the guarded report runs, so it is called even
        // when reportEventFFP later returns early or throws.
        TraceAop.reportFfpEvent(event, renderTrace, trace, rootView);
        // Any Exception from the report path is logged under LOG_TAG and does not propagate to the
        // caller of this method.
        try {
            reportEventFFP(event, renderTrace, trace, rootView);
        } catch (Exception e) {
            ReporterLogger.logError(LOG_TAG, e, "reportFFP error");
        }
    }

    public static Map<String, Object> reportFFPFromPageInfo(@NonNull FFPPageInfo pageInfo,
                                                            OnlineRenderTrace renderTrace,
                                                            OnlineTrace trace,
                                                            View rootView) {
        Object[] objArr = {pageInfo, renderTrace, trace, rootView};
        ChangeQuickRedirect changeQuickRedirect = RenderReportHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d9913cf7976101b4297d395b105a8774", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d9913cf7976101b4297d395b105a8774");
        }
        // On any Exception the caller gets an empty immutable map instead of partial extras.
        try {
            return collectPageInfoFFP(pageInfo, renderTrace, trace, rootView);
        } catch (Exception e) {
            ReporterLogger.logError(LOG_TAG, e, "reportFFP error");
            return Collections.emptyMap();
        }
    }

    private static void reportEventFFP(@NonNull FFPReportListener.IReportEvent event,
                                       OnlineRenderTrace renderTrace,
                                       OnlineTrace trace,
                                       View rootView) {
        Object[] objArr = {event, renderTrace, trace, rootView};
        ChangeQuickRedirect changeQuickRedirect = RenderReportHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ab95aeb952c95aa1bb0940f4a1ced8af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ab95aeb952c95aa1bb0940f4a1ced8af");
            return;
        }
        // The event path runs only when FFP perf tracing is enabled and the report-FFP flag is
        // off. When that flag is on, collectPageInfoFFP builds the statistics instead, so under
        // one flag setting only one path builds statistics from the render trace and clears it.
        boolean ffpTraceEnabled = MSCRenderReportsConfig.isFFPPerfTraceEnabled();
        if (!ffpTraceEnabled) {
            return;
        }
        boolean reportFFP = MSCRenderReportsConfig.isRenderPerfTraceReportFFP();
        if (reportFFP) {
            return;
        }
        ReporterLogger.log(LOG_TAG, "reportFFPFromReportEvent");
        // Nothing is sent when createReportData yields no statistic.
        RenderSpendTimeStatistic spendTimeStatistic = createReportData(null, event, renderTrace);
        if (spendTimeStatistic == null) {
            return;
        }
        String traceStr = traceToJson(trace);
        // par is the root view's height divided by its width as a float; for example, 1920 high
        // and 1080 wide gives about 1.78. Without a root view, par is 0.
        float par = rootView != null ? ((float) rootView.getHeight() / (float) rootView.getWidth()) : 0;

        // One MSCReporter sends both metrics in turn. The first, msc.native.render.ffp, merges the
        // event's extra map and the statistic metrics as tags, adds par and the trace JSON, and
        // takes ffpInMs as its value.
        MSCReporter reporter = new MSCReporter();

        // ffp
        reporter
                .metric("msc.native.render.ffp")
                .tags(event.extraMap())
                .tags(spendTimeStatistic.metrics)
                .tag("par", par)
                .tag("blink_online_trace", traceStr)
                .value(event.ffpInMs())
                .send();

        // pure ffp
        Map<String, Object> fFPExtraInfo = event.extraMap() != null
                ? event.extraMap()
                : Collections.<String, Object>emptyMap();

        // The pure FFP metric copies a fixed list of keys from the extra map. That map falls back
        // to an empty map when extraMap() is null, so any absent key becomes a null tag. This
        // metric carries the same trace JSON, statistic metrics, par and ffpInMs value as the
        // first one.
        reporter
                .metric("msc.native.render.pure.ffp")
                .tag("$sr", fFPExtraInfo.get("$sr"))
                .tag("fillInMs", fFPExtraInfo.get("fillInMs"))
                .tag("ffpStartTS", fFPExtraInfo.get("ffpStartTS"))
                .tag("fType", fFPExtraInfo.get("fType"))
                .tag("lType", fFPExtraInfo.get("lType"))
                .tag("costMs", fFPExtraInfo.get("costMs"))
                .tag("appId", fFPExtraInfo.get("appId"))
                .tag("purePath", fFPExtraInfo.get("purePath"))
                .tag("pkgMode", fFPExtraInfo.get("pkgMode"))
                .tag("widget", fFPExtraInfo.get("widget"))
                .tag("runtimePageCount", fFPExtraInfo.get("runtimePageCount"))
                .tag("runtimeHistoryPageCount", fFPExtraInfo.get("runtimeHistoryPageCount"))
                .tag("serviceInitialState", fFPExtraInfo.get("serviceInitialState"))
                .tag("blink_online_trace", traceStr)
                .tags(spendTimeStatistic.metrics)
                .tag("par", par)
                .value(event.ffpInMs())
                .send();
    }

    private static Map<String, Object> collectPageInfoFFP(@NonNull FFPPageInfo pageInfo,
                                                          OnlineRenderTrace renderTrace,
                                                          OnlineTrace trace,
                                                          View rootView) {
        Object[] objArr = {pageInfo, renderTrace, trace, rootView};
        ChangeQuickRedirect changeQuickRedirect = RenderReportHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4f9bac86e45c4cfbe9a2b958b89885ac", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4f9bac86e45c4cfbe9a2b958b89885ac");
        }
        // This is the counterpart of reportEventFFP: it works only while the report-FFP flag is on
        // and returns an empty map otherwise.
        boolean reportFFP = MSCRenderReportsConfig.isRenderPerfTraceReportFFP();
        if (!reportFFP) {
            return Collections.emptyMap();
        }

        // The trace JSON is computed before the statistic, so the work is still done when
        // createReportData yields null and an empty map is returned.
        String traceStr = traceToJson(trace);
        ReporterLogger.log(LOG_TAG, "reportFFPFromFFPPageInfo");
        Map<String, Object> extras = new ArrayMap<>();
        RenderSpendTimeStatistic spendTimeStatistic = createReportData(pageInfo, null, renderTrace);
        if (spendTimeStatistic == null) {
            return Collections.emptyMap();
        }
        float par = rootView != null ? ((float) rootView.getHeight() / (float) rootView.getWidth()) : 0;

        // Statistic metrics go in first, so par, setDataCount, blink_online_trace and
        // componentNodeCount overwrite any metric with the same key.
        extras.putAll(spendTimeStatistic.metrics);
        extras.put("par", par);
        // setDataCount repeats the value of the statistic's bdcc metric under a second key.
        extras.put("setDataCount", spendTimeStatistic.getMetric("bdcc"));
        extras.put("blink_online_trace", traceStr);
        Map tags = pageInfo.getTags();
        // componentNodeCount is added only when the page info has tags, and it is null when those
        // tags lack ffp_tree_view_count.
        if (tags != null) {
            extras.put("componentNodeCount", tags.get("ffp_tree_view_count"));
        }
        return extras;
    }

    private static RenderSpendTimeStatistic createReportData(FFPPageInfo ffpPageInfo, FFPReportListener.IReportEvent event, OnlineRenderTrace renderTrace) {
        Object[] objArr = {ffpPageInfo, event, renderTrace};
        ChangeQuickRedirect changeQuickRedirect = RenderReportHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5b8263d66238992f9c3ffb849cfe3d5d", 4611686018427387904L)) {
            return (RenderSpendTimeStatistic) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5b8263d66238992f9c3ffb849cfe3d5d");
        }

        // The trace is disabled before the early null return below, so it stays disabled even when
        // no statistic is produced; renderTrace must not be null.
        renderTrace.enabled = false;

        RenderSpendTimeStatistic.Sample pageSample = null;
        if (null != ffpPageInfo) {
            pageSample = new RenderSpendTimeStatistic.Sample(ffpPageInfo.getStartTimeMills(), ffpPageInfo.getEndTimeMills(), ffpPageInfo.getTags());
        }
        // If both inputs were given, the event's sample would replace the page-info sample because
        // it is assigned second; both callers in this class pass only one of them.
        if (null != event) {
            pageSample = new RenderSpendTimeStatistic.Sample(event.startTimeInMs(), event.endTimeInMs(), event.extraMap());
        }
        if (pageSample == null) {
            return null;
        }
        // The statistic is built from the trace's render recorder, update recorder and reporter.
        // report() is called before renderTrace.clear(), so whatever it reads from them is still
        // in place, and the trace is cleared only after a statistic was built and reported.
        RenderSpendTimeStatistic renderSpendTimeStatistic = new RenderSpendTimeStatistic(pageSample, renderTrace.renderRecorder, renderTrace.updateRecorder, renderTrace.reporter);
        renderSpendTimeStatistic.report();
        renderTrace.clear();

        return renderSpendTimeStatistic;
    }

    public static String traceToJson(OnlineTrace trace) {
        Object[] objArr = {trace};
        ChangeQuickRedirect changeQuickRedirect = RenderReportHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a4f1ab2ebd19960304c9099a57079f00", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a4f1ab2ebd19960304c9099a57079f00");
        }

        // A null trace yields braces, as do a trace with no blink-cost entry and any failure; an
        // empty or null parsed list yields an empty string instead.
        if (trace == null) {
            return "{}";
        }

        try {
            byte[] traceData = trace.exportBinaryData();
            List<TraceData> traceList = OnlineTrace.parseTraceDataList(traceData);
            if (traceList == null || traceList.isEmpty()) {
                return "";
            }

            // The first pass finds the largest batchId among entries named TRACE_NAME_BLINK_COST;
            // entries from later batches are dropped in the second pass.
            Integer maxBatchId = null;
            for (TraceData data : traceList) {
                if (TextUtils.equals(TraceNames.TRACE_NAME_BLINK_COST, data.name) && (maxBatchId == null || data.batchId > maxBatchId)) {
                    maxBatchId = data.batchId;
                }
            }
            if (maxBatchId == null) {
                return "{}";
            }

            Map<String, Map<String, Object>> resultMap = new HashMap<>();

            // The second pass sums durationNs and counts entries per name over batches up to that
            // maximum. Example: A in batch 1 with 5, blink cost in batch 2, A in batch 2 with 3,
            // and B in batch 3 with 4. The maximum is 2, A becomes totalTimeNs 8 with count 2, and
            // B is skipped.
            for (TraceData data : traceList) {
                if (data.batchId > maxBatchId) {
                    continue;
                }

                String key = data.name;
                Map<String, Object> eventData = resultMap.get(key);

                if (eventData == null) {
                    eventData = new HashMap<>();
                    eventData.put("totalTimeNs", data.durationNs);
                    eventData.put("count", 1);
                    resultMap.put(key, eventData);
                } else {
                    long totalTime = (long) eventData.get("totalTimeNs");
                    int count = (int) eventData.get("count");
                    totalTime += data.durationNs;
                    count += 1;
                    eventData.put("totalTimeNs", totalTime);
                    eventData.put("count", count);
                }
            }

            // The blink-cost entry is removed after aggregation, so it serves only as the batch
            // cut-off and never appears in the output.
            resultMap.remove(TraceNames.TRACE_NAME_BLINK_COST);

            // JSONObject converts the nested maps, so the example above becomes
            // {"A":{"totalTimeNs":8,"count":2}}.
            JSONObject jsonObject = new JSONObject(resultMap);
            return jsonObject.toString();

        } catch (Exception e) {
            ReporterLogger.logError(LOG_TAG, e, "Failed to convert trace data to JSON");
            return "{}";
        }
    }
}
