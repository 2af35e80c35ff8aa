package com.meituan.msc.modules.devtools;

/**
 * Provides the performance manager; implementations are found through the service loader.
 */
public interface IPerformanceManagerProvider {

    IPerformanceManager getPerformanceManager();
}
