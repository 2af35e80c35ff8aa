/*
 * Runnable that passes one PoiInfo to PoiManager.setPoiInfo; the remind-time success callback
 * creates it with the PoiInfo it has just updated and queues it on a background thread.
 */
package com.sankuai.meituan.retail.order.modules.order.preorder.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;

public final class PreorderTimeSettingActivity$4$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Enclosing callback instance; run() never reads it.
     */
    public final PreorderTimeSettingActivity$4 this$1;
    public final PoiInfo poiInfo;

    public PreorderTimeSettingActivity$4$1(PreorderTimeSettingActivity$4 callback, PoiInfo poiInfo) {
        this.this$1 = callback;
        this.poiInfo = poiInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PoiManager.getInstance().setPoiInfo(this.poiInfo);
    }
}
