/*
 * Sends the product recommendation on/off setting through
 * ProductListService.setProductRecommendSwitch and hands back the whole server response.
 * createObservable reads the switch value from a ProductRecommendSwitchRequest. convert wraps the
 * returned RetailBaseResponse in a ValueBox as the Response2. Each public override defers to a
 * private helper guarded by the same PatchProxy redirect key, so a registered redirect replaces
 * both layers at once.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.api.ProductListService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.NetworkPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class ProductRecommendSwitchUseCase extends NetworkPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7890233473549203355L);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 convert(@NonNull BaseResponse response) {
        // Only a RetailBaseResponse is accepted; any other BaseResponse throws ClassCastException
        // at this cast.
        RetailBaseResponse response1 = (RetailBaseResponse) response;
        Object[] args = {response1};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "ba372e286fe2d9001b3bb2d21c8ad229", 4611686018427387904L) ? (ValueBox) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "ba372e286fe2d9001b3bb2d21c8ad229") : toResult(response1);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // A request of another type throws ClassCastException here.
        ProductRecommendSwitchRequest request1 = (ProductRecommendSwitchRequest) request;
        Object[] args = {request1};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "d677963f7506bad7c09bdd6645bce5ec", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "d677963f7506bad7c09bdd6645bce5ec") : fetchRecommendSwitch(request1);
    }

    /**
     * Java requires super(tag) to run first, so the base presenter is set up before the redirect
     * check.
     */
    public ProductRecommendSwitchUseCase(String tag) {
        super(tag);
        Object[] args = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "359a5d513c23543c9f97e256497b2300", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "359a5d513c23543c9f97e256497b2300");
        }
    }

    @Nullable
    private ValueBox<RetailBaseResponse> toResult(@NonNull RetailBaseResponse<Object> retailBaseResponse) {
        Object[] args = {retailBaseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The ValueBox holds the response object itself rather than its data field.
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "ba372e286fe2d9001b3bb2d21c8ad229", 4611686018427387904L) ? (ValueBox) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "ba372e286fe2d9001b3bb2d21c8ad229") : new ValueBox<>(retailBaseResponse);
    }

    @Nullable
    private Observable<RetailBaseResponse<Object>> fetchRecommendSwitch(@Nullable ProductRecommendSwitchRequest productRecommendSwitchRequest) {
        Object[] args = {productRecommendSwitchRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Only the int from getSwitch is sent; for example, a request built with true sends 1 and
        // one built with false sends 0.
        return PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "d677963f7506bad7c09bdd6645bce5ec", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "d677963f7506bad7c09bdd6645bce5ec") : WMNetwork.getService(ProductListService.class).setProductRecommendSwitch(productRecommendSwitchRequest.getSwitch());
    }

    public static final class ProductRecommendSwitchRequest implements BasePresenter3.Request2 {
        /**
         * SWITCH_ON and SWITCH_OFF name the two values the constructor can produce.
         */
        public static final int SWITCH_ON = 1;
        public static final int SWITCH_OFF = 0;
        public static ChangeQuickRedirect changeQuickRedirect;
        public int recommendSwitch;

        public ProductRecommendSwitchRequest(boolean enabled) {
            // A boolean maps to exactly one of the two values, so recommendSwitch holds only 1 or
            // 0 unless the public field is reassigned later.
            this.recommendSwitch = enabled ? 1 : 0;
        }

        private int getSwitch() {
            return this.recommendSwitch;
        }
    }
}
