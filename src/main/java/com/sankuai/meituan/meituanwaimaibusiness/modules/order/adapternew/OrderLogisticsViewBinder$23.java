/*
 * Receives the reply to a change-to-self-logistics request and applies it locally. The returned
 * order is saved to the order repository. It is printed when the current store's info asks to hide
 * the customer phone or address, and passed to PhfOrderUtils.handleSubOrders when isPhfMain is
 * true. Nothing happens unless the response, its data and its wmOrderVo are all non-null.
 * handleResponse repeats the same steps under its own patch check.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.ChangeToLogisticSelfData;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.ChangeToLogisticSelfResponse;
import com.sankuai.meituan.meituanwaimaibusiness.phf.PhfOrderUtils;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderLogisticsViewBinder$23 extends ResponseSubscriber {
    /**
     * Passed to every PatchProxy call in this class; PatchProxy uses it to decide whether a patch
     * serves the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder binder;
    /**
     * Kept for the print call, which needs a Context.
     */
    public final Context context;

    public OrderLogisticsViewBinder$23(OrderLogisticsViewBinder orderLogisticsViewBinder, Context context) {
        this.binder = orderLogisticsViewBinder;
        this.context = context;
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        // The cast assumes only ChangeToLogisticSelfResponse reaches this subscriber; any other
        // BaseResponse subtype throws ClassCastException here, before the patch check.
        ChangeToLogisticSelfResponse changeToLogisticSelfResponse = (ChangeToLogisticSelfResponse) baseResponse;
        // Robust hotfix hook: a loaded patch takes over this method
        if (PatchProxy.isSupport(new Object[]{changeToLogisticSelfResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{changeToLogisticSelfResponse}, this, changeQuickRedirect, false, "");
        } else if (changeToLogisticSelfResponse != null && changeToLogisticSelfResponse.data != null) {
            Order order = changeToLogisticSelfResponse.data.wmOrderVo;
            if (order != null) {
                // The order is saved before the print and sub-order steps, whatever the store's
                // settings are.
                OrderRepository.getInstance().insertOrUpdateOrder(order);
                PoiInfo poiInfo = PoiLicenseHelper.getPoiInfo();
                // A null PoiInfo means no print; otherwise either hide flag alone is enough.
                if (poiInfo != null && (poiInfo.isNeedHidePhone() || poiInfo.isNeedHideAddress())) {
                    OrderApi.getPrint().printOrder(this.context, order, false);
                }
                // Checked separately from the print step, so a main order gets its sub-orders
                // handled whether or not it was printed.
                if (order.isPhfMain()) {
                    PhfOrderUtils.handleSubOrders(order);
                }
            }
        }
    }

    private void handleResponse(ChangeToLogisticSelfResponse changeToLogisticSelfResponse) {
        // The return keeps the local body from running after a patch has handled the call.
        if (PatchProxy.isSupport(new Object[]{changeToLogisticSelfResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{changeToLogisticSelfResponse}, this, changeQuickRedirect, false, "");
            return;
        }
        if (changeToLogisticSelfResponse != null && changeToLogisticSelfResponse.data != null) {
            Order order = changeToLogisticSelfResponse.data.wmOrderVo;
            if (order != null) {
                OrderRepository.getInstance().insertOrUpdateOrder(order);
                PoiInfo poiInfo = PoiLicenseHelper.getPoiInfo();
                if (poiInfo != null && (poiInfo.isNeedHidePhone() || poiInfo.isNeedHideAddress())) {
                    OrderApi.getPrint().printOrder(this.context, order, false);
                }
                if (order.isPhfMain()) {
                    PhfOrderUtils.handleSubOrders(order);
                }
            }
        }
    }
}
