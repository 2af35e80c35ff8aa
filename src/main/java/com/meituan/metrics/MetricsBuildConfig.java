/*
 * Compile-time build values: a release build with debug off, the module's application id, an empty
 * flavor, version code 1 and a version name.
 */
package com.meituan.metrics;

import com.meituan.robust.ChangeQuickRedirect;

public final class MetricsBuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final boolean debug = false;
    public static final String applicationId = "com.meituan.metrics";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 1;
    public static final String versionName = "12.25.407";
}
