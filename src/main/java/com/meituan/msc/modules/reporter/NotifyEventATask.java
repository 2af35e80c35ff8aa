/*
 * Runnable that delivers one event type to each listener of a reporter as a page-create callback,
 * once an executor runs it.
 */
package com.meituan.msc.modules.reporter;

import com.meituan.msc.lib.interfaces.IMSCPageRouteListener;

public final class NotifyEventATask implements Runnable{
    private final PageRouteReporter reporter;
    private final int eventType;

    public NotifyEventATask(PageRouteReporter reporter, int eventType) {
        this.reporter = reporter;
        this.eventType = eventType;
    }

    @Override
    public void run() {
        // The list is read when the task runs, not when it is built.
        for (IMSCPageRouteListener listener : PageRouteReporter.getListeners(reporter)) {
            listener.onMSCPageCreate(eventType);
        }
    }
}
