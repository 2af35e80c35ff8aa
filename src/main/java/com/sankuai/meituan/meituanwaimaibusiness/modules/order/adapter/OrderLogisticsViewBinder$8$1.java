/*
 * Network callback for a delivery cancellation request. On success with data, it updates the order
 * from the returned JSON and saves a log record. It then shows a toast, sends an event and reports
 * status 2 to the binder's listener. On error it runs the base error handling and reports status
 * 3. The order and binder come from the parent handler that started the request.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderTodayHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$8$1 extends ResponseCallback<BaseResponse<JSONObject>> {
    /**
     * Static and shared; a hot patch can set it to replace either callback method.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Source of the order and binder whose context and status listener both callbacks use.
     */
    public final OrderLogisticsViewBinder$8 parent;

    public OrderLogisticsViewBinder$8$1(OrderLogisticsViewBinder$8 parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(BaseResponse<JSONObject> baseResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // If a patch covers onSuccess, it runs instead and none of the updates below happen.
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, patchRedirect, false, "9cfaf9f5cc9fbedfe721f48c13dc52c2", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, patchRedirect, false, "9cfaf9f5cc9fbedfe721f48c13dc52c2", new Class[]{BaseResponse.class}, Void.TYPE);
        } else if (baseResponse.data != null) {
            // The order is updated first, so the log string and the event below use the
            // post-cancel values.
            Order.updateOrderStatus(baseResponse.data, this.parent.order, this.parent.binder.context);
            // Builds a key of view id, logistics id and status joined by underscores; for example,
            // view_id "A1", id 7 and status 30 give "A1_7_30".
            String str = this.parent.order.view_id + "_" + this.parent.order.orderLogistics.id + "_" + this.parent.order.orderLogistics.status;
            SeedManager.getInstance().getSeedStore().saveLog("10000004", "cancel_delivery", str);
            // The toast text reads "Delivery cancelled".
            ToastUtils2.show(this.parent.binder.context, "已取消配送");
            OrderTodayHelper.sendEvent(this.parent.order, "local_preorder_status_change");
            // Reports status 2 last, after the order object has been updated and the event sent.
            OrderLogisticsViewBinder.getStatusListener(this.parent.binder).onStatusChanged(2);
        }
    }

    @Override
    public final void onError(@NonNull ResponseError<BaseResponse<JSONObject>> responseError) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // If a patch covers onError, it runs instead, and neither the base handling nor the status
        // report below happens.
        if (PatchProxy.isSupport(new Object[]{responseError}, this, patchRedirect, false, "f2a48a5030966ba9774736cb7787103a", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{responseError}, this, patchRedirect, false, "f2a48a5030966ba9774736cb7787103a", new Class[]{ResponseError.class}, Void.TYPE);
            return;
        }
        // The base class's error handling runs before the listener is told.
        super.onError(responseError);
        // Reports status 3, so listeners can tell a failure apart from the 2 sent on success.
        OrderLogisticsViewBinder.getStatusListener(this.parent.binder).onStatusChanged(3);
    }
}
