/*
 * Adapter interface for the auto-delivery delay time: one call returns the delay info as an
 * Observable, the other sets it and reports through a ResponseSubscriber.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.server;

import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailDelayTimeInfo;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.adapter.Adapter;

import rx.Observable;

public interface IRetailLogistics extends Adapter {
    /**
     * STATUS_ACTIVE and STATUS_ENABLED share the value 1, so comparisons cannot tell them apart.
     */
    int STATUS_ACTIVE = 1;
    int STATUS_DEFAULT = 0;
    int STATUS_ENABLED = 1;

    Observable<RetailDelayTimeInfo.DelayTimeResponse> getDelayTimeInfo();

    void setAutoDeliveryTime2(String entityId, String time, ResponseSubscriber<StringResponse> responseSubscriber);
}
