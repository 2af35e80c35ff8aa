/*
 * A Serializable model of an order's logistics status history. It holds a list of timed status
 * entries plus optional union dispatcher details.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class OrderStatusHistory implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2509833180805833572L);
    }

    public ArrayList<OrderStatus> logisticsStatusList;

    @SerializedName("dispatcherInfo")
    public UnionDispatcher dispatcherInfo;

    /**
     * Returns true only for a non-null dispatcherInfo whose useUnionDispatcher is exactly 1; 0, 2
     * or a missing object all give false.
     */
    public boolean isUnionDelivery() {
        return dispatcherInfo != null && dispatcherInfo.useUnionDispatcher == 1;
    }

    public static class UnionDispatcher implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public int useUnionDispatcher;
        public String unionDispatcherName;
        public String unionDispatcherMobile;
    }

    public static class OrderStatus implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public long ctime;
        public String statusDesc;
        public int logisticsStatus;
        public int orderStatus;
    }
}
