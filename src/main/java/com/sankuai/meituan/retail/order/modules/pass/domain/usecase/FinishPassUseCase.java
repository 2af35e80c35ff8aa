/*
 * Confirms a pass for one order. From FinishPassParams it builds an OrderRefundHelper, wraps
 * itself in a FinishPassUseCase$1 subscriber, and posts the order id to the confirm endpoint
 * through WMNetwork under the params' tag. Two PatchProxy checkpoints, one for this method and one
 * for the helper call, can each hand the work to patched code, which then replaces the rest of the
 * body. A null request sends nothing and reports nothing to the callback.
 */
package com.sankuai.meituan.retail.order.modules.pass.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;

public final class FinishPassUseCase extends BasePresenter3 {
    /**
     * Passed to every PatchProxy check in this class's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is loaded.
        Paladin.record(7070353871317725097L);
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        FinishPassParams finishPassParams = (FinishPassParams) request;
        Object[] args = {finishPassParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy accepts this method's key, the patched code receives the params and
        // nothing below runs.
        if (PatchProxy.isSupport(args, this, redirect, false, "630f947fcd5b4f2ba2b38cdeced9751e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "630f947fcd5b4f2ba2b38cdeced9751e");
        } else if (finishPassParams != null) {
            OrderRefundHelper orderRefundHelper = new OrderRefundHelper();
            long orderId = finishPassParams.orderId;
            String tag = finishPassParams.tag;
            // The subscriber holds this use case so that it can reach the callback when the
            // response comes back.
            FinishPassUseCase$1 subscriber = new FinishPassUseCase$1(this);
            // Boxed as order id, tag, subscriber for the helper's own patch check; the long has to
            // be boxed to fit the Object array.
            Object[] helperArgs = {Long.valueOf(orderId), tag, subscriber};
            ChangeQuickRedirect helperRedirect = OrderRefundHelper.changeQuickRedirect;
            if (PatchProxy.isSupport(helperArgs, orderRefundHelper, helperRedirect, false, "deed35fe80a262a090c0e5f9c4718573", 4611686018427387904L)) {
                PatchProxy.accessDispatch(helperArgs, orderRefundHelper, helperRedirect, false, "deed35fe80a262a090c0e5f9c4718573");
            } else {
                // Unpatched path: the helper's service builds the confirm request, and WMNetwork
                // subscribes it with the tag and the subscriber.
                WMNetwork.request(orderRefundHelper.passOrderService.finishPass(orderId), subscriber, tag);
            }
        }
    }

    /**
     * Repeats onRequest's steps with typed params and early returns, and checks the same patch key
     * as onRequest.
     */
    private void execute(@Nullable FinishPassParams finishPassParams) {
        Object[] args = {finishPassParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "630f947fcd5b4f2ba2b38cdeced9751e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "630f947fcd5b4f2ba2b38cdeced9751e");
            return;
        }
        if (finishPassParams == null) {
            return;
        }
        OrderRefundHelper orderRefundHelper = new OrderRefundHelper();
        long orderId = finishPassParams.orderId;
        String tag = finishPassParams.tag;
        FinishPassUseCase$1 subscriber = new FinishPassUseCase$1(this);
        Object[] helperArgs = {Long.valueOf(orderId), tag, subscriber};
        ChangeQuickRedirect helperRedirect = OrderRefundHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(helperArgs, orderRefundHelper, helperRedirect, false, "deed35fe80a262a090c0e5f9c4718573", 4611686018427387904L)) {
            PatchProxy.accessDispatch(helperArgs, orderRefundHelper, helperRedirect, false, "deed35fe80a262a090c0e5f9c4718573");
        } else {
            WMNetwork.request(orderRefundHelper.passOrderService.finishPass(orderId), subscriber, tag);
        }
    }

    /**
     * Request value for this use case: the order to confirm and the tag handed to WMNetwork. The
     * no-argument constructor leaves orderId at 0 and tag null, and the private accessors are the
     * only methods.
     */
    public static final class FinishPassParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long orderId;
        public String tag;

        private static long getOrderId(final FinishPassParams finishPassParams) {
            return finishPassParams.orderId;
        }

        private static String getTag(final FinishPassParams finishPassParams) {
            return finishPassParams.tag;
        }

        public FinishPassParams() {
        }

        /**
         * Stores both values as given; nothing is checked, so a null tag goes straight to
         * WMNetwork.
         */
        public FinishPassParams(long orderId, String tag) {
            this.orderId = orderId;
            this.tag = tag;
        }

        private long getOrderId() {
            return this.orderId;
        }

        private void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        private String getTag() {
            return this.tag;
        }

        private void setTag(String tag) {
            this.tag = tag;
        }
    }
}
