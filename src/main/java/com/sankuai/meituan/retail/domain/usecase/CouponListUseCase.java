/*
 * Fetches one page of coupons for a tag and delivers it as a CouponListResult. onRequest casts the
 * incoming Request2 to CouponListParams and passes it to fetchCouponList. fetchCouponList asks the
 * IMGroupRepository singleton for the page and gives it a new CouponListCallback. On success that
 * callback reports code 0 with an empty message. On failure it reports the server's code and
 * message, or a network fallback when there is no response body. Each response reads the callback
 * field at that moment and checks it for null, so if it is null the result is dropped.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.domain.bean.IMCouponListBean;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class CouponListUseCase extends BasePresenter3 {

    /**
     * Static hook shared by every PatchProxy check in this class: when PatchProxy reports a patch
     * for a method, the call is routed to the patch and the body after the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-915353715555281006L);
    }

    /**
     * 当发起请求时
     *
     * @param request 请求参数
     */
    @Override
    public final void onRequest(@Nullable final Request2 request) {
        // The cast comes before the patch check so a patch receives the typed params. A null
        // request passes the cast, but a Request2 of another type throws ClassCastException here.
        final CouponListParams params = (CouponListParams) request;

        Object[] objects = {params};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "65d75df72560f9ee8c3a96be234d4895", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "65d75df72560f9ee8c3a96be234d4895");
            return;
        }

        // A null request makes no network call and never reaches the callback, so the caller
        // receives neither a result nor an error.
        if (params == null) {
            return;
        }

        fetchCouponList(params);
    }

    private void fetchCouponList(@Nullable final CouponListParams params) {
        Object[] objects = {params};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "65d75df72560f9ee8c3a96be234d4895", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "65d75df72560f9ee8c3a96be234d4895");
            return;
        }

        // This is the same null guard as in onRequest; it keeps the field reads in the repository
        // call below from throwing.
        if (params == null) {
            return;
        }

        // A fresh CouponListCallback per request ties each response to this use case instance. The
        // tag comes first, the callback second and paging last, and pageNum and pageSize pass
        // through with no range check.
        IMGroupRepository.getInstance().requestCouponList(
            params.tag, new CouponListCallback(), params.pageNum, params.pageSize);
    }

    /**
     * 拉取优惠券列表响应
     */
    public final class CouponListCallback extends ResponseSubscriber<BaseResponse<IMCouponListBean>> {

        /**
         * The callback keeps no state of its own; apart from the patch check the constructor does
         * nothing.
         */
        public CouponListCallback() {
            Object[] objects = {CouponListUseCase.this};
            ChangeQuickRedirect redirectTarget = changeQuickRedirect;
            if (PatchProxy.isSupport(objects, this, redirectTarget, false, "abec787a093ddecc683153e65e187c49", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objects, this, redirectTarget, false, "abec787a093ddecc683153e65e187c49");
            }
        }

        /**
         * 成功响应
         *
         * @param response 响应
         */
        @Override
        public final void onSuccess(@NonNull BaseResponse<IMCouponListBean> response) {
            Object[] objects = {response};
            ChangeQuickRedirect redirectTarget = changeQuickRedirect;
            if (PatchProxy.isSupport(objects, this, redirectTarget, false, "9a45748f681473b9ccec87f0266d48de", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objects, this, redirectTarget, false, "9a45748f681473b9ccec87f0266d48de");
                return;
            }

            // Success always uses code 0 and an empty message, so code 0 marks success.
            // response.data is forwarded without a null check.
            if (callback != null) {
                callback.onResult(new CouponListResult(response.data, 0, ""));
            }
        }

        /**
         * 失败响应
         *
         * @param wrapper 错误响应包装对象
         */
        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMCouponListBean>> wrapper) {
            Object[] objects = {wrapper};
            ChangeQuickRedirect redirectTarget = changeQuickRedirect;
            if (PatchProxy.isSupport(objects, this, redirectTarget, false, "7bcb8764290d9e57dad9c0fe96c24dd0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objects, this, redirectTarget, false, "7bcb8764290d9e57dad9c0fe96c24dd0");
                return;
            }

            // Failure always reports null data. With no response body in the wrapper, the result
            // carries the fixed code 5008 and the message asking the user to check their network.
            // Otherwise the server's own values are forwarded, so a reply with code 1 and msg "x"
            // becomes CouponListResult(null, 1, "x").
            if (callback != null) {
                BaseResponse<IMCouponListBean> response = wrapper.response;
                if (response == null) {
                    callback.onResult(new CouponListResult(null, 5008, "请检查您的网络"));
                } else {
                    callback.onResult(new CouponListResult(null, response.code, response.msg));
                }
            }
        }
    }

    /**
     * Request value for one coupon page: pageNum and pageSize select the page, and tag is passed
     * to the repository as its first argument.
     */
    public static final class CouponListParams implements Request2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public int pageNum;

        public int pageSize;

        public String tag;

        /**
         * Stores the three values as given with no checks, so a null tag or a zero page size
         * reaches the repository unchanged.
         */
        public CouponListParams(int pageNum, int pageSize, String tag) {
            Object[] objects = {new Integer(pageNum), new Integer(pageSize), tag};
            ChangeQuickRedirect redirectTarget = changeQuickRedirect;
            if (PatchProxy.isSupport(objects, this, redirectTarget, false, "48108c9386df9e8aade6a19313e825ee", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objects, this, redirectTarget, false, "48108c9386df9e8aade6a19313e825ee");
                return;
            }

            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.tag = tag;
        }
    }

    /**
     * Value handed to the callback: data holds the page on success and null on failure, code is 0
     * on success, and message is empty on success.
     */
    public static final class CouponListResult implements Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public IMCouponListBean data;

        public int code;

        public String message;

        public CouponListResult(IMCouponListBean data, int code, String message) {
            Object[] objects = {data, new Integer(code), message};
            ChangeQuickRedirect redirectTarget = changeQuickRedirect;
            if (PatchProxy.isSupport(objects, this, redirectTarget,
                    false, "cf803edf7fb4296ec095af0ee9c8a737", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objects, this, redirectTarget,
                        false, "cf803edf7fb4296ec095af0ee9c8a737");
                return;
            }

            this.data = data;
            this.code = code;
            this.message = message;
        }
    }
}
