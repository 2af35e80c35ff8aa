/*
 * Fetches product status and description data as a MagicCubePoiAuditInfo through the two steps
 * UseCaseWithResponse declares. createObservable supplies the ApiService call's Observable, and
 * transform turns a BaseResponse into a ProductStatusResponse. The request is cast, but the
 * service method takes no arguments. requestProductStatus and toResponse hold the same bodies and
 * dispatch ids as the two overrides.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.model.MagicCubePoiAuditInfo;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class ProductStatusUseCase extends UseCaseWithResponse {
    /**
     * Redirect holder read by each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2454016456193284498L);
    }

    /**
     * The string reaches the base class before the PatchProxy check, so it is kept even when the
     * redirect is taken.
     */
    public ProductStatusUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8d2cf7229d93dade0000e987ba54d64", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8d2cf7229d93dade0000e987ba54d64");
        }
    }

    /**
     * Same body and dispatch id as createObservable.
     */
    @Nullable
    private Observable<BaseResponse<MagicCubePoiAuditInfo>> requestProductStatus(@Nullable ProductStatusRequest productStatusRequest) {
        Object[] objArr = {productStatusRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f634d89f5ff7778c45a0af4d6bd43cc5", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f634d89f5ff7778c45a0af4d6bd43cc5") : WMNetwork.getService(ApiService.class).getProductStatusAndDesc();
    }

    /**
     * Same body and dispatch id as transform.
     */
    @Nullable
    private ProductStatusResponse toResponse(@NonNull BaseResponse<MagicCubePoiAuditInfo> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4230489adfc1096e3d21ba4873c29e66", 4611686018427387904L) ? (ProductStatusResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4230489adfc1096e3d21ba4873c29e66") : new ProductStatusResponse(baseResponse.data);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // Casting to ProductStatusRequest throws ClassCastException for another request type; null
        // passes the cast.
        Object[] objArr = {(ProductStatusRequest) request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f634d89f5ff7778c45a0af4d6bd43cc5", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f634d89f5ff7778c45a0af4d6bd43cc5") : WMNetwork.getService(ApiService.class).getProductStatusAndDesc();
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The raw BaseResponse carries no type, so data is cast to MagicCubePoiAuditInfo; data of
        // another type throws ClassCastException here, and null data is wrapped as a null info.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4230489adfc1096e3d21ba4873c29e66", 4611686018427387904L) ? (ProductStatusResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4230489adfc1096e3d21ba4873c29e66") : new ProductStatusResponse((MagicCubePoiAuditInfo) baseResponse.data);
    }

    /**
     * Request type that createObservable casts to; its constructor is private, so only code inside
     * ProductStatusUseCase can build one.
     */
    public static final class ProductStatusRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String poiId;

        private ProductStatusRequest(String str) {
            this.poiId = str;
        }
    }

    public static final class ProductStatusResponse implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set in the constructor unless the redirect is taken, in which case it stays null.
         */
        public MagicCubePoiAuditInfo info;

        public ProductStatusResponse(MagicCubePoiAuditInfo magicCubePoiAuditInfo) {
            Object[] objArr = {magicCubePoiAuditInfo};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7726e95d59752a75cc4715498b4f46e2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7726e95d59752a75cc4715498b4f46e2");
                return;
            }
            this.info = magicCubePoiAuditInfo;
        }
    }
}
