/*
 * Runnable that delivers one event type to each listener of a reporter as a page-resume callback,
 * once an executor runs it.
 */
package com.meituan.msc.modules.reporter;

import com.meituan.msc.lib.interfaces.IMSCPageRouteListener;

public final class NotifyEventBTask implements Runnable{
    private final PageRouteReporter reporter;
    private final int eventType;

    public NotifyEventBTask(PageRouteReporter reporter, int eventType) {
        this.reporter = reporter;
        this.eventType = eventType;
    }

    @Override
    public void run() {
        // The listeners seen are whichever the reporter holds at the moment the task runs.
        for (IMSCPageRouteListener listener : PageRouteReporter.getListeners(reporter)) {
            listener.onMSCPageResume(eventType);
        }
    }
}
