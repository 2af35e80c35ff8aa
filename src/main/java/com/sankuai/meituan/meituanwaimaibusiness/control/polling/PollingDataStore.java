package com.sankuai.meituan.meituanwaimaibusiness.control.polling;

import com.sankuai.wme.sp.SpManager;

/**
 * Applies the polling settings sent by the server. As with the interval of the order reply,
 * values under 10 seconds are ignored; an accepted value is also persisted.
 */
public final class PollingDataStore {

    private PollingDataStore() {
    }

    public static void save(PollingData data) {
        if (data != null && data.intervalSecond >= 10) {
            PollingConfig.setIntervalSecond(data.intervalSecond);
            SpManager.clearObservers().putFloat("serverOrderInfo.intervalSecond", data.intervalSecond);
        }
    }
}
