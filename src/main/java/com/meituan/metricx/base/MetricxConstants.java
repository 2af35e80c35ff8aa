/*
 * Holds fixed build constants for the metricx base package: its name, a release build type and
 * debug mode off. A Paladin record is registered when the class is loaded.
 */
package com.meituan.metricx.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MetricxConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String PACKAGE_NAME = "com.meituan.metricx.base";

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_MODE = false;

    static {
        Paladin.record(3629628021221240678L);
    }
}
