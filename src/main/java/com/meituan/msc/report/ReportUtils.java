/*
 * Builds metric events through an EventReporter. Callers pass tags as keys and values in turn. The
 * public entry points convert them to a map, add errorCode 0 when it is absent, and pass on to
 * flushReport. flushReport creates the event marked successful, sets the cost as its value, and
 * either reports it immediately or queues it. reportEvent always takes the immediate path, while
 * reportEventIfEnabled first checks the per-event sampling config.
 */
package com.meituan.msc.report;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.report.ReportEvent;
import com.meituan.msc.common.utils.MapBuilder;
import com.meituan.msc.config.MSCRenderReportsConfig;
import com.meituan.msc.modules.reporter.EventReporter;

import java.util.Map;

public final class ReportUtils {
    static {
        Paladin.record(-2423525408556248385L);
    }

    public static final String TAG = "MSCReportUtils";

    // 直接上报事件
    public static void reportEvent(EventReporter eventReporter, String eventName, double costTime, Object... serializedMap) {
        reportEventWithFlag(eventReporter, eventName, costTime, true, serializedMap);
    }


    // 仅当配置开启该事件时上报
    public static void reportEventIfEnabled(EventReporter eventReporter, String eventName, double costTime, Object... serializedMap) {
        reportEventWithFlag(eventReporter, eventName, costTime, false, serializedMap);
    }

    // flushNow: if true, report immediately; otherwise report only when the event is enabled in config
    public static void reportEventWithFlag(EventReporter eventReporter, String eventName, double costTime, boolean flushNow, Object... serializedMap) {
        if (eventReporter == null) {
            return;
        }
        // The sampling config is read only on the non-immediate path, so flushNow true both skips
        // the config and selects reportImmediately below.
        if (!flushNow && !MSCRenderReportsConfig.isSamplingEnabled(eventName)) {
            return;
        }
        Map<String, Object> customMap = MapBuilder.fromKeyValues(serializedMap);
        // An errorCode from the caller is kept, for example -1003 for a load error; otherwise 0 is
        // added, so every event built here carries the tag.
        if (!customMap.containsKey("errorCode")) {
            customMap.put("errorCode", 0);
        }
        flushReport(eventReporter, eventName, true, costTime, flushNow, customMap);
    }

    private static void dispatchReport(EventReporter eventReporter,
                                       String eventName,
                                       double costTime, boolean immediate,
                                       Map<String, Object> customMap) {
        flushReport(eventReporter, eventName, true, costTime, immediate, customMap);
    }

    private static void flushReport(EventReporter eventReporter,
                                    String eventName, boolean success,
                                    double costTime, boolean immediate,
                                    Map<String, Object> customMap) {
        if (eventReporter == null) return;
        // Success is passed as true from here, even for events tagged with a nonzero errorCode, so
        // failures show only in that tag.
        ReportEvent reportEvent = eventReporter.newEvent(eventName, success)
                .value(costTime)
                .tags(customMap);
        if (immediate) {
            reportEvent.reportImmediately();
        } else {
            reportEvent.report();
        }
    }
}
