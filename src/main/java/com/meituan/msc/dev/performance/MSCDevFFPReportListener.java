/*
 * Handles each FFP report event. When the FFP switch is off nothing happens; otherwise it notifies
 * the dev tools helper and, for msc, mmp and mrn pages, shows a toast with the page type and the
 * duration. In perf test mode it goes further: it reports the event's extra values as metrics,
 * logs tags, records trace events, and exports the trace. For msc pages it also emits onFFPEnd to
 * JS.
 */
package com.meituan.msc.dev.performance;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.msc.dev.devtools.debugger.utils.VersionUtils;
import com.meituan.msc.dev.aop.ContainerControllerAop;
import com.meituan.msc.dev.aop.MSCDevInstrumentation;
import com.meituan.msc.dev.aop.MetricsReporterAop;
import com.meituan.msc.dev.devtools.MSCDebugActivity;
import com.meituan.msc.dev.perf.PerfTraceManager;
import com.meituan.msc.dev.utils.AppContextProvider;
import com.meituan.msc.dev.utils.ConsoleLogger;
import com.meituan.msc.dev.utils.TimeUtils2;
import com.meituan.msc.devsupport.devtools.devtools.DevToolsHelperLoader;
import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.jse.modules.core.JSDeviceEventEmitter;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.MessageFormatter;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.util.perf.PerfTimeConverter;
import com.meituan.msc.util.perf.PerfTracer2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MSCDevFFPReportListener implements FFPReportListener {
    static {
        Paladin.record(3265738959698457815L);
    }

    @Override
    public void onFFPReport(@NonNull FFPReportListener.IReportEvent event) {
        try {
            reportFFP(event);
        } catch (Throwable e) {
            ReporterLogger.error("MSCDevFFPReportListener", "onFFPReport error", e);
            // Logged and then rethrown so the caller still sees the failure. Java accepts
            // rethrowing a Throwable here without a throws clause because reportFFP declares no
            // checked exceptions.
            throw e;
        }
    }

    private void reportFFP(@NonNull FFPReportListener.IReportEvent event) {
        // The first gate: with the switch off, even the toast and the dev tools notification are
        // skipped.
        if (!FfpSwitch.isFfpEnabled()) {
            return;
        }
        DevToolsHelperLoader.getHelper().handleFFPReport();
        String pageType = event.pageType();
        final long startTimeStamp = event.startTimeInMs();
        final long endTimeStamp = event.endTimeInMs();
        // The duration in milliseconds, for example start 1000 and end 1850 give 850.
        final long value = endTimeStamp - startTimeStamp;
        // Only these three page types get a toast. Any other type goes straight on to the perf
        // test gate.
        if ("msc".equals(pageType) || "mmp".equals(pageType) || "mrn".equals(pageType)) {
            ToastUtils2.show("当前%s页面的FFP：%s ms", pageType, value);
        }

        // Everything below runs only in perf test mode.
        if (!PerfDebugSettings.isPerfTestEnabled()) {
            return;
        }
        // Copied into a new HashMap so that the put below does not change the event's own map.
        Map<String, Object> extraMap = new HashMap<>(event.extraMap());
        for (Map.Entry<String, Object> entry : extraMap.entrySet()) {
            // Each extra entry is offered as a metric under its own key. This runs before
            // startActivityTime is added, so that value is never reported here.
            MetricsReporterAop.tryReportNumber(null, entry.getKey(), entry.getValue());
        }
        extraMap.put("startActivityTime", MSCDevInstrumentation.getInstance().startTimeMillis);
        // Reports raised by the debug activity itself are not logged as tags.
        if (!TextUtils.equals(event.activityClass(), MSCDebugActivity.class.getCanonicalName())) {
            List<Map<String, Object>> traceList = MessageFormatter.formatTags(extraMap);
            for (Map<String, Object> tags : traceList) {
                ReporterLogger.info("FFP", "FFP, value:", value, ", endTimeStamp:", endTimeStamp, "tags:", tags);
            }
        }
        // Two instant markers take the raw millisecond timestamps. A complete FFP span follows,
        // with its start converted by PerfTimeConverter and its length scaled from ms, so 850 ms
        // becomes 850,000,000.
        PerfTracer2.instantEvent("FFPEnd", endTimeStamp).addArg("utcTimeStamp", String.valueOf(endTimeStamp));
        PerfTracer2.instantEvent("FFPStart", startTimeStamp).addArg("utcTimeStamp", String.valueOf(startTimeStamp));

        // duration is passed in nanoseconds
        PerfTracer2.completeEvent(
                "FFP",
                PerfTimeConverter.msToTraceTime(startTimeStamp),
                value * 1000 * 1000)
                .addArg("tType", extraMap.get("tType"))
                .addArg("fType", extraMap.get("fType"))
                .addArg("pagePath", extraMap.get("pagePath"));

        if ("msc".equals(pageType)) {
            // The page analysis gets the same millisecond window as the trace span.
            PerformanceCommands.analyzePage(startTimeStamp, endTimeStamp);
            EngineContext engineContext = ContainerControllerAop.getCurrentController().engineContext;
            if (engineContext != null) {
                // All three values go to JS as doubles, for example value 850.0, startTime 1000.0
                // and endTime 1850.0.
                WritableMap callbackParams = Arguments.createMap();
                callbackParams.putDouble("value", value);
                callbackParams.putDouble("startTime", startTimeStamp);
                callbackParams.putDouble("endTime", endTimeStamp);

                engineContext.getJSModule(JSDeviceEventEmitter.class)
                        .emit("onFFPEnd", callbackParams);
            }
            // For msc pages the trace is exported only when no trace is running and the base
            // package version parses below 1.27.0. A missing basePkgVersion means no export.
            if (!PerfTraceManager.isTracing()) {
                String basePkgVerion = (String) extraMap.get("basePkgVersion");
                if (basePkgVerion != null && VersionUtils.parseVersionCode(basePkgVerion) < VersionUtils.parseVersionCode("1.27.0")) {
                    // Here a null context is passed, while the non-msc branch passes the
                    // application context.
                    PerfTraceManager.exportTraceAsync(null, PerfDebugSettings.isPrintTraceToLogcat());
                }
            }

        } else if (!TextUtils.equals(
                event.activityClass(), MSCDebugActivity.class.getCanonicalName()) && !PerfTraceManager.isTracing()) {
            // Non-msc pages export whenever no trace is running, unless the event came from the
            // debug activity.
            PerfTraceManager.exportTraceAsync(AppContextProvider.getAppContext(), PerfDebugSettings.isPrintTraceToLogcat());
        }

        // Logs the formatted start and end times for every page type that reaches this point.
        ConsoleLogger.logChunked(null, "FFP start time: " + TimeUtils2.formatTime(startTimeStamp));
        ConsoleLogger.logChunked(null, "FFP end time: " + TimeUtils2.formatTime(endTimeStamp));
    }
}
