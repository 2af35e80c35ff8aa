package com.meituan.android.pin.bosswifi.pinstub.report;

import android.content.Context;
import android.support.annotation.Nullable;

// Holds the ReportConfig of this process. getConfig gives the latest one set, getLocalConfig the one set as local;
// both are null until set, and nothing is fetched here.
public final class ReportConfigManager {

    private static final class InstanceHolder {
        public static final ReportConfigManager INSTANCE = new ReportConfigManager();
    }

    private volatile ReportConfig config;
    private volatile ReportConfig localConfig;

    public static ReportConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ReportConfigManager() {
    }

    @Nullable
    public ReportConfig getConfig(Context context) {
        ReportConfig current = config;
        return current != null ? current : localConfig;
    }

    @Nullable
    public ReportConfig getLocalConfig(Context context) {
        return localConfig;
    }

    public void setConfig(ReportConfig config) {
        this.config = config;
    }

    public void setLocalConfig(ReportConfig config) {
        this.localConfig = config;
    }
}
