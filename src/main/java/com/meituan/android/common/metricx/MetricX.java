// Stand-in for metricx MetricX: holds the app environment (version, ids, channel) that metric reports are tagged with (not the original).
package com.meituan.android.common.metricx;

public class MetricX {
    private static final MetricX INSTANCE = new MetricX();
    private volatile AppEnvironment appEnvironment;

    public static MetricX getInstance() {
        return INSTANCE;
    }

    public void setAppEnvironment(AppEnvironment appEnvironment) {
        this.appEnvironment = appEnvironment;
    }

    public AppEnvironment getAppEnvironment() {
        return appEnvironment;
    }

    /** What the host app tells metricx about itself. */
    public abstract static class AppEnvironment {
        public abstract String getAppVersion();

        public abstract String getAppName();

        public abstract String getBuildVersion();

        public abstract long getVersionCode();

        public abstract String getToken();

        public abstract String getApkHash();

        public abstract String getChannel();

        public abstract String getUuid();

        public abstract String getUserId();

        public abstract long getCityId();
    }
}
