/*
 * Creates a coupon from the values in an IMCouponBean and reports the outcome through a
 * StringCallback. onRequest reads the amount, order limit, validity and stock from CouponParams.
 * If IMGroupRepository has a redirect installed, that redirect takes the call; otherwise
 * createCoupon is issued through WMNetwork, tagged with the request id. The inner
 * CreateCouponCallback belongs to the outer instance and turns the reply into either an
 * EmptyResponse2 or a text message on the callback field. Nothing is sent, and the callback hears
 * nothing, when params or its coupon is null.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.StringCallback;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.domain.bean.IMCouponBean;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class CreateCouponUseCase extends UseCase {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the outcome of each request. The inner subscriber reads this field when the reply
     * arrives, so setting it to null before then drops the reply silently.
     */
    public StringCallback<EmptyResponse2> callback;

    static {
        Paladin.record(1943386882212141105L);
    }

    @Override
    public final void onRequest(@Nullable UseCase.RequestValues request) {
        // The cast comes before the null test, so request must be null or a CouponParams.
        CouponParams params = (CouponParams) request;
        Object[] args = {params};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4c24b7048f304abc675a012e7cffa909", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4c24b7048f304abc675a012e7cffa909");
        } else if (params != null && params.coupon != null) {
            // The repository instance is fetched only to offer the call to its redirect. Without a
            // redirect, the request goes straight to WMNetwork and the helper is not used again.
            IMGroupRepository helper = IMGroupRepository.getInstance();
            String requestId = params.requestId;
            // A new subscriber is created for each request. Because it is an inner class, it reads
            // the outer callback at delivery time, not at creation.
            CreateCouponCallback couponCallback = new CreateCouponCallback();
            String couponAmount = params.coupon.couponAmount;
            String orderAmountLimit = params.coupon.orderAmountLimit;
            int validity = params.coupon.validity;
            int totalStock = params.coupon.totalStock;
            // Arguments are boxed in the order requestId, subscriber, amount, limit, validity,
            // stock, which matches the helper redirect's key.
            Object[] helperArgs = {requestId, couponCallback, couponAmount, orderAmountLimit, new Integer(validity), new Integer(totalStock)};
            ChangeQuickRedirect helperRedirect = IMGroupRepository.changeQuickRedirect;
            if (PatchProxy.isSupport(helperArgs, helper, helperRedirect, false, "f439cede27d42727cc8920c3476e9da2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(helperArgs, helper, helperRedirect, false, "f439cede27d42727cc8920c3476e9da2");
            } else {
                // requestId is passed to WMNetwork as the request's tag.
                WMNetwork.request(WMNetwork.getService(IMService.class).createCoupon(couponAmount, orderAmountLimit, validity, totalStock), couponCallback, requestId);
            }
        }
    }

    /**
     * Subscriber for createCoupon replies. Both of its paths return without effect when the outer
     * callback is null.
     */
    private final class CreateCouponCallback extends ResponseSubscriber<BaseResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CreateCouponCallback() {
            Object[] args = {CreateCouponUseCase.this};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "ca6eb6422c3946fa39886b0e3e950049", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "ca6eb6422c3946fa39886b0e3e950049");
            }
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            if (CreateCouponUseCase.this.callback == null) {
                return;
            }
            // Any non-null reply counts as success. Its contents, including data, are not
            // inspected, and the callback receives an empty response.
            if (baseResponse != null) {
                CreateCouponUseCase.this.callback.onResult(new EmptyResponse2());
            } else {
                // A null reply is reported with the same fixed failure text that handleError uses
                // when there is no response.
                CreateCouponUseCase.this.callback.dispatchString("接口请求失败");
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse> responseWrapper) {
            if (CreateCouponUseCase.this.callback == null) {
                return;
            }
            // With no response body, the fixed text is sent. Otherwise the server's msg is passed
            // through unchanged, and it may itself be null.
            if (responseWrapper.response == null) {
                CreateCouponUseCase.this.callback.dispatchString("接口请求失败");
            } else {
                CreateCouponUseCase.this.callback.dispatchString(responseWrapper.response.msg);
            }
        }
    }

    /**
     * Inputs for one create-coupon call. requestId also serves as the network tag, and a null
     * coupon cancels the request.
     */
    public static final class CouponParams implements UseCase.RequestValues {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String requestId;
        public IMCouponBean coupon;

        public CouponParams(String requestId, IMCouponBean coupon) {
            Object[] args = {requestId, coupon};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "f0f0df29e66475883fec8d1282d5addf", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "f0f0df29e66475883fec8d1282d5addf");
                return;
            }
            this.requestId = requestId;
            this.coupon = coupon;
        }
    }

    public CreateCouponUseCase(StringCallback<EmptyResponse2> callback) {
        Object[] args = {callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "072cf3522ae30d79ed6f65adcd42a74e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "072cf3522ae30d79ed6f65adcd42a74e");
            return;
        }
        // callback may be null; replies are then ignored.
        this.callback = callback;
    }

    /**
     * Same body and same key string as onRequest.
     */
    private void requestCoupon(@Nullable CouponParams params) {
        Object[] args = {params};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4c24b7048f304abc675a012e7cffa909", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4c24b7048f304abc675a012e7cffa909");
            return;
        }
        // As in onRequest, a null coupon skips the request without notifying the callback.
        if (params != null && params.coupon != null) {
            IMGroupRepository helper = IMGroupRepository.getInstance();
            String requestId = params.requestId;
            CreateCouponCallback couponCallback = new CreateCouponCallback();
            String couponAmount = params.coupon.couponAmount;
            String orderAmountLimit = params.coupon.orderAmountLimit;
            int validity = params.coupon.validity;
            int totalStock = params.coupon.totalStock;
            Object[] helperArgs = {requestId, couponCallback, couponAmount, orderAmountLimit, new Integer(validity), new Integer(totalStock)};
            ChangeQuickRedirect helperRedirect = IMGroupRepository.changeQuickRedirect;
            if (PatchProxy.isSupport(helperArgs, helper, helperRedirect, false, "f439cede27d42727cc8920c3476e9da2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(helperArgs, helper, helperRedirect, false, "f439cede27d42727cc8920c3476e9da2");
            } else {
                WMNetwork.request(WMNetwork.getService(IMService.class).createCoupon(couponAmount, orderAmountLimit, validity, totalStock), couponCallback, requestId);
            }
        }
    }
}
