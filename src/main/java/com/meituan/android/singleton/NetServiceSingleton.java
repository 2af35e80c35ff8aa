/*
 * Forwards network request reports and tag batches to a NetReportListener kept in the static
 * service field. The first call to getInstance loads InstanceHolder, whose static initializer asks
 * BridgeConstants for an INetFactory and, when one exists, stores its config as the listener
 * before creating the single instance; setService can also replace the listener at any time. Each
 * report method reads service once and does nothing while it is null.
 */
package com.meituan.android.singleton;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.kernel.net.INetFactory;
import com.sankuai.meituan.kernel.net.NetReportListener;

import java.util.List;

public final class NetServiceSingleton {
    public static NetReportListener service;

    static {
        Paladin.record(-1024564594553303780L);
    }

    /**
     * Returns its argument, so callers can assign and use the listener in one expression.
     */
    public static NetReportListener setService(NetReportListener netReportListener) {
        service = netReportListener;
        return netReportListener;
    }

    private NetServiceSingleton() {
    }

    private static NetServiceSingleton getInstance() {
        return InstanceHolder.getInstance();
    }

    // Holder idiom: the instance and the report listener are set up on first access.
    private static final class InstanceHolder {
        public static NetServiceSingleton sInstance;

        static {
            INetFactory factory = BridgeConstants.getNetFactory();
            // Without a factory the listener is left as it was, possibly null, and reports are
            // dropped.
            if (factory != null) setService(factory.getConfig());
            sInstance = new NetServiceSingleton();
        }

        public InstanceHolder() {
        }

        public static NetServiceSingleton getInstance() {
            return sInstance;
        }

        private static NetServiceSingleton createInstance() {
            INetFactory factory = BridgeConstants.getNetFactory();
            if (factory != null) setService(factory.getConfig());
            return new NetServiceSingleton();
        }
    }

    private void reportEvent(long startTime, String url, int id, int errCode, int errOrigin, int modelType, int timeout, int totalNum, String stacktrace) {
        // Copying the field to a local means the null check and the call see the same listener
        // even if setService swaps it meanwhile.
        NetReportListener reportListener = service;
        if (reportListener != null) {
            // With no probability argument, 100 is passed as the report probability and null as
            // the extra text; reportEventWithTimeout and reportEventWithExtra each fill in one of
            // those two instead.
            reportListener.onRequestReport(startTime, url, id, errCode, errOrigin, modelType, timeout, totalNum, stacktrace, null, 100);
        }
    }

    private void reportEventWithTimeout(long startTime, String url, int id, int errCode, int errOrigin, int modelType, int timeout, int totalNum, String stacktrace, int reportProbability) {
        NetReportListener reportListener = service;
        if (reportListener != null) {
            reportListener.onRequestReport(startTime, url, id, errCode, errOrigin, modelType, timeout, totalNum, stacktrace, null, reportProbability);
        }
    }

    private void reportEventWithExtra(long startTime, String url, int id, int errCode, int errOrigin, int modelType, int timeout,
                                      int totalNum, String stacktrace, String extra) {
        NetReportListener reportListener = service;
        if (reportListener != null) {
            reportListener.onRequestReport(startTime, url, id, errCode, errOrigin, modelType, timeout, totalNum, stacktrace, extra, 100);
        }
    }

    private void reportEventFull(long startTime, String url, int id, int errCode, int errOrigin, int modelType, int timeout,
                                 int totalNum, String stacktrace, String extra, int reportProbability) {
        NetReportListener reportListener = service;
        if (reportListener != null) {
            reportListener.onRequestReport(startTime, url, id, errCode, errOrigin, modelType, timeout, totalNum, stacktrace, extra, reportProbability);
        }
    }

    /**
     * Tag batches go to onTagsReport with the status and list passed through unchanged.
     */
    private void reportBatch(String status, List<String> reportList) {
        NetReportListener reportListener = service;
        if (reportListener != null) {
            reportListener.onTagsReport(status, reportList);
        }
    }
}
