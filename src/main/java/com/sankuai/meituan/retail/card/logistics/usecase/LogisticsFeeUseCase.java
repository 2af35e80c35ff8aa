/*
 * Fetches a logistics fee through RetailCardService and hands it to presenters as a
 * LogisticsFeeResult, which is a BasePresenter3.Response2. The UseCaseWithResponse base drives the
 * flow: createObservable turns a ParamsRequest into the network Observable, and transform converts
 * each BaseResponse that Observable yields. Every method first passes the shared static
 * changeQuickRedirect to PatchProxy.isSupport, and when that reports support it returns the
 * PatchProxy.accessDispatch result instead of running its own body.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.logistics.bean.RetailLogisticsFee;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class LogisticsFeeUseCase extends UseCaseWithResponse {
    /**
     * Shared by all instances and by every method below; each PatchProxy check reads it to decide
     * whether to dispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is initialised, before any instance is built.
        Paladin.record(4310938490580716879L);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // The cast happens before the patch check, so a Request2 of any other type throws
        // ClassCastException here, while null passes the cast.
        ParamsRequest paramsRequest = (ParamsRequest) request2;
        Object[] objArr = {paramsRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A null request yields a null Observable and no network call; otherwise the request's
        // params go unchanged to getLogisticFee.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77685cf2642ecba3c117b644b662caf3", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77685cf2642ecba3c117b644b662caf3") : paramsRequest == null ? null : WMNetwork.getService(RetailCardService.class).getLogisticFee(paramsRequest.params);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // data is cast to RetailLogisticsFee without a check, so null data gives a result whose
        // fee is null, and data of another type throws ClassCastException.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b0742ed62dc1f95ab15dd9cffa7f91f", 4611686018427387904L) ? (LogisticsFeeResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b0742ed62dc1f95ab15dd9cffa7f91f") : new LogisticsFeeResult((RetailLogisticsFee) baseResponse.data);
    }

    public LogisticsFeeUseCase(String str) {
        // Java requires the base constructor to run first; the dispatch below has no early return,
        // so construction finishes the same way either way.
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e8c42b60be9ef55e9090821410e39594", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e8c42b60be9ef55e9090821410e39594");
        }
    }

    /**
     * Typed counterpart of transform: the generic BaseResponse already types data as
     * RetailLogisticsFee, so no cast is needed. It uses the same dispatch key string as transform.
     */
    @Nullable
    private LogisticsFeeResult wrapFeeResponse(@NonNull BaseResponse<RetailLogisticsFee> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b0742ed62dc1f95ab15dd9cffa7f91f", 4611686018427387904L) ? (LogisticsFeeResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b0742ed62dc1f95ab15dd9cffa7f91f") : new LogisticsFeeResult(baseResponse.data);
    }

    /**
     * Typed counterpart of createObservable, with the same null check and the same dispatch key
     * string.
     */
    @Nullable
    private Observable<BaseResponse<RetailLogisticsFee>> requestFee(@Nullable ParamsRequest paramsRequest) {
        Object[] objArr = {paramsRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77685cf2642ecba3c117b644b662caf3", 4611686018427387904L) ? (Observable<BaseResponse<RetailLogisticsFee>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77685cf2642ecba3c117b644b662caf3") : paramsRequest == null ? null : WMNetwork.getService(RetailCardService.class).getLogisticFee(paramsRequest.params);
    }

    /**
     * Result handed back by transform; fee is a public, mutable field read by whoever receives the
     * Response2.
     */
    public static final class LogisticsFeeResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RetailLogisticsFee fee;

        public LogisticsFeeResult(RetailLogisticsFee retailLogisticsFee) {
            Object[] objArr = {retailLogisticsFee};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08e15142a881210d2ca446e9085fc6c3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08e15142a881210d2ca446e9085fc6c3");
                // When the constructor is dispatched it returns here, so fee stays null unless the
                // dispatched code sets it.
                return;
            }
            this.fee = retailLogisticsFee;
        }
    }
}
