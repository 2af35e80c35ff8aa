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

    private static final com.sankuai.xm.extend.IDataReporter REPORTER = new com.sankuai.xm.extend.IDataReporter() {
        private com.sankuai.xm.extend.IDataReporter target() {
            return com.sankuai.xm.extend.ExtendManager.getInstance().getDataReporter();
        }

        @Override
        public void reportEvent(String eventName, java.util.Map<String, Object> params) {
            if (target() != null) target().reportEvent(eventName, params);
        }

        @Override
        public void reportEventWithThread(String eventName, java.util.Map<String, Object> params) {
            if (target() != null) target().reportEventWithThread(eventName, params);
        }

        @Override
        public void reportLcTrafficStaticsEvent(long fgFlow, long bgFlow) {
            if (target() != null) target().reportLcTrafficStaticsEvent(fgFlow, bgFlow);
        }

        @Override
        public void reportCat(com.sankuai.xm.monitor.cat.CATInfo catInfo) {
            if (target() != null) target().reportCat(catInfo);
        }
    };

    /**
     * The SDK's reporter: reports go to the IDataReporter of the extend provider (ExtendManager),
     * none while no provider is set.
     */
    public static com.sankuai.xm.extend.IDataReporter reporterService() {
        return REPORTER;
    }
}
