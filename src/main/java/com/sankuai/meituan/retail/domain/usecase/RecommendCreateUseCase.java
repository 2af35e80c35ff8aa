/*
 * Implements the two hooks of UseCaseWithResponse. createObservable maps the RecommendSpuParams
 * fields onto RecommendCreateService.getRecommendSpu, and transform unwraps the BaseResponse data
 * into a RecommendCreateResult. The private methods wrapResponse and createSpuRequest have the
 * same bodies with typed signatures and pass the same PatchProxy key strings as the public pair.
 * Params and result are plain holders, and neither hook keeps state between calls.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.api.RecommendCreateService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.model.RecommendCreateResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * Use case for the recommended-SPU query. requestSpu builds the network Observable from
 * RecommendSpuParams, and transform wraps the returned payload in a RecommendCreateResult.
 */
public final class RecommendCreateUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9033761537161715433L);
    }

    public RecommendCreateUseCase(String tag) {
        // Passes the caller's tag and a fixed name string to UseCaseWithResponse.
        super(tag, "RecommendCreateUseCase");
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5413202dd9c85c651eed5edc68168b52", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5413202dd9c85c651eed5edc68168b52");
        }
    }

    /**
     * BaseResponse is raw here, so data is cast to RecommendCreateResponse. A payload of another
     * type throws ClassCastException, and a null payload yields a result holding null.
     */
    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "69317013096e1cfe05942f078242a901", 4611686018427387904L) ? (RecommendCreateResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "69317013096e1cfe05942f078242a901") : new RecommendCreateResult((RecommendCreateResponse) response.data);
    }

    /**
     * Casts without a check, so a request of another type throws. Null params return null and
     * build no request. Otherwise the fields go to getRecommendSpu in order, e.g. new
     * RecommendSpuParams(42L, 1, 20, "milk") becomes getRecommendSpu(42L, 1, 20, "milk").
     */
    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        RecommendSpuParams params = (RecommendSpuParams) request;
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9777dda01f4c18734db2ffcb6366d504", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9777dda01f4c18734db2ffcb6366d504") : params == null ? null : WMNetwork.getService(RecommendCreateService.class).getRecommendSpu(params.poiId, params.page, params.pageSize, params.keyword);
    }

    /**
     * Typed counterpart of transform; no cast is needed because the generic parameter fixes data
     * as RecommendCreateResponse.
     */
    @Nullable
    private RecommendCreateResult wrapResponse(@NonNull BaseResponse<RecommendCreateResponse> response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "69317013096e1cfe05942f078242a901", 4611686018427387904L) ? (RecommendCreateResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "69317013096e1cfe05942f078242a901") : new RecommendCreateResult(response.data);
    }

    /**
     * Typed counterpart of createObservable, with the same null handling and argument order.
     */
    @Nullable
    private Observable<BaseResponse<RecommendCreateResponse>> createSpuRequest(@Nullable RecommendSpuParams params) {
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9777dda01f4c18734db2ffcb6366d504", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9777dda01f4c18734db2ffcb6366d504") : params == null ? null : WMNetwork.getService(RecommendCreateService.class).getRecommendSpu(params.poiId, params.page, params.pageSize, params.keyword);
    }

    /**
     * Immutable: all four fields are final and set once in the constructor, so a params object can
     * be reused across requests.
     */
    public static final class RecommendSpuParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String keyword;
        public final int page;
        public final int pageSize;
        public final long poiId;

        public RecommendSpuParams(long poiId, int page, int pageSize, String keyword) {
            this.poiId = poiId;
            this.page = page;
            this.pageSize = pageSize;
            this.keyword = keyword;
        }
    }

    /**
     * Mutable holder for the payload; if the constructor is dispatched through PatchProxy,
     * response stays null.
     */
    public static final class RecommendCreateResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RecommendCreateResponse response;

        public RecommendCreateResult(RecommendCreateResponse response2) {
            Object[] objArr = {response2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2515925ae4fe467c57d5e366e30dfdac", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2515925ae4fe467c57d5e366e30dfdac");
            } else {
                this.response = response2;
            }
        }
    }
}
