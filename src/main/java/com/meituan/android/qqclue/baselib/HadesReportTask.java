/*
 * Runs one Hades business report off the caller's thread. The constructor captures every argument,
 * and run() builds the event list through HadesReporter.buildEvents. It then hands that list to
 * the current reporter, either on the sampled path or on the regular path with its config
 * callback.
 */
package com.meituan.android.qqclue.baselib;

import java.util.Map;

final class HadesReportTask implements Runnable {

    private final boolean isSample;
    private final String channel;
    private final String category;
    private final String action;
    private final String resourceId;
    private final String source;
    private final Map extras;
    private final String sessionId;
    /**
     * Carries the mergeable argument from HadesReporter and is passed through unchanged to either
     * report call.
     */
    private final boolean flag;
    private final com.meituan.android.hades.report.ReportConfigCallback callback;

    HadesReportTask(boolean isSample, String channel, String category, String action, String resourceId, String source, Map extras, String sessionId, boolean flag, com.meituan.android.hades.report.ReportConfigCallback callback) {
        this.isSample = isSample;
        this.channel = channel;
        this.category = category;
        this.action = action;
        this.resourceId = resourceId;
        this.source = source;
        this.extras = extras;
        this.sessionId = sessionId;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Any Throwable, whether from building events or from the reporter, is printed and
        // swallowed, so the thread running this task never sees a failure; a null reporter makes
        // the task do nothing.
        try {
            if (HadesReporter.getReporter() != null) {
                if (isSample) {
                    HadesReporter.getReporter().reportSampleHadesBiz(HadesReporter.buildEvents(channel, category, action, resourceId, source, extras, sessionId), flag);
                } else {
                    HadesReporter.getReporter().reportHadesBiz(HadesReporter.buildEvents(channel, category, action, resourceId, source, extras, sessionId), flag, callback);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
