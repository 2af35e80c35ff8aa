package com.sankuai.xm.base.service;

import com.sankuai.xm.im.IMClient;

/**
 * Looks up SDK services (MsgAdditionService, EventService, map, media previewer...) in the
 * registry the services are registered in (IMClient.registerService).
 */
public class ServiceManager {

    /**
     * The registered implementation, or null when none is registered.
     */
    public static <T> T getService(Class<T> type) {
        try {
            return IMClient.getInstance().getService(type);
        } catch (ServiceNotAvailableException e) {
            return null;
        }
    }

    /**
     * Like getService: null when no implementation is registered.
     */
    public static <T> T getServiceOnExist(Class<T> type) {
        return getService(type);
    }
}
