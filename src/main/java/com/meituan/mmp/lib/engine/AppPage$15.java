/*
 * Deferred task that publishes the page's timing marks into its JavaScript as three globals: app
 * launch, page navigation and route start.
 */
package com.meituan.mmp.lib.engine;

import android.webkit.ValueCallback;

import com.meituan.robust.ChangeQuickRedirect;

public final class AppPage$15 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AppPage appPage;

    public AppPage$15(AppPage appPage) {
        this.appPage = appPage;
    }

    @Override
    public final void run() {
        long routeStartTime = this.appPage.getRouteStartTime();
        // A missing mark is written as the literal undefined: a null launch or navigation event,
        // or a negative route start. For example, a route start of -1 gives __routeStartTime =
        // undefined, while 0 is still written as 0.
        this.appPage.evaluateJavascript(String.format("__appLaunchStartTime = %s;__pageNavigationStartTime = %s;__routeStartTime = %s", new Object[]{AppPage.getPerfEvents(this.appPage).appLaunchEvent != null ? Long.valueOf(AppPage.getPerfEvents(this.appPage).appLaunchEvent.timestamp) : "undefined", AppPage.getPerfEvents(this.appPage).pageNavigationEvent != null ? Long.valueOf(AppPage.getPerfEvents(this.appPage).pageNavigationEvent.timestamp) : "undefined", routeStartTime >= 0 ? Long.valueOf(routeStartTime) : "undefined"}), (ValueCallback) null);
    }
}
