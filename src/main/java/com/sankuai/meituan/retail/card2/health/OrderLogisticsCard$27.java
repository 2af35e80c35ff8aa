/*
 * Anonymous TypeToken subclass that captures List<RetailCancelLogisticsReason> as a generic type,
 * so Gson can deserialize a JSON array into that list type despite erasure.
 */
package com.sankuai.meituan.retail.card2.health;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.logistics.bean.RetailCancelLogisticsReason;

import java.util.List;

public final class OrderLogisticsCard$27 extends TypeToken<List<RetailCancelLogisticsReason>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsCard outer;


    public OrderLogisticsCard$27(OrderLogisticsCard orderLogisticsCard) {
        this.outer = orderLogisticsCard;
    }
}
