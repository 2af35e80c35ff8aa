package com.sankuai.titans.protocol.utils;

import com.sankuai.titans.protocol.services.IServiceManager;
import com.sankuai.titans.protocol.services.IStatisticsService;

/**
 * 持有全局的 Titans 服务管理器。
 */
public final class ServiceManagerUtil {
    private static volatile IServiceManager sServiceManager;

    public static void setTitansService(IServiceManager serviceManager) {
        sServiceManager = serviceManager;
    }

    public static IServiceManager getServiceManager() {
        return sServiceManager;
    }

    /**
     * The statistics service of the current service manager; null before one is set.
     */
    public static IStatisticsService getStatisticsService() {
        IServiceManager serviceManager = sServiceManager;
        return serviceManager != null ? serviceManager.getStatisticsService() : null;
    }
}
