/*
 * Builds the card list for a health order and checks an order's transOrderFlag. Both methods are
 * static and share no state. Each one first lets PatchProxy redirect the call when it reports
 * support.
 */
package com.sankuai.meituan.retail.card2.health;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.RetailCardViewType;
import com.sankuai.meituan.retail.card2.RetailOrderCardType;
import com.sankuai.meituan.retail.card2.refundreturn.health.RefundReturnInfoCard;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.List;

public final class HealthCardHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3757066033923655702L);
    }

    /**
     * Returns a new mutable list of five newly built cards in a fixed order: title, refund info,
     * refund-return info, basic info, footer. The two type arguments do not change what is built.
     */
    public static List<BaseOrderCard> createCards(@RetailOrderCardType int orderCardType, @RetailCardViewType final int type) {
        Object[] objArr = {new Integer(orderCardType), new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "328af186843db0d773db5f43582d6cb3", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "328af186843db0d773db5f43582d6cb3");
        }
        List<BaseOrderCard> cards = new ArrayList<>();
        cards.add(new OrderTitleItem());
        cards.add(new RefundInfoHolder());
        cards.add(new RefundReturnInfoCard());
        cards.add(new OrderBasicCard());
        cards.add(new HealthOrderFooterCard());
        return cards;
    }

    public static boolean isTransOrder(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7d54b67e678502016809eb9de49b1527", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7d54b67e678502016809eb9de49b1527")).booleanValue();
        }
        // Null-safe: returns false when the order or its healthExtendAttribute is null, otherwise
        // the value of transOrderFlag.
        return (order == null || order.healthExtendAttribute == null || !order.healthExtendAttribute.transOrderFlag) ? false : true;
    }
}
