/*
 * Deletes one coupon through IMGroupRepository and reports only whether the call finished.
 * onRequest passes the tag, a new DeleteCouponSubscriber and the coupon id to deletedCoupon. The
 * subscriber answers a success with an EmptyResponse2 through onResult, and answers an error with
 * onComplete after the base error handling.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class DeleteCouponUseCase extends BasePresenter3<DeleteCouponUseCase.DeleteCouponParams, EmptyResponse2> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8897433192785197481L);
    }

    /**
     * Inner class that reads DeleteCouponUseCase.this.callback each time a reply arrives, so it
     * uses whatever callback the use case holds at that moment and skips the report when it is
     * null.
     */
    private final class DeleteCouponSubscriber extends ResponseSubscriber<BaseResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private DeleteCouponSubscriber() {
            Object[] objArr = {DeleteCouponUseCase.this};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "72725b0bfb9ddf5b89bc2eaef1b29baa", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "72725b0bfb9ddf5b89bc2eaef1b29baa");
            }
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            if (DeleteCouponUseCase.this.callback != null) {
                DeleteCouponUseCase.this.callback.onResult(new EmptyResponse2());
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse> responseWrapper) {
            // Base handling runs before the callback hears of the failure.
            super.handleError(responseWrapper);
            if (DeleteCouponUseCase.this.callback != null) {
                DeleteCouponUseCase.this.callback.onComplete();
            }
        }
    }

    @Override
    public final void onRequest(@Nullable DeleteCouponParams deleteCouponParams) {
        Object[] objArr = {deleteCouponParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "fa1992bcabb089aec71283bbc3d0d589", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "fa1992bcabb089aec71283bbc3d0d589");
        } else if (deleteCouponParams != null) {
            // Argument order for deletedCoupon is tag, subscriber, then coupon id.
            IMGroupRepository.getInstance().deletedCoupon(deleteCouponParams.tag, new DeleteCouponSubscriber(), deleteCouponParams.couponId);
        }
    }

    public static final class DeleteCouponParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String couponId;
        public String tag;

        /**
         * couponId names the coupon to delete; tag is passed as deletedCoupon's first argument.
         */
        public DeleteCouponParams(String couponId, String tag) {
            this.couponId = couponId;
            this.tag = tag;
        }
    }
}
