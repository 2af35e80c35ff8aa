// Stand-in for the MMP app engine (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib.engine;

public class AppEngine {
    public PerfMonitor perfMonitor;
    public final PackageConfig packageConfig = new PackageConfig();
    public String appVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public static class PerfMonitor {
        public void mark(String point) {
        }
    }

    public static class PackageConfig {
        public final SdkInfo mmpSdk = new SdkInfo();
    }

    public static class SdkInfo {
        public String version;
    }
}
