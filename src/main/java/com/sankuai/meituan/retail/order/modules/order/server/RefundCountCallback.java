/*
 * Handles the same refund-count response, but builds the order off the calling thread. onSuccess
 * updates the order tab from refundCount and hasAppealRefundOrder straight away. It then starts a
 * background ThreadTask that builds an Order from the data object, accepts it and opens the order
 * list. The task's Boolean reaches onFinished, which passes it with the original response to the
 * optional Callback2. handleError reports false directly.
 */
package com.sankuai.meituan.retail.order.modules.order.server;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

/**
 * 请求回调：从response中读取 refundCount，并在后台线程解析订单数据
 */
public final class RefundCountCallback extends ResponseSubscriber<BaseResponse<JSONObject>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public OrderRefundHelper.Callback2 callback;

    static {
        Paladin.record(4617376058410468568L);
    }

    /**
     * When PatchProxy reports a patch for this constructor, the call is dispatched there and both
     * fields stay unset.
     */
    public RefundCountCallback(Context context, OrderRefundHelper.Callback2 callback) {
        Object[] objArr = {context, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d501d008923ce47358dfb3999bb679cd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d501d008923ce47358dfb3999bb679cd");
            return;
        }
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<JSONObject> response) {
        final JSONObject data = response.data;
        // Null data ends here: no navigation, no background task and no callback.
        if (data == null) {
            return;
        }
        int optInt = data.optInt("refundCount", 0);
        // z is true only when hasAppealRefundOrder equals 1. For example, 1 gives true, while 0, 2
        // or a missing key give false.
        boolean z = true;
        if (!(data.optInt("hasAppealRefundOrder", 0) == 1)) {
            z = false;
        }
        OrderUtils.navigateOrderTab(this.context, optInt, z);
        // data and response are final so the anonymous task can still read them after onSuccess
        // has returned.
        new ThreadManager.ThreadTask<Void, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Boolean runInBackground(Void v) {
                Object[] objArr = {v};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "993a7b4343ae36ce88772d2f4d8b27e9", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "993a7b4343ae36ce88772d2f4d8b27e9");
                }
                // Any exception from parsing, accepting or opening the list is logged and becomes
                // false. If acceptOrder throws, openOrderList is not reached.
                try {
                    // The order is parsed from the same top-level data object that refundCount was
                    // read from.
                    OrderUtils.acceptOrder(Order.createFromJSON(data));
                    OrderUtils.openOrderList(RefundCountCallback.this.context);
                    return true;
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                    return false;
                }
            }

            @Override
            public final void onFinished(Boolean result) {
                Object[] objArr = {result};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a0e20ae975f334898d1d5e842460da10", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a0e20ae975f334898d1d5e842460da10");
                } else if (RefundCountCallback.this.callback != null) {
                    RefundCountCallback.this.callback.onResult(result, response);
                }
            }
        }.execute(ThreadManager.ThreadType.BACKGROUND);
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
        super.handleError(responseWrapper);
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        OrderRefundHelper.Callback2 callback2 = this.callback;
        if (callback2 != null) {
            callback2.onResult(false, responseWrapper.response);
        }
    }
}
