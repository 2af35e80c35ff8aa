package com.meituan.msc.modules.update;

import com.meituan.android.mercury.msc.adaptor.core.MSCLoadExeption;
import com.meituan.msc.common.report.ReportEvent;
import com.meituan.msc.modules.reporter.MSCReporter;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

/**
 * Reports the pre-download of an app's main package: its start, its failure, and the package it
 * gave (metrics "msc.package.predownload.*", tagged with the app).
 */
public class PackagePreLoadReporter extends MSCReporter {

    private final String appId;

    private PackagePreLoadReporter(String appId) {
        this.appId = appId;
    }

    public static PackagePreLoadReporter getReporter(String appId) {
        return new PackagePreLoadReporter(appId);
    }

    /** A reporter for pre-downloads not tied to one app yet. */
    public static PackagePreLoadReporter getReporter() {
        return new PackagePreLoadReporter(null);
    }

    public void reportStart() {
        metric("msc.package.predownload.start").tag("appId", appId).sendMetric();
    }

    public void reportError(MSCLoadExeption exception) {
        metric("msc.package.predownload.error").tag("appId", appId)
                .tag("errorCode", exception == null ? -1 : exception.getErrCode())
                .tag("errorMessage", exception == null ? null : exception.getMessage())
                .sendMetric();
    }

    /** The package the pre-download gave, or (with exception) why it gave none. */
    public static void reportLoad(String appId, String version, PackageInfoWrapper packageInfo, MSCLoadExeption exception) {
        ReportEvent event = getReporter(appId).metric("msc.package.predownload.load")
                .tag("appId", appId).tag("version", version)
                .value(exception == null ? 1 : 0);
        if (packageInfo != null) {
            event.tag("fromNet", packageInfo.isFromNet());
        }
        if (exception != null) {
            event.tag("errorCode", exception.getErrCode());
        }
        event.sendMetric();
    }
}
