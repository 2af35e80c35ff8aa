package com.sankuai.wme.chainmonitor;

import android.support.annotation.NonNull;

import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;

/**
 * Short static entry points that callers across the app use for chain reports. Written for the
 * build: each one forwards to the matching ChainMonitorManager2 call (success/complete go to
 * reportCompleteNormal, failure/error go to reportCompleteException, a start goes to reportStart,
 * a plain complete report goes to reportNormal). The pairing by name is a guess.
 */
public final class ChainMonitor {

    private ChainMonitor() {
    }

    /** Starts a chain with the default timeout strategy. */
    public static void startChain(@NonNull ChainStartReportInfo info) {
        ChainMonitorManager2.reportStart(info);
    }

    /** Same as startChain. */
    public static void report(@NonNull ChainStartReportInfo info) {
        ChainMonitorManager2.reportStart(info);
    }

    /** Reports directly, outside any chain. */
    public static void report(@NonNull ChainCompleteReportInfo info) {
        ChainMonitorManager2.reportNormal(info);
    }

    public static void reportSuccess(@NonNull ChainCompleteReportInfo info) {
        ChainMonitorManager2.reportCompleteNormal(info);
    }

    public static void reportComplete(@NonNull ChainCompleteReportInfo info) {
        ChainMonitorManager2.reportCompleteNormal(info);
    }

    public static void completeChain(@NonNull ChainCompleteReportInfo info) {
        ChainMonitorManager2.reportCompleteNormal(info);
    }

    public static void completeSubChain(@NonNull ChainCompleteReportInfo info) {
        ChainMonitorManager2.reportCompleteNormal(info);
    }

    public static void reportFailure(@NonNull ChainCompleteReportInfo info) {
        ChainMonitorManager2.reportCompleteException(info);
    }

    public static void reportFail(@NonNull ChainCompleteReportInfo info) {
        ChainMonitorManager2.reportCompleteException(info);
    }

    public static void reportError(@NonNull ChainCompleteReportInfo info) {
        ChainMonitorManager2.reportCompleteException(info);
    }

    public static void failChain(@NonNull ChainCompleteReportInfo info) {
        ChainMonitorManager2.reportCompleteException(info);
    }

    public static void failSubChain(@NonNull ChainCompleteReportInfo info) {
        ChainMonitorManager2.reportCompleteException(info);
    }
}
