/*
 * Loads the reject-refund reasons for one order and hands them back as a
 * RejectRefundReasonResponse. onRequest casts the incoming request and passes it to fetchReasons,
 * which asks OrderRefundHelper for the reasons of the request's orderViewId, tagged with
 * requestTag. On success the server's list is used. When the response data is null or the call
 * fails, buildReasonList builds a list from string resources instead. Either result goes out
 * through deliver only while callback is set.
 */
package com.sankuai.meituan.retail.order.modules.order.refund.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.order.modules.order.refund.domain.model.RetailRejectRefundReason;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;

import java.util.ArrayList;
import java.util.List;

public final class RejectRefundReasonUseCase extends BasePresenter3 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1525283049374863029L);
    }

    /**
     * When PatchProxy reports support, the call is handed to accessDispatch and returns before
     * requestTag is assigned, so the field then stays null.
     */
    public RejectRefundReasonUseCase(String requestTag) {
        super();
        if (PatchProxy.isSupport(new Object[]{requestTag}, this, changeQuickRedirect, false, "0ad3e14448b9c910e9cf6b05b70d1a46", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{requestTag}, this, changeQuickRedirect, false, "0ad3e14448b9c910e9cf6b05b70d1a46");
            return;
        }
        this.requestTag = requestTag;
    }

    /**
     * Passed with each fetch to OrderRefundHelper alongside the order id; it is set only in the
     * constructor.
     */
    public String requestTag;


    @Override
    public final void onRequest(@Nullable final Request2 r) {
        // A null request passes the cast and is then ignored by fetchReasons; any other Request2
        // type fails the cast with a ClassCastException.
        fetchReasons((RejectRefundReasonRequest) r);
    }

    private void fetchReasons(@Nullable final RejectRefundReasonRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "d81ff9047ddad1f4ef9ad72655388d60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "d81ff9047ddad1f4ef9ad72655388d60");
            return;
        }
        // With no request there is no order id to ask for, so no response is built and callback is
        // never reached.
        if (request == null) {
            return;
        }

        new OrderRefundHelper().fetchRejectRefundReasons(request.orderViewId, requestTag, new ResponseSubscriber<BaseResponse<List<RetailRejectRefundReason>>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<List<RetailRejectRefundReason>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9590c600a1d00f120ea108012b5bb416", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9590c600a1d00f120ea108012b5bb416");
                    return;
                }
                final RejectRefundReasonResponse rejectRefundReasonResponse = new RejectRefundReasonResponse();
                // A non-null but empty list is kept as it is; only a null data field falls back to
                // the local reasons.
                if (response.data != null) {
                    rejectRefundReasonResponse.setReasons(response.data);
                } else {
                    rejectRefundReasonResponse.setReasons(buildReasonList());
                }
                // With no callback set, the built response is dropped rather than delivered.
                if (callback != null) {
                    deliver(rejectRefundReasonResponse);
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<List<RetailRejectRefundReason>>> wrapper) {
                if (PatchProxy.isSupport(new Object[]{wrapper}, this, changeQuickRedirect, false, "0f0026813a973090311e7a3d809c7894", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{wrapper}, this, changeQuickRedirect, false, "0f0026813a973090311e7a3d809c7894");
                    return;
                }
                final RejectRefundReasonResponse rejectRefundReasonResponse = new RejectRefundReasonResponse();
                // Any error, whatever its cause, still yields the full local list, so the caller
                // gets the same response type on failure as on success.
                rejectRefundReasonResponse.setReasons(buildReasonList());
                if (callback != null) {
                    deliver(rejectRefundReasonResponse);
                }
            }
        });
    }

    @NonNull
    private List<RetailRejectRefundReason> buildReasonList() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0fbf4ee11ef7cf9de54f99063656008c", 4611686018427387904L)) {
            return (List<RetailRejectRefundReason>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0fbf4ee11ef7cf9de54f99063656008c");
        }
        List<RetailRejectRefundReason> reasons = new ArrayList<>();
        for (String textString : AppEnv.getAppContext().getResources().getStringArray(R.array.retail_order_reject_refund_reason)) {
            RetailRejectRefundReason reason = new RetailRejectRefundReason();
            reason.reason = textString;
            reason.isNeedEdit = AppEnv.getAppContext().getString(R.string.retail_order_reject_refund_other).equals(textString);
            reason.isRecommend = AppEnv.getAppContext().getString(R.string.retail_order_reject_refund_have_communicate).equals(textString);
            reasons.add(reason);
        }
        return reasons;
    }

    /**
     * Carries the order id for one fetch; fetchReasons reads the public field directly.
     */
    public static final class RejectRefundReasonRequest implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RejectRefundReasonRequest(String orderViewId) {
            this.orderViewId = orderViewId;
        }

        public String orderViewId;

        private String getOrderViewId() {
            return orderViewId;
        }

        private void setOrderViewId(String orderViewId) {
            this.orderViewId = orderViewId;
        }
    }

    public static final class RejectRefundReasonResponse implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @NonNull
        public List<RetailRejectRefundReason> reasons = new ArrayList<>();

        @NonNull
        private List<RetailRejectRefundReason> getReasons() {
            return reasons;
        }

        /**
         * Private, yet callable from the enclosing use case, because Java lets an outer class
         * reach the private members of its nested classes.
         */
        private void setReasons(@NonNull List<RetailRejectRefundReason> reasons) {
            this.reasons = reasons;
        }
    }
}
