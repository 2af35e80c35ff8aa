/*
 * Keeps the newest business-tab dot timestamp in the LocalSP from getLocalSPForPoi. When a newer
 * mark arrives, it posts BUSINESS_TAB_REFRESH on the default EventBus.
 */
package com.sankuai.meituan.retail.common.notice.view.manager;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.notice.view.model.BusinessTabMarkBean;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;

import de.greenrobot.event.EventBus;

public final class BusinessTabManager {
    static {
        Paladin.record(-8244906697542088052L);
    }

    public static final String BUSINESS_TAB_REFRESH = "business_tab_refresh";

    public static BusinessTabManager getInstance() {
        // The JVM initialises SingletonHolder, creating the instance, on the first call here.
        return BusinessTabManager.SingletonHolder.getInstance();
    }

    private BusinessTabManager() {}

    public void updateDotTimestamp(BusinessTabMarkBean item) {
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        long dotTimestamp = localSP.getBusinessTabDotTimestamp();
        // Only a strictly newer timestamp counts. If 100 is stored, an item with 100 changes
        // nothing, while 150 is saved and triggers the refresh event.
        if (item.timestamp > dotTimestamp) {
            localSP.setBusinessTabDotTimestamp(item.timestamp);
            localSP.apply();
            // The event is a plain String, so subscribers receive it through String-typed
            // handlers.
            EventBus.getDefault().post(BUSINESS_TAB_REFRESH);

        }
    }

    private final static class SingletonHolder {
        public final static BusinessTabManager INSTANCE = new BusinessTabManager();

        public static BusinessTabManager getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

}
