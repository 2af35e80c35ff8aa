/*
 * Holds two integers and, when run, passes them in the same order to every listener's page-pause
 * callback.
 */
package com.meituan.msc.modules.reporter;

import com.meituan.msc.lib.interfaces.IMSCPageRouteListener;

public final class NotifyEventPairTask implements Runnable{
    private final PageRouteReporter reporter;
    private final int first;
    private final int second;

    public NotifyEventPairTask(PageRouteReporter reporter, int first, int second) {
        this.reporter = reporter;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        for (IMSCPageRouteListener listener : PageRouteReporter.getListeners(reporter)) {
            // first and second go through unchanged; the task neither checks nor combines them.
            listener.onMSCPagePause(first, second);
        }
    }
}
