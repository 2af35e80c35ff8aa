/*
 * Applies one applyRefund response on the ORDER thread. A status code of 2001 first invalidates
 * the shared OrderStore, then a non-null body is handed to NeedRefundFragment.handleOrderChanges
 * with the task's context and load type.
 */
package com.sankuai.wme.order.view.proceed;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.OrderStore;

import org.json.JSONObject;

public final class RefundOrderRunnable implements Runnable {

    public static ChangeQuickRedirect quickRedirect;
    private final int code;
    /**
     * Raw BaseResponse whose data is cast to JSONObject in run.
     */
    private final BaseResponse response;
    private final RefundOrderCallback callback;

    RefundOrderRunnable(RefundOrderCallback callback, int code, BaseResponse response) {
        this.callback = callback;
        this.code = code;
        this.response = response;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9d2558001f13368a90872f9d201c5df9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9d2558001f13368a90872f9d201c5df9");
            return;
        }
        if (code == 2001) {
            OrderStore.getInstance().invalidate();
        }
        // A response without data changes no orders, though the invalidation above still happens
        // for code 2001.
        if (response.data != null) {
            callback.task.fragment.handleOrderChanges((JSONObject) response.data, callback.task.context, callback.task.type);
        }
    }
}
