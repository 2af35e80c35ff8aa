/*
 * Fixed build constants for this runtime module: a release build with debugging off.
 */
package com.meituan.msi.runtime;

public final class RuntimeBuildConfig {
    public static final boolean isDebug = false;
    public static final String packageName = "com.meituan.msi.runtime";
    public static final String buildType = "release";
    public static final String version = "12.50.200";

}
