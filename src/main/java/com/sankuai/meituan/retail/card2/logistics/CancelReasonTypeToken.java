/*
 * Gson type token for List<RetailCancelLogisticsReason>; as a subclass it keeps the generic
 * argument, so Gson can parse a JSON array into a typed list of cancel reasons.
 */
package com.sankuai.meituan.retail.card2.logistics;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.logistics.bean.RetailCancelLogisticsReason;

import java.util.List;

final class CancelReasonTypeToken extends TypeToken<List<RetailCancelLogisticsReason>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressWarnings("unused")
    private final OrderLogisticsCard host;

    CancelReasonTypeToken(OrderLogisticsCard host) {
        this.host = host;
    }
}
