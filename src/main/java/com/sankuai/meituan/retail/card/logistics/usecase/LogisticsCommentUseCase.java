/*
 * Loads a logistics evaluation from RetailCardService and wraps it together with the response
 * code. createObservable casts the request to ParamsRequest and passes its params to the service
 * through requestEvaluation. isSuccess widens the base success rule so that code 1 is also
 * accepted. transform copies the body into a LogisticsCommentResult and stores the code beside it,
 * so callers read both from the result, including for a code-1 response that came through the
 * success path.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.logistics.RetailLogisticsComment;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class LogisticsCommentUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2621819890087274075L);
    }

    /**
     * The string is passed unchanged to UseCaseWithResponse; apart from the PatchProxy check
     * nothing else is initialised.
     */
    public LogisticsCommentUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4968188222fd7b0a1d3753fad5b3f15f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4968188222fd7b0a1d3753fad5b3f15f");
            return;
        }
    }

    /**
     * A null request gives a null Observable and no network call; otherwise the request's params
     * are forwarded as they are to getLogisticEvaluation.
     */
    @Nullable
    private Observable<BaseResponse<RetailLogisticsComment>> requestEvaluation(@Nullable ParamsRequest paramsRequest) {
        Object[] objArr = {paramsRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86039cf41686bfb97bca7b74d02ea241", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86039cf41686bfb97bca7b74d02ea241") : paramsRequest == null ? null : WMNetwork.getService(RetailCardService.class).getLogisticEvaluation(paramsRequest.params);
    }

    /**
     * Copies the body and code into a new result; a null data body still yields a result, whose
     * comment is then null.
     */
    @Nullable
    private LogisticsCommentResult createResult(@NonNull BaseResponse<RetailLogisticsComment> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b81e10d7c065a1c60c3abcd266b9052", 4611686018427387904L)) {
            return (LogisticsCommentResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b81e10d7c065a1c60c3abcd266b9052");
        }
        LogisticsCommentResult logisticsCommentResult = new LogisticsCommentResult(baseResponse.data);
        logisticsCommentResult.code = baseResponse.code;
        return logisticsCommentResult;
    }

    /**
     * Code 1 counts as success whatever the base rule says; for any other code, for example 0 or
     * -1, UseCaseWithResponse decides.
     */
    @Override
    public final boolean isSuccess(BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66fb96b397dacb4b90d786d3a73c5ba3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66fb96b397dacb4b90d786d3a73c5ba3")).booleanValue();
        } else if (baseResponse.code == 1) {
            return true;
        } else {
            return super.isSuccess(baseResponse);
        }
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        Object[] objArr = {request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Casts to ParamsRequest and delegates to requestEvaluation, so a null request passes
        // through and ends as a null Observable.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86039cf41686bfb97bca7b74d02ea241", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86039cf41686bfb97bca7b74d02ea241") : requestEvaluation((ParamsRequest) request2);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b81e10d7c065a1c60c3abcd266b9052", 4611686018427387904L)) {
            return (LogisticsCommentResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b81e10d7c065a1c60c3abcd266b9052");
        }
        // The code is kept beside the body so a receiver can tell a code-1 response, which
        // isSuccess lets through, from others; a null data body still produces a result with a
        // null comment.
        LogisticsCommentResult logisticsCommentResult = new LogisticsCommentResult((RetailLogisticsComment) baseResponse.data);
        logisticsCommentResult.code = baseResponse.code;
        return logisticsCommentResult;
    }

    /**
     * Result handed on after transform: comment is the evaluation body as received and code is the
     * server's response code, assigned after construction.
     */
    public static final class LogisticsCommentResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public RetailLogisticsComment comment;

        /**
         * Only comment is set here; code stays 0 until transform or createResult assigns it.
         */
        public LogisticsCommentResult(RetailLogisticsComment retailLogisticsComment) {
            Object[] objArr = {retailLogisticsComment};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cf6f32cd7a4fe2f1489cb49399821d7d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cf6f32cd7a4fe2f1489cb49399821d7d");
                return;
            }
            this.comment = retailLogisticsComment;
        }
    }
}
