/*
 * Sends the agree-refund call for an order and, on success, updates the order screens from the
 * reply. createObservable turns a RefundRequest into the network call, onBefore shows any error
 * text in a reply, and transform maps a reply body to a RefundResult. transform opens the order
 * tab with the returned refund count, accepts the returned order and reloads the order list before
 * handing the data on. The context given to the constructor is kept for that tab call. Each method
 * first asks PatchProxy whether a patch is installed for it; if so, the patched body runs and the
 * code below is skipped.
 */
package com.sankuai.meituan.retail.card.refund;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.OrderOperations;

import rx.Observable;

/**
 *  同意后台退单的presenter
 *  对接口的调用
 */
public final class RefundPresenter extends UseCaseWithResponse {

    static {
        Paladin.record(-165992562072016214L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept from the constructor and passed to openOrderTabWithState in transform; it stays null if
     * a patch handles the constructor, because the patched path returns before the assignment.
     */
    public Context context;

    public RefundPresenter(Context context, String tag) {
        super(tag);
        if (PatchProxy.isSupport(new Object[]{context, tag}, this, changeQuickRedirect, false, "de00fe9cdbd92a3b6ebab386cb905693", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, tag}, this, changeQuickRedirect, false, "de00fe9cdbd92a3b6ebab386cb905693"
            );
            return;
        }
        this.context = context;
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable Request2 polymerization) {
        final RefundRequest request = (RefundRequest) polymerization;
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "46a90b85d5daae4d1bdc69cd7d7c2b4e", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "46a90b85d5daae4d1bdc69cd7d7c2b4e"
            );
        }
        return request == null ? null
                : WMNetwork.getService(RetailCardService.class).agreeRefund(request.orderId, String.valueOf(request.agreeType));
    }

    @Nullable
    private Observable<BaseResponse<RetailRefundResponseInfo>> agreeRefund(@Nullable RefundRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "46a90b85d5daae4d1bdc69cd7d7c2b4e", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "46a90b85d5daae4d1bdc69cd7d7c2b4e"
            );
        }
        if (request == null) {
            return null;
        }
        return WMNetwork.getService(RetailCardService.class).agreeRefund(request.orderId, String.valueOf(request.agreeType));
    }

    @Override
    public final void onBefore(@NonNull ResponseWrapper response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "4b5f098668224127566ffa1afb6a8a8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "4b5f098668224127566ffa1afb6a8a8a"
            );
            return;
        }
        super.onBefore(response);
        //额外展示错误信息
        OrderActionUtils.showResponseError(response);
    }

    @Override
    @Nullable
    public final Response2 transform(@NonNull BaseResponse baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "8a1ad20fcbc8f89de4caa9553c592dbb", 4611686018427387904L)) {
            return (RefundResult) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "8a1ad20fcbc8f89de4caa9553c592dbb"
            );
        }
        if (baseResponse.data == null) {
            callback.onComplete();
            return null;
        }
        RetailRefundResponseInfo info = (RetailRefundResponseInfo) baseResponse.data;
        // These steps run in order before the result is built: open the order tab with refundCount
        // from the reply, accept the returned orderVo, then reload the order list. For example, a
        // reply with refundCount 2 opens the tab with 2.
        final OrderOperations orderOperations = OrderApi.getOrderOperations();
        orderOperations.openOrderTabWithState(context, info.refundCount, false);
        orderOperations.acceptOrder(info.orderVo);
        orderOperations.reloadOrders();
        return new RefundResult((RetailRefundResponseInfo) baseResponse.data);
    }

    @Nullable
    private RefundResult toRefundResult(@NonNull BaseResponse<RetailRefundResponseInfo> baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "8a1ad20fcbc8f89de4caa9553c592dbb", 4611686018427387904L)) {
            return (RefundResult) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "8a1ad20fcbc8f89de4caa9553c592dbb"
            );
        }
        if (baseResponse.data == null) {
            callback.onComplete();
            return null;
        }
        RetailRefundResponseInfo info = baseResponse.data;
        final OrderOperations orderOperations = OrderApi.getOrderOperations();
        orderOperations.openOrderTabWithState(context, info.refundCount, false);
        orderOperations.acceptOrder(info.orderVo);
        orderOperations.reloadOrders();
        return new RefundResult(baseResponse.data);
    }

    /**
     * Input for createObservable: the order to agree a refund for, and the agree type, which is
     * sent as a string.
     */
    public final static class RefundRequest implements Request2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public long orderId;
        public int agreeType;
    }

    /**
     * Result handed on by transform, wrapping the same response info object that drove the order
     * updates.
     */
    public final static class RefundResult implements Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public RetailRefundResponseInfo data;

        public RefundResult(RetailRefundResponseInfo data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "c069b37f50731ee12aae49378fe189b2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "c069b37f50731ee12aae49378fe189b2"
                );
                return;
            }
            this.data = data;
        }
    }
}
