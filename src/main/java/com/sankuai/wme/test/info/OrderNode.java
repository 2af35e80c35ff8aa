package com.sankuai.wme.test.info;

import android.support.annotation.Keep;

/**
 * Steps of a test order's life that the order helper can drive, in the order they happen; each
 * matches one helper request of TestApiService. name is the label shown in the node lists.
 */
@Keep
public enum OrderNode {
    CREATE_ORDER("用户下单"),
    USER_CONFIRM("用户确认"),
    RIDER_GRAB_WAYBILL("骑手接单"),
    RIDER_ARRIVE_POI("骑手到店"),
    RIDER_FETCH_WAYBILL("骑手取餐"),
    RIDER_DELIVERY_WAYBILL("骑手送达");

    public final String name;

    OrderNode(String name) {
        this.name = name;
    }
}
