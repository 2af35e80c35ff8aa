/*
 * Serializable model of an order's status history: optional dispatcher info, read from the JSON
 * key "dispatcherInfo", and a list of logistics status entries. isUnionDelivery reads only the
 * dispatcher info. @Keep keeps the class and its names through code shrinking.
 */
package com.sankuai.meituan.retail.card.compensate;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class RetailOrderStatusHistory implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2407800662941542126L);
    }

    /**
     * May be absent; isUnionDelivery treats null as not a union delivery.
     */
    @SerializedName("dispatcherInfo")
    public UnionDispatcher dispatcherInfo;
    public ArrayList<OrderStatus> logisticsStatusList;

    /**
     * One status entry: the order and logistics status codes, a business type, a creation time, a
     * description and an optional list of picture strings.
     */
    public static class OrderStatus implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int bizType;
        public long ctime;
        public int logisticsStatus;
        public int orderStatus;
        public List<String> picList;
        public String statusDesc;
    }

    /**
     * Name and mobile of the union dispatcher, plus the flag that isUnionDelivery tests.
     */
    public static class UnionDispatcher implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String unionDispatcherMobile;
        public String unionDispatcherName;
        public int useUnionDispatcher;
    }

    /**
     * True only when dispatcherInfo is present and useUnionDispatcher is exactly 1; a value of 0
     * or 2 gives false.
     */
    public boolean isUnionDelivery() {
        return this.dispatcherInfo != null && this.dispatcherInfo.useUnionDispatcher == 1;
    }
}
