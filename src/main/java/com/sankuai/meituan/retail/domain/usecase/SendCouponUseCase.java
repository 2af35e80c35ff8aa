/*
 * Asks the group repository to send a coupon described by a CouponRequest (tag, shop id, coupon
 * id, type and count). The outcome goes to the StringCallback that the request carries. onRequest
 * casts the request and passes it to execute, which creates a new CouponCallback for each send.
 * That callback reads its view from the presenter's inherited request field, so this field must
 * hold the same CouponRequest by then. A reply with data becomes a CouponResult passed to
 * onResult; a missing body, missing data or an error is reported as a string through
 * dispatchString.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.StringCallback;
import com.sankuai.meituan.retail.im.general.model.GeneralCouponMsgBean;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * Extends the untagged base presenter, so the tag travels inside each request instead of being
 * fixed at construction.
 */
public final class SendCouponUseCase extends BasePresenter3 {
    // Hot-patch hook: when a loaded patch supports a method, the call is handed to the patch.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds everything one send needs, including the view that receives the outcome.
     */
    public static final class CouponRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String tag;
        public String couponId;
        public String couponType;
        public int count;
        public long shopId;
        public StringCallback view;

        public CouponRequest(String tag, String couponId, String couponType, int count, long shopId, StringCallback view) {
            // count and shopId are boxed so the patch proxy can receive every argument in one
            // Object array.
            Object[] args = new Object[]{tag, couponId, couponType, new Integer(count), new Long(shopId), view};
            String methodNumber = "";
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, methodNumber, 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, methodNumber);
                return;
            }
            this.tag = tag;
            this.couponId = couponId;
            this.couponType = couponType;
            this.count = count;
            this.shopId = shopId;
            this.view = view;
        }
    }

    /**
     * Wraps the coupon data from the server; it is created only when that data is non-null.
     */
    public static final class CouponResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public GeneralCouponMsgBean.CouponData couponData;

        public CouponResult(GeneralCouponMsgBean.CouponData couponData) {
            Object[] args = new Object[]{couponData};
            String methodNumber = "";
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, methodNumber, 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, methodNumber);
                return;
            }
            this.couponData = couponData;
        }
    }

    /**
     * A non-static inner class, so it can reach the enclosing presenter's request field.
     */
    private final class CouponCallback extends ResponseSubscriber<BaseResponse<GeneralCouponMsgBean.CouponData>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public StringCallback view;

        private CouponCallback() {
            // The enclosing presenter is the only argument because an inner class constructor
            // receives it implicitly.
            Object[] args = new Object[]{SendCouponUseCase.this};
            String methodNumber = "";
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, methodNumber, 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, methodNumber);
                return;
            }
            // The view comes from the inherited request field, not from the argument given to
            // execute. If that field holds another Request2 type the cast throws
            // ClassCastException, and if it is null reading view throws NullPointerException.
            this.view = ((CouponRequest) SendCouponUseCase.this.request).view;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<GeneralCouponMsgBean.CouponData> baseResponse) {
            Object[] args = new Object[]{baseResponse};
            String methodNumber = "";
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, methodNumber, 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, methodNumber);
            } else if (this.view != null) {
                // A reply without a body or without data is reported as an empty string rather
                // than as a result, the same way a failure is.
                if (baseResponse == null || baseResponse.data == null) {
                    this.view.dispatchString("");
                } else {
                    this.view.onResult(new CouponResult(baseResponse.data));
                }
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<GeneralCouponMsgBean.CouponData>> responseWrapper) {
            Object[] args = new Object[]{responseWrapper};
            String methodNumber = "";
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, methodNumber, 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, methodNumber);
            } else if (this.view != null) {
                // For example, a wrapper whose response is null yields dispatchString(""), while a
                // wrapper whose response has msg set passes that msg through unchanged. This
                // handler does not call super.handleError.
                BaseResponse<GeneralCouponMsgBean.CouponData> baseResponse = responseWrapper.response;
                if (baseResponse == null) {
                    this.view.dispatchString("");
                } else {
                    this.view.dispatchString(baseResponse.msg);
                }
            }
        }
    }

    static {
        Paladin.record(-1061088202671095927L);
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // Any other Request2 type throws ClassCastException here; a null request passes the cast
        // and is ignored by execute.
        CouponRequest couponRequest = (CouponRequest) request;
        execute(couponRequest);
    }

    private void execute(@Nullable CouponRequest couponRequest) {
        Object[] args = new Object[]{couponRequest};
        String methodNumber = "";
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, methodNumber, 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, methodNumber);
        } else if (couponRequest != null) {
            // The request's fields are passed in the order tag, shopId, couponId, couponType,
            // count, which differs from the constructor's order.
            IMGroupRepository.getInstance().sendCoupon(couponRequest.tag, couponRequest.shopId, couponRequest.couponId, couponRequest.couponType, couponRequest.count, new CouponCallback());
        }
    }
}
