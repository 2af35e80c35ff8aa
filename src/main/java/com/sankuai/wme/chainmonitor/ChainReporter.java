/*
 * Reporter contract the SDK sends reports through, plus static shortcuts that route into
 * ChainMonitorManager2.
 */
package com.sankuai.wme.chainmonitor;

import android.support.annotation.NonNull;

import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;

public interface ChainReporter {
    /**
     * 数据上报
     */
     void report(String broadEventKey, String tag, String desc);
     /**
      * The SDK calls these with business, chainKey and tag in that order; the four-argument form
      * adds the JSON built by ReportDispatcher.buildReportJson.
      */
     void report(String broadEventKey, String tag, String desc,String dataJson);

    /**
     * Static shortcuts the order screens call to report a chain step; each hands the caller's
     * report info to ChainMonitorManager2 unchanged.
     */
    static void report(@NonNull ChainStartReportInfo reportInfo) {
        // report and reportStart make the same call; the start is archived with the default
        // TimeoutReportSink.
        ChainMonitorManager2.reportStart(reportInfo);
    }

    static void reportStart(@NonNull ChainStartReportInfo reportInfo) {
        ChainMonitorManager2.reportStart(reportInfo);
    }

    static void report(@NonNull ChainEventReportInfo reportInfo) {
        ChainMonitorManager2.reportEvent(reportInfo);
    }

    /**
     * reportComplete and reportSuccess both map to the normal completion; only reportFailure
     * attaches the cached nodes as JSON.
     */
    static void reportComplete(@NonNull ChainCompleteReportInfo reportInfo) {
        ChainMonitorManager2.reportCompleteNormal(reportInfo);
    }

    static void reportSuccess(@NonNull ChainCompleteReportInfo reportInfo) {
        ChainMonitorManager2.reportCompleteNormal(reportInfo);
    }

    static void reportFailure(@NonNull ChainCompleteReportInfo reportInfo) {
        ChainMonitorManager2.reportCompleteException(reportInfo);
    }
}
