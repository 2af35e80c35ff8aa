/*
 * Handles a trace-file request that reaches MSCReportApi, but only while the perf test setting is
 * enabled. If PerfTraceManager is not already tracing, it generates the trace on PerfTracer2's
 * executor and then logs the "MSC Perf Log End" marker. Otherwise it logs the marker at once. The
 * API object and JSON argument are passed only to PatchProxy and are otherwise unused.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.perf.PerfTraceManager;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.modules.api.report.MSCReportApi;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * MetricsModuleAop
 */
public final class MetricsModuleAop {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3415278356817935444L);
    }

    public static void generateTraceFile(MSCReportApi mscReportApi, JSONObject jsonObject) {
        Object[] args = {mscReportApi, jsonObject};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect1, true, "7f22ef3b3aafb49e46164545a85efcb9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect1, true, "7f22ef3b3aafb49e46164545a85efcb9");
            return;
        }
        if (!PerfDebugSettings.isPerfTestEnabled()) {
            return;
        }
        ReporterLogger.debug("MetricsModuleAop", "call MetricsModule.generateTraceFile");
        if (!PerfTraceManager.isTracing()) {
            // Generation runs off the calling thread. The end marker is logged after generateTrace
            // returns, so it marks completion rather than the request.
            PerfTracer2.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    PerfTraceManager.generateTrace(null, PerfDebugSettings.isPrintTraceToLogcat(), false);
                    ReporterLogger.log(null, "MSC Perf Log End");
                }
            });
        } else {
            ReporterLogger.log(null, "MSC Perf Log End");
        }
    }

}
