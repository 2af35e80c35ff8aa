/*
 * Reports how long render-side JS imports take and how they end, always as the event
 * "msc.render.js.import.duration", by handing ReportUtils the nanoseconds elapsed since the
 * caller's start time plus tags. The start and success callbacks send errorCode -1005 with a fixed
 * message. The error callback sends -1003 with the stack trace. The end callback sends 0 only
 * through the config-gated path. The class also supplies render config flags and ROM info as extra
 * report tags, and lets render config switch reporting and content checks on or off.
 */
package com.meituan.msc.report;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.SystemInfoUtils;
import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.modules.engine.AppLaunchReporter;
import com.meituan.msc.modules.reporter.EngineReportListener;

import java.util.HashMap;
import java.util.Map;

public final class RenderImportReporter implements EngineReportListener {


    static {
        Paladin.record(-2404638190372386702L);
    }

    @Override
    public final void onLoadStart(AppLaunchReporter appLaunchReporter, long start, String fileName) {
        // start must be a System.nanoTime() reading, since the reported value is that difference
        // in nanoseconds; reportEvent sends at once without consulting the sampling config.
        ReportUtils.reportEvent(appLaunchReporter, "msc.render.js.import.duration",
                System.nanoTime() - start,
                "errorCode", -1005,
                "fileName", fileName,
                "ex", "js resource is null"
        );
    }

    @Override
    public final void onLoadSuccess(AppLaunchReporter appLaunchReporter, long start, String fileName) {
        ReportUtils.reportEvent(appLaunchReporter, "msc.render.js.import.duration",
                System.nanoTime() - start,
                "errorCode", -1005,
                "fileName", fileName,
                "ex", "file not exists"
        );
    }

    @Override
    public final void onLoadError(AppLaunchReporter appLaunchReporter, long start, String fileName, Exception error) {
        ReportUtils.reportEvent(appLaunchReporter, "msc.render.js.import.duration",
                System.nanoTime() - start,
                "errorCode", -1003,
                "fileName", fileName,
                "ex", Log.getStackTraceString(error)
        );
    }

    @Override
    public final void onLoadEnd(AppLaunchReporter appLaunchReporter, long start, String fileName) {
        // Unlike the other callbacks, this uses reportEventIfEnabled, so the event is dropped
        // unless sampling is on for this name, and when sent it is queued with report() instead of
        // sent immediately.
        ReportUtils.reportEventIfEnabled(appLaunchReporter, "msc.render.js.import.duration",
                System.nanoTime() - start,
                "errorCode", 0,
                "fileName", fileName
        );
    }

    @Override
    public final Map<String, Object> collectReportInfo(int pageId, String appId, String pagePath) {
        // Flags are stored as 1 or 0 rather than booleans; the ROM entry joins name and version
        // with no separator between them.
        Map<String, Object> map = new HashMap<>();
        map.put("enableSGStoreTextMeasureOpt", MSCRenderConfig.enableSGStoreTextMeasureOpt() ? 1 : 0);
        map.put("romInfoForTextMeasure", SystemInfoUtils.getRomName() + SystemInfoUtils.getRomVersion());
        map.put("enableSGStoreRListPreRenderOpt", MSCRenderPageConfig.enableSGStoreRListPreRenderOpt(pageId) ? 1 : 0);
        // The whitelist check uses the page, app and path together, while the pre-render flag
        // above depends only on the page id.
        map.put("rListPreRenderWhiteList", MSCRenderPageConfig.isRListPreRenderWhiteListed(pageId, appId, pagePath) ? 1 : 0);
        return map;
    }

    @Override
    public final boolean isReportEnabled() {
        return MSCRenderConfig.isRenderReportEnabled();
    }

    @Override
    public final boolean shouldReport(String content) {
        // With the check disabled nothing is reported whatever the content; with it enabled, a
        // match is a plain substring test on this one message.
        if (MSCRenderConfig.enableCommandModuleErrorCheck()) {
            return content.contains("MSCRenderCommandModule is not a registered callable module");
        } else {
            return false;
        }
    }
}
