/*
 * Cancels an order with a reason and refreshes the local Order from the reply. Callers pass a
 * CancelOrderParams, whose fields createObservable hands to cancelOrder, converting the numeric
 * order id to a string. transform then feeds the response data to Order.updateOrderStatus for the
 * order and context given at construction and returns an empty response. isSuccess is not
 * overridden, so the base class decides which replies reach transform.
 */
package com.sankuai.meituan.retail.card.footer.usecase;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;

import org.json.JSONObject;

import rx.Observable;

public final class CancelOrderUseCase extends UseCaseWithResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2041476523479969785L);
    }

    /**
     * A plain request holder that createObservable reads field by field. Unset strings stay null
     * and are passed to cancelOrder as they are.
     */
    public static final class CancelOrderParams implements BasePresenter3.Request2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Sent as its decimal string; for example, 12345 becomes "12345".
         */
        public long orderId;

        public String reasonCode;

        public String reasonText;

        public String extraInfo;

        public String source;
    }

    public CancelOrderUseCase(final Context context, final Order order) {
        // The base class gets a tag derived from the context object, as in AcceptOrderUseCase.
        super(ObjectIdentity.identityOf(context));
        // When PatchProxy reports support, the replacement runs and context and order are left
        // unset.
        if (PatchProxy.isSupport(new Object[]{context, order},
                this,
                changeQuickRedirect,
                false,
                "a085831a18436e5e96024824cae95053",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context,
                    order}, this,
                    changeQuickRedirect,
                    false,
                    "a085831a18436e5e96024824cae95053");
            return;
        }

        this.context = context;
        this.order = order;
    }

    public Context context;
    public Order order;

    @Nullable
    private Observable<BaseResponse<JSONObject>> requestCancelOrder(@Nullable final CancelOrderParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "cc8ead6cbe03c85960f2d076e1914e54", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "cc8ead6cbe03c85960f2d076e1914e54");
        }

        // A null request yields a null observable instead of a call with empty arguments.
        if (params == null) {
            return null;
        }

        // The arguments are positional: order id, then reason code, reason text, extra info and
        // source, matching the service method's order.
        return WMNetwork.a(RetailCardService.class)
                .cancelOrder(String.valueOf(params.orderId),
                        params.reasonCode, params.reasonText,
                        params.extraInfo, params.source);
    }

    @Nullable
    private EmptyResponse2 handleCancelResponse(@NonNull final BaseResponse<JSONObject> responseObj) {
        if (PatchProxy.isSupport(new Object[]{responseObj}, this, changeQuickRedirect, false, "ed71ebdd8654f3e978b0d1f6b7e7210b", 4611686018427387904L)) {
            return (EmptyResponse2) PatchProxy.accessDispatch(new Object[]{responseObj}, this, changeQuickRedirect, false, "ed71ebdd8654f3e978b0d1f6b7e7210b");
        }

        // The response code is not checked here, and data is passed on as is, even when it is
        // null.
        Order.updateOrderStatus(responseObj.data, this.order, context);
        return new EmptyResponse2();
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull final BaseResponse responseObj) {
        return handleCancelResponse(responseObj);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable final BasePresenter3.Request2 params) {
        // The request must be a CancelOrderParams, not a ParamsRequest, or this cast throws
        // ClassCastException.
        return requestCancelOrder((CancelOrderParams) params);
    }
}
