package com.sankuai.meituan.skyeye.library.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns business events into reports: each passes the switches of ReportDataParse.buildReport,
 * then goes to ReportDispatcher on the cache worker thread, so callers never wait on logging.
 */
public final class SkyeyeMonitorImpl {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final SkyeyeMonitorImpl INSTANCE = new SkyeyeMonitorImpl();

    static {
        Paladin.record(5120748133527790961L);
    }

    /**
     * Extra page data added to the reports of the page named className.
     */
    public interface ProviderCallback {
        Map<Object, Object> getProviderData(String className);
    }

    /**
     * The provider in force for one report; with no provider it adds nothing.
     */
    public static final class Config implements ProviderCallback {
        public final ProviderCallback callback;

        public Config(ProviderCallback callback) {
            this.callback = callback;
        }

        @Override
        public Map<Object, Object> getProviderData(String className) {
            return this.callback == null ? new HashMap<Object, Object>() : this.callback.getProviderData(className);
        }
    }

    public static SkyeyeMonitorImpl getInstance() {
        return INSTANCE;
    }

    private SkyeyeMonitorImpl() {
    }

    public final void reportSuccess(String business, String module, String type, Map map) {
        report(business, module, type, "", map, true);
    }

    public final void reportFailure(String business, String module, String type, String describe, Map map) {
        report(business, module, type, describe, map, false);
    }

    private void report(String business, String module, String type, String describe, Map map, boolean normal) {
        final Config config = new Config(DebugConfig.getConfig());
        final ReportDataParse.ReportData reportData = ReportDataParse.buildReport(business, module, type, describe, map, normal, DebugConfig.getBelong(), config);
        if (reportData == null) {
            return;
        }
        if (DebugConfig.isDebug()) {
            System.out.println("Bussiness-Monitor:report:[module:" + reportData.module + "],[type:" + reportData.type + "]");
        }
        CacheWorkHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (reportData.needReportProviderData) {
                    ReportDataParse.mergeProviderData(reportData, config);
                }
                if (reportData.normal) {
                    ReportDispatcher.reportNormal(reportData);
                } else {
                    ReportDispatcher.reportAbnormal(reportData);
                }
            }
        });
    }
}
