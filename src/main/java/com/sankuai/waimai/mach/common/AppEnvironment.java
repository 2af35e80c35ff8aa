package com.sankuai.waimai.mach.common;

/**
 * The host app as the bundle server is told of it.
 */
public final class AppEnvironment {
    public String appName;
    public String appVersion;
    public String platform;
    public String uuid;
    public String machVersion;
}
