/*
 * Requests group coupon data from IMGroupRepository and passes the outcome to the StringCallback
 * carried in the request. onRequest builds a new CouponSubscriber for each call. The subscriber
 * copies the enclosing presenter's request.callback when it is created and routes either a
 * CouponResult or a message string to it. Nothing is requested when the parameters are null, and
 * nothing is delivered when the callback is null.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.StringCallback;
import com.sankuai.meituan.retail.im.general.model.GeneralCouponMsgBean;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 发送群优惠券请求，并把结果或错误信息回调给调用方的 UseCase.
 */
public final class GeneralCouponUseCase extends BasePresenter3<GeneralCouponUseCase.CouponRequestParams, GeneralCouponUseCase.CouponResult> {

    public static final class CouponRequestParams implements BasePresenter3.Request2 {
        public String requestTag;
        public String groupId;
        public String couponId;
        public int pageNo;
        public int pageSize;
        public StringCallback callback;

        public CouponRequestParams(String requestTag, String groupId, String couponId, int pageNo, int pageSize, StringCallback callback) {
            this.requestTag = requestTag;
            this.groupId = groupId;
            this.couponId = couponId;
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            this.callback = callback;
        }
    }

    public static final class CouponResult implements BasePresenter3.Response2 {
        public GeneralCouponMsgBean.CouponData coupon;

        public CouponResult(GeneralCouponMsgBean.CouponData coupon) {
            this.coupon = coupon;
        }
    }

    @Override
    public final void onRequest(@Nullable CouponRequestParams requestParams) {
        // A null parameter object makes the call a no-op, and no callback fires.
        if (requestParams == null) return;
        IMGroupRepository repo = IMGroupRepository.getInstance();
        repo.getCouponData(
                requestParams.requestTag,
                requestParams.groupId,
                requestParams.couponId,
                requestParams.pageNo,
                requestParams.pageSize,
                new CouponSubscriber());
    }

    private final class CouponSubscriber extends ResponseSubscriber<BaseResponse<GeneralCouponMsgBean.CouponData>> {
        public StringCallback callback;

        private CouponSubscriber() {
            // Copied at construction, so reassigning the presenter's request field later does not
            // redirect this response; this reads that field, not the onRequest argument.
            callback = request.callback;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<GeneralCouponMsgBean.CouponData> response) {
            if (callback == null) {
                return;
            }

            // A response without data is handled like an error and yields an empty message instead
            // of a result.
            if (response != null && response.data != null) {
                callback.onResult(new CouponResult(response.data));
            } else {
                callback.dispatchString("");
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<GeneralCouponMsgBean.CouponData>> wrapper) {
            if (callback == null) {
                return;
            }

            // Without a server response no message is available, so an empty string is sent;
            // otherwise the server's msg is forwarded unchanged.
            if (wrapper.response == null) {
                callback.dispatchString("");
            } else {
                callback.dispatchString(wrapper.response.msg);
            }
        }
    }
}
