package com.sankuai.titans.protocol.services;

/**
 * Titans 容器所用服务的入口。
 */
public interface IServiceManager {
    ICookieService getCookieService();

    /**
     * The app reports no Titans statistics unless its service manager overrides this, so the
     * default service drops every record.
     */
    default IStatisticsService getStatisticsService() {
        return NoOpServices.STATISTICS;
    }

    /**
     * Default: one shared background thread runs the tasks in order.
     */
    default IThreadPoolService getThreadPoolService() {
        return NoOpServices.THREAD_POOL;
    }

    /**
     * Default: loggers that write to logcat.
     */
    default ILoggerManager getLoggerManager() {
        return ILoggerManager.LOGCAT;
    }
}
