/*
 * Subscriber for one order-polling request started by OrderNewFragment.loadOrders. It reports each
 * outcome to the fragment's PagingLoader under the load type it was built with. A response whose
 * payload holds an empty order list also shows a toast, and an error finishes the load with false.
 * onCompleted does nothing, because the refresh spinner is stopped by the unsubscribe action in
 * OrderNewFragment$6.
 */
package com.sankuai.wme.order.today.increase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.ServerOrderInfo;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.ToastUtils2;

import rx.Subscriber;

public final class OrderNewFragment$5 extends Subscriber {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Load type of the request this subscriber serves; it is passed back unchanged to
     * onLoadFinished in both onNext and onError.
     */
    public final PagingLoader.PagingLoadType loadType;
    public final OrderNewFragment this$0;

    public OrderNewFragment$5(OrderNewFragment orderNewFragment, PagingLoader.PagingLoadType loadType) {
        this.this$0 = orderNewFragment;
        this.loadType = loadType;
    }

    @Override // rx.Observer
    public final void onNext(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        // When PatchProxy.isSupport reports a redirect for this method, the call goes to
        // accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, patchRedirect, false, "3cc4c61d743c37711ebdd387b6a3d3fe", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, patchRedirect, false, "3cc4c61d743c37711ebdd387b6a3d3fe", new Class[]{BaseResponse.class}, Void.TYPE);
            return;
        }
        // A null payload skips the toast. The toast fires only when the payload's order list is
        // empty, telling the user nothing new arrived.
        if (baseResponse.data != null && CollectionUtils2.isEmpty(((ServerOrderInfo) baseResponse.data).orderList)) {
            ToastUtils2.show("已是最新数据");
        }
        // Success is reported whether or not any orders came back.
        this.this$0.getPagingLoader().onLoadFinished(this.loadType, true);
    }

    @Override // rx.Observer
    public final void onError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "e1895957fd43bf446627b26d2a3aedad", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "e1895957fd43bf446627b26d2a3aedad", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // A failure still ends the load, with false, for the same load type, so both paths
            // close the request on the PagingLoader.
            this.this$0.getPagingLoader().onLoadFinished(this.loadType, false);
        }
    }

    @Override // rx.Observer
    public final void onCompleted() {
    }
}
