package com.sankuai.meituan.retail.report;

import com.sankuai.wme.utils.AppLogger;

/**
 * Reports how task pages were entered. No event id for this report exists in the sources, so the
 * entry is only written to the app log.
 */
public final class TaskReportHelper {

    public static final String TAG = "TaskReportHelper";

    private TaskReportHelper() {
    }

    /**
     * @param fromTask whether the page was opened with a task (a non-zero taskId)
     */
    public static void reportTaskEntry(boolean fromTask) {
        AppLogger.logInfo(TAG, "task page entry, fromTask=%s", fromTask);
    }
}
