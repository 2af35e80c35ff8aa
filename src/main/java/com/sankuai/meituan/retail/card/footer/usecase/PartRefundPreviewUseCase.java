/*
 * Fetches a partial-refund preview for the id carried in a LongRequest and hands it to the
 * presenter layer as a typed response. Through the UseCaseWithResponse overrides, createObservable
 * turns the request into a partRefundPreview call on RetailCardService. transform unwraps the body
 * of the BaseResponse into a PartRefundPreview. onBefore passes the ResponseWrapper to the base
 * class and then to OrderActionUtils.showResponseError. Each method of the use case first consults
 * PatchProxy and, when it reports support, uses PatchProxy.accessDispatch in place of its own
 * body.
 */
package com.sankuai.meituan.retail.card.footer.usecase;

import com.sankuai.meituan.retail.common.quality.ErrorLogger;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.footer.bean.PartRefundPreviewResponse;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import rx.Observable;

public final class PartRefundPreviewUseCase extends UseCaseWithResponse {
    /**
     * Static, so there is one per class rather than per instance; every PatchProxy.isSupport check
     * in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6884428891614821789L);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered replacement, its result is cast and returned and
        // the null checks below never run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c388db41dad9d9287974f23539785087", 4611686018427387904L)) {
            return (BasePresenter3.Response2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c388db41dad9d9287974f23539785087");
        } else if (baseResponse.data == null || ((PartRefundPreviewResponse) baseResponse.data).partRefundPreVo == null) {
            // A missing body or a missing partRefundPreVo is logged under the name "transform" and
            // mapped to null, so callers get no response object rather than an empty preview.
            ErrorLogger.logError(PartRefundPreviewUseCase.class, "transform", "partRefundPreVo is null");
            return null;
        } else {
            // The wrapper keeps the same partRefundPreVo reference taken from the response body.
            PartRefundPreview partRefundPreview = new PartRefundPreview();
            partRefundPreview.preview = ((PartRefundPreviewResponse) baseResponse.data).partRefundPreVo;
            return partRefundPreview;
        }
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // The cast happens before any check; null casts without error, but any Request2 that is
        // not a LongRequest throws ClassCastException here.
        LongRequest longRequest = (LongRequest) request2;
        Object[] objArr = {longRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2795f9eecc1a08c0e540f7e32a416253", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2795f9eecc1a08c0e540f7e32a416253");
        } else if (longRequest == null) {
            // With no request there is no network call, and null is returned in place of an
            // Observable.
            return null;
        } else {
            // The id is sent as its decimal string; for example, a value of 1024 becomes "1024".
            return WMNetwork.a(RetailCardService.class).partRefundPreview(String.valueOf(longRequest.value));
        }
    }

    /**
     * Response2 that carries the preview; preview is non-null whenever transform or toPreview
     * returns an instance.
     */
    public static final class PartRefundPreview implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PartRefundPreviewResponse.PartRefundPreVo preview;
    }

    public PartRefundPreviewUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // super(str) always runs first, since Java requires the super call to lead, so the patch
        // check can only add work after it.
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "180a1666fe35a316a5f3d686e381675d", 6917529027641081856L)) {
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "180a1666fe35a316a5f3d686e381675d");
    }

    /**
     * Typed counterpart of transform with the same null rules: a missing body or partRefundPreVo
     * is logged and yields null; otherwise the preview is wrapped.
     */
    @Nullable
    private PartRefundPreview toPreview(@NonNull BaseResponse<PartRefundPreviewResponse> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c388db41dad9d9287974f23539785087", 4611686018427387904L)) {
            return (PartRefundPreview) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c388db41dad9d9287974f23539785087");
        } else if (baseResponse.data == null || baseResponse.data.partRefundPreVo == null) {
            ErrorLogger.logError(PartRefundPreviewUseCase.class, "transform", "partRefundPreVo is null");
            return null;
        } else {
            PartRefundPreview partRefundPreview = new PartRefundPreview();
            partRefundPreview.preview = baseResponse.data.partRefundPreVo;
            return partRefundPreview;
        }
    }

    @Override
    public final void onBefore(@NonNull ResponseWrapper responseError) {
        Object[] objArr = {responseError};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c87e20c1a960830f7b66a76af15c2e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c87e20c1a960830f7b66a76af15c2e5");
            return;
        }
        // super runs first, so the base class handles the wrapper before OrderActionUtils shows
        // its error.
        super.onBefore(responseError);
        OrderActionUtils.showResponseError(responseError);
    }

    /**
     * Typed counterpart of createObservable: a null request gives null; otherwise it makes the
     * same partRefundPreview call with the id as a decimal string.
     */
    @Nullable
    private Observable<BaseResponse<PartRefundPreviewResponse>> requestPreview(@Nullable LongRequest longRequest) {
        Object[] objArr = {longRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2795f9eecc1a08c0e540f7e32a416253", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2795f9eecc1a08c0e540f7e32a416253");
        } else if (longRequest == null) {
            return null;
        } else {
            return WMNetwork.a(RetailCardService.class).partRefundPreview(String.valueOf(longRequest.value));
        }
    }
}
