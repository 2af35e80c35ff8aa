/*
 * Defers a page-first-load notice: when run, each listener of the reporter receives the stored
 * event type together with the runtime object captured at construction.
 */
package com.meituan.msc.modules.reporter;

import com.meituan.msc.lib.interfaces.AppRuntime;
import com.meituan.msc.lib.interfaces.IMSCPageRouteListener;

public final class NotifyEventWithDataTask implements Runnable{
    private final PageRouteReporter reporter;
    private final int eventType;
    /**
     * Kept as a reference; the task makes no copy of it.
     */
    private final AppRuntime appRuntime;

    public NotifyEventWithDataTask(PageRouteReporter reporter, int eventType, AppRuntime appRuntime) {
        this.reporter = reporter;
        this.eventType = eventType;
        this.appRuntime = appRuntime;
    }

    @Override
    public void run() {
        for (IMSCPageRouteListener listener : PageRouteReporter.getListeners(reporter)) {
            listener.onMSCPageFirstLoad(eventType, appRuntime);
        }
    }
}
