/*
 * Receives the result of a request and records it on the row. On success it sets accept state 2,
 * and on error it sets accept state 3. Either way, it then re-enables the btnAcceptPrint button of
 * the captured view holder. The base OrderResponseListener, built with the context and order,
 * handles each result first, so its work always comes before the state change. The callback and
 * holder are captured when the request is made.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderController;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.OrderResponseListener;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.orderapi.bean.Order;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public final class OrderActionViewBinder$12 extends OrderResponseListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both methods use this without a null check, so it must be non-null when the listener is
     * built.
     */
    public final ViewBinderController.OrderActionCallback val$callback;
    /**
     * Its btnAcceptPrint is re-enabled here after either outcome.
     */
    public final OrderActionViewBinder.ViewHolder val$holder;
    public final OrderActionViewBinder this$0;

    public OrderActionViewBinder$12(OrderActionViewBinder orderActionViewBinder, Context context, Order order, ViewBinderController.OrderActionCallback orderActionCallback, OrderActionViewBinder.ViewHolder viewHolder) {
        super(context, order);
        this.this$0 = orderActionViewBinder;
        this.val$callback = orderActionCallback;
        this.val$holder = viewHolder;
    }

    @Override
    public final void onSuccess(BaseResponse<JSONObject> jsonObjectBaseResponse) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jsonObjectBaseResponse}, this, changeQuickRedirect, false, "2b18c8e7287277ac99c0689c8aac8a80", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonObjectBaseResponse}, this, changeQuickRedirect, false, "2b18c8e7287277ac99c0689c8aac8a80", new Class[]{BaseResponse.class}, Void.TYPE);
            return;
        }
        // The base handling runs first, so whatever it does with the response happens before the
        // callback learns the accept state.
        super.onSuccess(jsonObjectBaseResponse);
        this.val$callback.setAcceptState(2);
        // The button is re-enabled on success and on error alike, so it becomes usable again
        // however the request ends.
        this.val$holder.btnAcceptPrint.setEnabled(true);
    }

    @Override
    public final void onError(@NonNull ResponseError<BaseResponse<JSONObject>> error) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "902b8d02f6f99224e124110e6c874bae", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "902b8d02f6f99224e124110e6c874bae", new Class[]{ResponseError.class}, Void.TYPE);
            return;
        }
        super.onError(error);
        // This mirrors onSuccess, button included, and differs only in setting state 3 instead of
        // 2.
        this.val$callback.setAcceptState(3);
        this.val$holder.btnAcceptPrint.setEnabled(true);
    }
}
