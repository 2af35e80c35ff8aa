package com.sankuai.titans.protocol.utils;

import com.sankuai.titans.protocol.services.IServiceManager;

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
}
