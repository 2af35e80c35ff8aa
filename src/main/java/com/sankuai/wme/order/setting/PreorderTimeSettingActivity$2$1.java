/*
 * Background task that passes the PoiInfo, whose preOrderReminder the save callback has just
 * updated, to PoiManager.setPoiInfoAndPersist, keeping that write off the thread that received the
 * response.
 */
package com.sankuai.wme.order.setting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;

public final class PreorderTimeSettingActivity$2$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PreorderTimeSettingActivity$2 callback;
    public final PoiInfo val$poiInfo;

    public PreorderTimeSettingActivity$2$1(PreorderTimeSettingActivity$2 callback, PoiInfo poiInfo) {
        this.callback = callback;
        this.val$poiInfo = poiInfo;
    }

    @Override
    public final void run() {
        PoiManager.getInstance().setPoiInfoAndPersist(this.val$poiInfo);
    }
}
