/*
 * Build-time constants for the metrics library: package name, debug off and release build type.
 */
package com.meituan.msi.metrics;

public final class MetricsBuildConfig {

    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.msi.metrics";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
