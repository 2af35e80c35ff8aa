package com.meituan.msc.modules.api.report;

import com.meituan.msc.common.report.ReportEvent;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.reporter.MSCReporter;

/**
 * The runtime's module that reports page and service timings (FFP, first load, service launch,
 * app routes) as metrics tagged with the app and page. Events go out as they are reported.
 */
public class MSCReportApi extends ModuleBase {

    private final MSCReporter reporter = new MSCReporter();

    public void reportPageFFP(String pagePath, long startTimeMills, long endTimeMills, String webViewId) {
        sendDuration("msc.page.ffp", pagePath, startTimeMills, endTimeMills, webViewId);
    }

    public void reportPageLoad(String pagePath, long loadStartMills, long firstPaintMills, String webViewId) {
        sendDuration("msc.page.load", pagePath, loadStartMills, firstPaintMills, webViewId);
    }

    public void reportServiceLaunch(String pagePath, long beginMills, long endMills, String webViewId) {
        sendDuration("msc.service.launch", pagePath, beginMills, endMills, webViewId);
    }

    public void reportAppRoute(int pageId) {
        ReportEvent event = reporter.metric("msc.app.route").tag("pageId", pageId);
        tagApp(event);
        event.sendMetric();
    }

    /**
     * Sends what waits to be sent; reports here go out at once, so nothing waits.
     */
    public void flush() {
    }

    private void sendDuration(String name, String pagePath, long start, long end, String webViewId) {
        ReportEvent event = reporter.metric(name).value(end - start).tag("pagePath", pagePath);
        if (webViewId != null) {
            event.tag("webViewId", webViewId);
        }
        tagApp(event);
        event.sendMetric();
    }

    private void tagApp(ReportEvent event) {
        EngineContext runtime = getRuntime();
        if (runtime != null) {
            event.tag("appId", runtime.getAppId());
        }
    }
}
