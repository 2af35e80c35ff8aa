/*
 * Order helpers for paired orders: they send one request per sub-order of a main order, check the
 * printer connection, and build the number label that PhfHelper puts in front of its messages.
 * Each method first lets PatchProxy take over the call when a patch applies.
 */
package com.sankuai.meituan.meituanwaimaibusiness.phf;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.orderapi.bean.PhfOrderDetailVO;
import com.sankuai.wme.orderapi.print.IPrint;

public final class PhfOrderUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3114496791905974593L);
    }

    public static void handleSubOrders(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "75be42952a0507deeabb68b509f6fea8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "75be42952a0507deeabb68b509f6fea8");
            return;
        }
        // Acts only for a paired main order with a non-empty sub-order list; anything else does
        // nothing, but a null order throws.
        if (order.isPhfMain() && order.phfOrderVO != null && order.phfOrderVO.subOrderVOList != null && order.phfOrderVO.subOrderVOList.size() != 0) {
            for (PhfOrderDetailVO subOrderVO : order.phfOrderVO.subOrderVOList) {
                // Sends one request per sub-order, keyed by its orderViewID, each built and loaded
                // in list order.
                OrderRequest.builder().timeout(subOrderVO.orderViewID).build().load();
            }
        }
    }

    public static boolean isPrinterAvailable() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "32724e603ec5a59543ad2760b891db23", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "32724e603ec5a59543ad2760b891db23")).booleanValue();
        }
        IPrint iPrint = OrderApi.getPrint();
        // A missing print service counts as no printer.
        if (iPrint != null) {
            return iPrint.isPrinterConnected();
        }
        return false;
    }

    public static String buildOrderLabel(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "0a2d11d1ce5bfe2b9c38057de81e5d2c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "0a2d11d1ce5bfe2b9c38057de81e5d2c");
        }
        StringBuilder sb = new StringBuilder();
        // Example: order_num 12 with sub-orders of dayNo 3 and 5 gives "#12 #3 #5 ". The trailing
        // space lets the label run straight into a message suffix.
        sb.append("#").append(order.order_num).append(" ");
        // A non-main order, or one without sub-order data, yields only its own number, for example
        // "#12 ".
        if (order.isPhfMain() && order.phfOrderVO != null && order.phfOrderVO.subOrderVOList != null) {
            for (int i = 0; i < order.phfOrderVO.subOrderVOList.size(); i++) {
                PhfOrderDetailVO subOrderVO = order.phfOrderVO.subOrderVOList.get(i);
                sb.append("#").append(subOrderVO.dayNo).append(" ");
            }
        }
        return sb.toString();
    }

}
