/*
 * Handles the reply to an appeal check for an order. A nonzero result type shows the server's
 * message as a toast, while zero has the binder open the slow complaint page for the captured
 * order and row holder. The binder, order and holder are fixed at construction and passed on
 * unchanged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CheckPoiAppealApi;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

public final class OrderFoodPrepareViewBinder$12 extends ResponseSubscriber<BaseResponse<CheckPoiAppealApi.CheckResult>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final OrderFoodPrepareViewBinder binder;
    public final Order order;
    public final OrderFoodPrepareViewBinder.ViewHolder holder;

    public OrderFoodPrepareViewBinder$12(OrderFoodPrepareViewBinder binder, Order order, OrderFoodPrepareViewBinder.ViewHolder holder) {
       this.binder = binder;
       this.order = order;
       this.holder = holder;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<CheckPoiAppealApi.CheckResult> result) {
        Object[] objArr = new Object[]{result};
        ChangeQuickRedirect changeQuickRedirect = OrderFoodPrepareViewBinder$12.changeQuickRedirect;
        boolean z = false;
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "59f9128d1fb6e5720aac23d71f5121a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "59f9128d1fb6e5720aac23d71f5121a9");
            // Once the patch dispatch has handled the response, returning skips the local branch,
            // so neither the toast nor the page opening runs as well.
            return;
        }
        // result.data is read directly, so a successful reply must carry data. For example,
        // checkResultType 0 opens the complaint page, while 1 or -1 shows data.msg.
        if (result.data.checkResultType != 0) {
            z = true;
        }
        if (z) {
            ToastUtils2.showToast(result.data.msg);
        } else {
            OrderFoodPrepareViewBinder.openSlowComplaintPage(this.binder, this.order, this.holder);
        }
    }
}
