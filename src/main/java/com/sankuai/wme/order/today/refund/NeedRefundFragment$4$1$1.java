/*
 * Runnable that the success callback queues on the ORDER thread; it applies the server's JSON
 * result to the fragment's stored orders, and for one response code it clears the list first.
 */
package com.sankuai.wme.order.today.refund;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

public final class NeedRefundFragment$4$1$1 implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    public final int code;
    public final BaseResponse response;
    public final NeedRefundFragment$4$1 callback;

    public NeedRefundFragment$4$1$1(NeedRefundFragment$4$1 callback, int code, BaseResponse response) {
        this.callback = callback;
        this.code = code;
        this.response = response;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "42492d9fac290849d3f83c268eb43d34", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "42492d9fac290849d3f83c268eb43d34", new Class[0], Void.TYPE);
            return;
        }
        // Only a response code of exactly 2001 first calls setData(null, true) on the fragment's
        // data loader; any other code leaves it as it is.
        if (this.code == 2001) {
            this.callback.task.fragment.getDataLoader().setData(null, true);
        }
        // The response payload is cast to JSONObject and handed to the fragment, along with the
        // context and load type captured by the originating task.
        NeedRefundFragment.handleOrdersResult(this.callback.task.fragment, (JSONObject) this.response.data, this.callback.task.context, this.callback.task.type);
    }
}
