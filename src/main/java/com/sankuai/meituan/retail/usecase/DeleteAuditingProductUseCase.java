/*
 * Deletes a product awaiting audit with one call through AuditService, and reports success with an
 * empty response. The base use case calls createObservable with a DeleteAuditingProductRequest to
 * get the call, then passes the server reply to transform; no part of the reply reaches the
 * caller. Every method of the use case first asks PatchProxy whether a redirect is registered for
 * its key. If one is, the method runs the redirect instead of its own body and returns what the
 * redirect returns.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.service.AuditService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * 删除待审商品的UseCase
 */
public final class DeleteAuditingProductUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4648247811240200881L);
    }

    /**
     * Carries only the id of the product to delete. The constructor stores it without checks, so a
     * zero or negative id goes to the server unchanged.
     */
    public static final class DeleteAuditingProductRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public long productId;

        public DeleteAuditingProductRequest(long productId) {
            this.productId = productId;
        }
    }

    /**
     * The reply body is ignored and a fresh EmptyResponse2 is returned, so a finished delete tells
     * the caller nothing beyond the fact that it completed.
     */
    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "294d7ac98129b7fd9c6930c58dcf2b49", 4611686018427387904L) ? (EmptyResponse2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "294d7ac98129b7fd9c6930c58dcf2b49") : new EmptyResponse2();
    }

    /**
     * The request must be a DeleteAuditingProductRequest, because any other type fails the cast. A
     * null request reaches the productId read and throws NullPointerException unless a redirect
     * answers first.
     */
    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        DeleteAuditingProductRequest deleteAuditingProductRequest = (DeleteAuditingProductRequest) request;
        Object[] objArr = {deleteAuditingProductRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbfa53c6407d46f195acb975b4f299bb", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbfa53c6407d46f195acb975b4f299bb") : WMNetwork.getService(AuditService.class).deleteAuditingProduct(deleteAuditingProductRequest.productId);
    }

    /**
     * The string goes straight to the base use case. The redirect check can only come after
     * super(str), because Java requires that call to come first.
     */
    public DeleteAuditingProductUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51fff2197d1f08a7046910137da5196d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51fff2197d1f08a7046910137da5196d");
        }
    }

    @Nullable
    private EmptyResponse2 buildResult(@NonNull BaseResponse<String> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "294d7ac98129b7fd9c6930c58dcf2b49", 4611686018427387904L) ? (EmptyResponse2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "294d7ac98129b7fd9c6930c58dcf2b49") : new EmptyResponse2();
    }

    /**
     * Typed form of createObservable under the same redirect key, so one registered redirect
     * answers both.
     */
    @Nullable
    private Observable<BaseResponse<String>> buildObservable(@Nullable DeleteAuditingProductRequest deleteAuditingProductRequest) {
        Object[] objArr = {deleteAuditingProductRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbfa53c6407d46f195acb975b4f299bb", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbfa53c6407d46f195acb975b4f299bb") : WMNetwork.getService(AuditService.class).deleteAuditingProduct(deleteAuditingProductRequest.productId);
    }
}
