/*
 * Chain monitoring reports pass through this gate. Every public method returns immediately when
 * traceMonitorEnabled is false and otherwise hands the info to ReportDispatcher. Start reports are
 * archived through ReportDispatcher and then directly on a TimeoutReportSink built with 30. Event
 * reports are archived with an event code, which is 0 for the public reportChainEvent. Completion
 * reports go to ChainMonitorHelper's reporter with the info's tag and a success flag. The switch
 * is read from SpManager when the class loads, with true as the default argument.
 */
package com.sankuai.meituan.retail.service;

import android.support.annotation.NonNull;

import com.sankuai.wme.chainmonitor.ArchiveStrategy;
import com.sankuai.wme.chainmonitor.ReportDispatcher;
import com.sankuai.wme.chainmonitor.TimeoutReportSink;
import com.sankuai.wme.chainmonitor.helper.ChainMonitorHelper;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.sp.SpManager;

public final class ChainMonitorReporter {

    // 链路监控整体开关
    public static boolean traceMonitorEnabled;

    static {
        // This runs once at class load, so a later change to the stored preference does not reach
        // this field unless the field is assigned directly.
        traceMonitorEnabled = SpManager.getInstance().getBoolean("smb_trace_monitor_config", true);
    }

    private static boolean isTraceMonitorEnabled() {
        return traceMonitorEnabled;
    }

    private static void setTraceMonitorEnabled(boolean traceMonitorEnabled) {
        ChainMonitorReporter.traceMonitorEnabled = traceMonitorEnabled;
    }

    private static void reportChainStartWithReporter(
            @NonNull ChainStartReportInfo chainReportInfo,
            @NonNull final ArchiveStrategy reporter) {
        if (!traceMonitorEnabled) {
            return;
        }
        // Archiving happens in two steps: first through the dispatcher with the reporter, then on
        // the reporter itself.
        ReportDispatcher.archive(chainReportInfo, reporter);
        reporter.archive(chainReportInfo);
    }

    public static void reportChainStart(@NonNull ChainStartReportInfo chainReportInfo) {
        // A new sink is built on every call, and it is built before the enabled check, so one is
        // constructed even when monitoring is off.
        ArchiveStrategy reporter = new TimeoutReportSink(30);
        if (!traceMonitorEnabled) {
            return;
        }
        ReportDispatcher.archive(chainReportInfo, reporter);
        reporter.archive(chainReportInfo);
    }

    private static void reportChainEventCode(@NonNull ChainEventReportInfo chainReportInfo, int eventCode) {
        if (!traceMonitorEnabled) {
            return;
        }
        ReportDispatcher.archive(chainReportInfo, eventCode);
    }

    public static void reportChainSuccess(@NonNull ChainCompleteReportInfo chainReportInfo) {
        if (!traceMonitorEnabled) {
            return;
        }
        // Success and failure reporting differ only in the final boolean; the info's tag is passed
        // separately to the reporter.
        ReportDispatcher.report(ChainMonitorHelper.getReporter(), chainReportInfo, chainReportInfo.tag, true);
    }

    public static void reportChainFailure(@NonNull ChainCompleteReportInfo chainReportInfo) {
        if (!traceMonitorEnabled) {
            return;
        }
        ReportDispatcher.report(ChainMonitorHelper.getReporter(), chainReportInfo, chainReportInfo.tag, false);
    }

    public static void reportChainEvent(@NonNull ChainEventReportInfo chainReportInfo) {
        if (!traceMonitorEnabled) {
            return;
        }
        // Event code 0 is used here, whereas reportChainEventCode takes an explicit code.
        ReportDispatcher.archive(chainReportInfo, 0);
    }
}
