/*
 * Handles the response to the customer-service info request that OrderActionViewBinder$12 starts.
 * When the returned ScsData says to show the new service page, it routes to data.scsUrl through
 * WmRouterHelper. Otherwise, and on any request error, it falls back to
 * OrderActionViewBinder.sendCustomerServiceRequest with the binder's account name and the captured
 * scs type.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.scs.ScsData;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;

public final class OrderActionViewBinder$12$2 extends ResponseSubscriber<BaseResponse<ScsData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder$12 this$1;

    public OrderActionViewBinder$12$2(OrderActionViewBinder$12 this$12) {
        this.this$1 = this$12;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<ScsData> baseResponse) {
        ScsData data = baseResponse.data;
        // A missing data body counts the same as showNewScs() returning false, so both take the
        // fallback path.
        if (data == null || !data.showNewScs()) {
            OrderActionViewBinder.sendCustomerServiceRequest(this.this$1.this$0, this.this$1.val$context, OrderActionViewBinder.getAccountNameFor(this.this$1.this$0), this.this$1.val$scsType);
        } else {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), data.scsUrl).start(this.this$1.val$context);
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<ScsData>> wrapper) {
        // The base class's error handling runs first, then the same fallback as a negative answer,
        // so a failed lookup still reaches sendCustomerServiceRequest.
        super.handleError(wrapper);
        OrderActionViewBinder.sendCustomerServiceRequest(this.this$1.this$0, this.this$1.val$context, OrderActionViewBinder.getAccountNameFor(this.this$1.this$0), this.this$1.val$scsType);
    }
}
