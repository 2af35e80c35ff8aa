// Stand-in for the MMP engine's page (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib.engine;

import android.content.Context;
import android.webkit.ValueCallback;

public class AppPage {
    public String path;
    public long routeStartTime = -1;
    private final PerfEvents perfEvents = new PerfEvents();
    private final PageRenderer pageRenderer = new PageRenderer();
    private final PageView pageView = new PageView();

    public String getPath() {
        return path;
    }

    public long getRouteStartTime() {
        return routeStartTime;
    }

    public PageView getPageView(Context context) {
        return pageView;
    }

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        pageRenderer.evaluateJavascript(script, callback, null);
    }

    public static PerfEvents getPerfEvents(AppPage page) {
        return page.perfEvents;
    }

    public static PageRenderer getPageRenderer(AppPage page) {
        return page.pageRenderer;
    }

    public static class PageView {
        public Context context;

        public void setContext(Context context) {
            this.context = context;
        }
    }

    public static class PageRenderer {
        public void evaluateJavascript(String script, ValueCallback<String> callback, Object extra) {
        }
    }

    public static class PerfEvents {
        public PerfEvent appLaunchEvent;
        public PerfEvent pageNavigationEvent;
    }

    public static class PerfEvent {
        public long timestamp;
    }
}
