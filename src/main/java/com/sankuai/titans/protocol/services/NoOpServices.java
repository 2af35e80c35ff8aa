package com.sankuai.titans.protocol.services;

import com.sankuai.titans.protocol.bean.report.StatisticsEntity;
import com.sankuai.titans.protocol.services.statisticInfo.BridgeInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Default services of IServiceManager: statistics are dropped, background work runs on one shared
 * thread.
 */
final class NoOpServices {
    static final IStatisticsService STATISTICS = new IStatisticsService() {
        @Override
        public void titansStatics(StatisticsEntity entity) {
        }

        @Override
        public void reportClassError(String className, String methodName, Throwable throwable) {
        }

        @Override
        public void reportBridgeInfo(BridgeInfo info) {
        }
    };

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    static final IThreadPoolService THREAD_POOL = new IThreadPoolService() {
        @Override
        public void executeOnThreadPool(String name, Runnable runnable) {
            EXECUTOR.execute(runnable);
        }
    };

    private NoOpServices() {
    }
}
