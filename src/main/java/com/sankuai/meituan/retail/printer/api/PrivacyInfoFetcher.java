/*
 * Requests an order's privacy information from the server and passes the response to the
 * subscriber the caller supplies. The fetch method chooses between two services depending on
 * whether the order is a cycle order. Both paths send the request through WMNetwork, with the
 * context's identity from ObjectIdentity as the third argument.
 */
package com.sankuai.meituan.retail.printer.api;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.order.server.RetailOrderService;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.workbench2.usecase.CycleBuyService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.orderapi.bean.GetPrivateInformation;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.HashMap;

public final class PrivacyInfoFetcher {
    /**
     * Hook field read by PatchProxy; when an installed patch supports a method, the patched body
     * runs instead of the code that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2020385920510226888L);
    }

    /**
     * 请求订单隐私信息
     *
     * @param context    上下文信息
     * @param order      订单对象
     * @param subscriber 请求回调
     */
    private void fetchPrivacyInfo(final Context context, final Order order,
                                  final ResponseSubscriber<BaseResponse<GetPrivateInformation>>
                                          subscriber) {
        Object[] objArr = {context, order, subscriber};
        // If a patch handles this call, it receives the same three arguments and the method
        // returns without sending any request.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "7613af7a342e914f913712d5fad84b31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "7613af7a342e914f913712d5fad84b31");
            return;
        }

        // Query parameters for the non-cycle path; the cycle path passes the view id directly and
        // does not read this map.
        HashMap<String, String> params = new HashMap<>();
        String viewId = String.valueOf(order.view_id);
        if (!TextUtils.isEmpty(viewId)) {
            params.put("orderViewId", viewId);
        }
        if (OrderUtils.isCycleOrder(order)) {
            // Cycle orders go through CycleBuyService with the view id and a fixed second argument
            // of 1, and WMNetwork delivers the result to subscriber.
            WMNetwork.request(WMNetwork.getService(CycleBuyService.class).getPrivacyInfo(order.view_id, 1),
                    subscriber, ObjectIdentity.identityOf(context));
        } else {
            // Other orders send the orderViewId map to RetailOrderService, with the same
            // subscriber and context identity as the cycle path.
            WMNetwork.request(WMNetwork.getService(RetailOrderService.class).requestPrivacyInfo(params),
                    subscriber, ObjectIdentity.identityOf(context));
        }
    }
}
