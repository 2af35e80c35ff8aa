/*
 * Presenter-style use case that fetches the refund-by-weight preview for one order. A caller
 * passes RefundParams to onRequest, which forwards them to requestPreview; that builds a
 * PreviewSubscriber bound to this instance and sends fetchRefundByWeightList through WMNetwork
 * under requestTag. The response comes back through the subscriber, which calls deliver or the
 * callback's onComplete. A null request or params returns early, so no callback fires.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.orderapi.bean.Food;

import java.util.ArrayList;
import java.util.List;

public final class RefundByWeightPreviewUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag given to WMNetwork.request with each preview request; set once by the constructor.
     */
    public String requestTag;

    /**
     * Result passed to deliver; detailList defaults to an empty ArrayList, so it is non-null
     * unless replaced with null.
     */
    public static final class RefundDetailResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<Food> detailList = new ArrayList<>();

        private List<Food> getDetailList() {
            return this.detailList;
        }

        private void setDetailList(List<Food> detailList) {
            this.detailList = detailList;
        }
    }

    static {
        Paladin.record(-4368805802921729584L);
    }

    public RefundByWeightPreviewUseCase(String requestTag) {
        Object[] params = {requestTag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "3592e096f02dea74854d75d00424214d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "3592e096f02dea74854d75d00424214d");
        } else {
            this.requestTag = requestTag;
        }
    }

    private void requestPreview(@Nullable RefundParams refundParams) {
        Object[] params = {refundParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "4690eee3236af6d298d0ceba744c599c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "4690eee3236af6d298d0ceba744c599c");
            return;
        }
        if (refundParams == null) {
            return;
        }
        // A new helper is made per call; only its retailOrderService is used here.
        OrderRefundHelper orderRefundHelper = new OrderRefundHelper();
        long orderId = refundParams.getOrderId();
        int type = refundParams.getType();
        String tag = this.requestTag;
        // The subscriber keeps this use case, which is how the response reaches callback and
        // deliver.
        PreviewSubscriber previewSubscriber = new PreviewSubscriber(this);
        Object[] helperParams = {new Long(orderId), new Integer(type), tag, previewSubscriber};
        ChangeQuickRedirect helperRedirect = OrderRefundHelper.changeQuickRedirect;
        // The helper's own patch hook is checked here; when it reports a patch, accessDispatch
        // handles the request instead of the direct WMNetwork call below.
        if (PatchProxy.isSupport(helperParams, orderRefundHelper, helperRedirect, false, "687183612c2c3483c87c0085a981326b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(helperParams, orderRefundHelper, helperRedirect, false, "687183612c2c3483c87c0085a981326b");
        } else {
            // orderId and type are passed unchanged; for example RefundParams(1001, 2) requests
            // fetchRefundByWeightList(1001, 2) under requestTag.
            WMNetwork.request(orderRefundHelper.retailOrderService.fetchRefundByWeightList(orderId, type), previewSubscriber, tag);
        }
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        Object[] params = {request};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "4690eee3236af6d298d0ceba744c599c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "4690eee3236af6d298d0ceba744c599c");
        } else if (request != null) {
            // Any Request2 other than RefundParams throws ClassCastException at this cast.
            requestPreview((RefundParams) request);
        }
    }

    /**
     * Request arguments for onRequest; the fields are public and also set by the constructor.
     */
    public static final class RefundParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long orderId;
        public int type;

        public RefundParams(long orderId, int type) {
            this.orderId = orderId;
            this.type = type;
        }

        private long getOrderId() {
            return this.orderId;
        }

        private int getType() {
            return this.type;
        }

        private void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        private void setType(int type) {
            this.type = type;
        }
    }
}
