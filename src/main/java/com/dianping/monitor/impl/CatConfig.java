package com.dianping.monitor.impl;

/**
 * Cat 监控的全局配置：是否使用测试环境的上报地址，以及应用配置的 Cat appId（未配置时为 0）。
 */
public final class CatConfig {

    private static volatile boolean isBetaUrl;
    private static volatile int appId;

    private CatConfig() {
    }

    public static void setIsBetaUrl(boolean betaUrl) {
        isBetaUrl = betaUrl;
    }

    public static int getAppId() {
        return appId;
    }
}
