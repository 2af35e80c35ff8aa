/*
 * Holds the uuid and version name that MetricReporter attaches as tags, in static fields with no
 * synchronization, and supplies the fixed service id 542; both values stay null until their
 * setters run.
 */
package com.meituan.pin.loader.impl.report;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ReportContext {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String uuid;
    public static String versionName;

    static {
        Paladin.record(5713666847535894976L);
    }

    public static void setUuid(String value) {
        uuid = value;
    }

    public static void setVersionName(String value) {
        versionName = value;
    }

    public static String getUuid() {
        return uuid;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static int getServiceId() {
        return 542;
    }
}
