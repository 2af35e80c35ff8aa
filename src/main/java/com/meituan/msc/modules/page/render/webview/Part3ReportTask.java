/*
 * Reports the part-3 thread CPU time at most once per reporter: run checks the reporter's
 * part3Reported flag, sets it before sending so later runs return early, then records and sends
 * the running thread's CPU time.
 */
package com.meituan.msc.modules.page.render.webview;

import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;

final class Part3ReportTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WebViewPreloadReporter reporter;

    Part3ReportTask(WebViewPreloadReporter reporter) {
        this.reporter = reporter;
    }

    public final void run() {
        if (WebViewPreloadReporter.getPart3Reported(this.reporter)) {
            return;
        }
        WebViewPreloadReporter.setPart3Reported(this.reporter, true);
        long threadTime = SystemClock.currentThreadTimeMillis();
        this.reporter.record("msc.bikeWebView.part3.time").value(threadTime).send();
    }
}
