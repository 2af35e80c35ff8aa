/*
 * Runs as a database-operation hook that reloads orders for retail stores and returns at once for
 * any other store. The start line is always logged. The end line is logged after the request or
 * after a caught exception, but not on the early non-retail return.
 */
package com.sankuai.meituan.retail.order.modules.order;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.db.IDBOperate;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.utils.AppLogger;

public class RetailSyncDBOperate implements IDBOperate {

    static {
        Paladin.record(7231261876483398354L);
    }

    @Override
    public final void execute() {
        AppLogger.logInfo("retail_order_sync_time, RetailSyncDBOperate start doAfterDBUpgrade");
        try {
            //零售商超的门店
            if (!PoiManager.getInstance().getPoi().isRetail()) {
                AppLogger.logInfo("retail_order_sync_time, RetailSyncDBOperate doAfterDBUpgrade return, isRetail false");
                return;
            }

            //升级完成后，重新拉取零售订单
            OrderRequest.Builder builder = OrderRequest.builder();
            // alertType is set as a field on the builder, because the fluent chain that follows
            // sets only the timeout before building and loading.
            builder.alertType = NetworkErrorAlertType.ALERT;
            builder.timeout(-2L)
                    .build()
                    .load();
        } catch (Exception e) {
            AppLogger.logInfo("retail_order_sync_time, RetailSyncDBOperate doAfterDBUpgrade error.");
            AppLogger.logExceptionTagged("retail_order_sync_time", e);
        }
        AppLogger.logInfo("retail_order_sync_time, RetailSyncDBOperate end doAfterDBUpgrade");
    }
}
