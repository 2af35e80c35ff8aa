/*
 * Reports the default user-agent step's thread CPU time at most once per reporter: run checks and
 * sets the reporter's userAgentReported flag, then sends the running thread's CPU time with the
 * constructor's duration attached as a tag.
 */
package com.meituan.msc.modules.page.render.webview;

import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;

final class PreloadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WebViewPreloadReporter reporter;
    private final long duration;

    PreloadTask(WebViewPreloadReporter reporter, long duration) {
        this.reporter = reporter;
        this.duration = duration;
    }

    public final void run() {
        if (WebViewPreloadReporter.getUserAgentReported(this.reporter)) {
            return;
        }
        WebViewPreloadReporter.setUserAgentReported(this.reporter, true);
        long threadTime = SystemClock.currentThreadTimeMillis();
        this.reporter.record("msc.bikeWebView.part.getDefaultUserAgent.time").tag("duration", this.duration).value(threadTime).send();
    }
}
