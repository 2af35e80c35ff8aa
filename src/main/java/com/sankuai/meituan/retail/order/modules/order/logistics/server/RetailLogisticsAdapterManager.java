/*
 * Implements the logistics adapter by turning its two calls into network work: setting the delay
 * time goes through RetailLogisticsService and WMNetwork, while reading it is handed straight to
 * LogisticsApi.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.server;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsApi;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailDelayTimeInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public class RetailLogisticsAdapterManager implements IRetailLogistics {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7848066528504651917L);
    }

    @Override
    public final void setAutoDeliveryTime2(String entityId, String time, ResponseSubscriber<StringResponse> responseSubscriber) {
        Object[] objArr = {entityId, time, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When Robust's PatchProxy reports a patch for this method, the call is dispatched there
        // with the same arguments and the normal request is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b1e244e84bbcc3bafd52088a97f14a64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b1e244e84bbcc3bafd52088a97f14a64");
        } else {
            // Only time is sent, as the delayTime form field; entityId is not a field of that
            // request and is passed to WMNetwork together with the subscriber.
            WMNetwork.a(WMNetwork.a(RetailLogisticsService.class).setAutoDeliveryTime(time), responseSubscriber, entityId);
        }
    }

    @Override
    public final Observable<RetailDelayTimeInfo.DelayTimeResponse> getDelayTimeInfo() {
        return LogisticsApi.getLogisticsAutoTime2();
    }
}
