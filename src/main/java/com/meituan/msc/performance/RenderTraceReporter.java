/*
 * Writes the spans of an OnlineRenderTrace to the log as JSON. reportTraces serialises the trace's
 * render recorder and update recorder separately, each through spansToJson. spansToJson turns
 * every PerfSummaryTrace returned by copyTraces into one span object through spanToJson. All times
 * are shifted by the caller's baseTime and divided by one million, and the result is logged under
 * the RenderOnlineTrace tag, not sent as a metric.
 */
package com.meituan.msc.performance;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RenderTraceReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The trace whose recorders are serialised; it is set in the constructor and read on each
     * reportTraces call, so it must be non-null by then.
     */
    public OnlineRenderTrace metrics;

    static {
        Paladin.record(-3435587334823104573L);
    }

    public RenderTraceReporter(OnlineRenderTrace metrics) {
        Object[] objArr = {metrics};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy handles construction, the assignment below is skipped and metrics stays
        // null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb8e7a890d8c1e6a7945ccd060d79141", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb8e7a890d8c1e6a7945ccd060d79141");
            return;
        }
        this.metrics = metrics;
    }

    private JSONObject spanToJson(PerfSummaryTrace summaryTrace, long baseTime) {
        Object[] objArr = {summaryTrace, new Long(baseTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        JSONObject jsonSpan;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf46acda5c3f5081d84bedfa50f637d4", 4611686018427387904L)) {
            jsonSpan = (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf46acda5c3f5081d84bedfa50f637d4");
        } else {
            jsonSpan = new JSONObject();
            try {
                jsonSpan.put("id", summaryTrace.category);
                // Start and end are made relative to baseTime and divided by 1,000,000, so a
                // startTime 2,500,000 past baseTime is written as 2.5.
                jsonSpan.put("startTime", ((double) (summaryTrace.startTime - baseTime)) / 1000000.0d);
                jsonSpan.put("endTime", ((double) (summaryTrace.endTime - baseTime)) / 1000000.0d);
                JSONArray thisArray = new JSONArray();
                // counts and durations become the parallel arrays counter and spendTime; durations
                // get the same one-million scaling, while counts stay integers.
                for (int tag : summaryTrace.counts) {
                    thisArray.put(tag);
                }
                jsonSpan.put("counter", thisArray);
                JSONArray thisArray2 = new JSONArray();
                for (long duration : summaryTrace.durations) {
                    thisArray2.put(((double) duration) / 1000000.0d);
                }
                jsonSpan.put("spendTime", thisArray2);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return jsonSpan;
    }

    private JSONArray spansToJson(PerfRecorder recorder, long baseTime) {
        Object[] objArr = {recorder, new Long(baseTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0829acbe6184a08748586fa8014af921", 4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0829acbe6184a08748586fa8014af921");
        }
        JSONArray jSONArray = new JSONArray();
        // Produces one JSON object per element of the list returned by copyTraces, in that list's
        // order.
        List<PerfSummaryTrace> traces = recorder.copyTraces();
        for (PerfSummaryTrace trace : traces) {
            jSONArray.put(spanToJson(trace, baseTime));
        }
        return jSONArray;
    }

    public final void reportTraces(long baseTime) {
        Object[] objArr = {new Long(baseTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "453767aaf9f37501d586a3985d151030", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "453767aaf9f37501d586a3985d151030");
            return;
        }
        // Render recorder spans are logged as shadowTrace and update recorder spans as uiTrace;
        // string concatenation uses the JSONArray's string form.
        ReporterLogger.log("RenderOnlineTrace", "shadowTrace: " + spansToJson(metrics.renderRecorder, baseTime));
        ReporterLogger.log("RenderOnlineTrace", "uiTrace: " + spansToJson(metrics.updateRecorder, baseTime));
    }
}
