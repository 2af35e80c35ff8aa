/*
 * Submits a partial-refund application and reduces any reply to an empty response.
 * createObservable casts the request to ParamsRequest and passes its params to applyPartRefund.
 * transform ignores the response body and always returns a new EmptyResponse2 unless a patch
 * replaces it. shouldReport returns false for every response wrapper.
 */
package com.sankuai.meituan.retail.card.footer.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import rx.Observable;

public final class ApplyPartRefundUseCase extends UseCaseWithResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3787876865297671281L);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable final BasePresenter3.Request2 params) {
        // The request must be a ParamsRequest, or this cast throws ClassCastException.
        return requestApplyPartRefund((ParamsRequest) params);
    }

    @Nullable
    private Observable<BaseResponse<Object>> requestApplyPartRefund(@Nullable final ParamsRequest params) {
        // Without a patch, params.params is read directly, so this path expects a non-null
        // request.
        return (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "7b0dd7a4e87388c320dd3394ac9e1712", 4611686018427387904L)) ? (Observable) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "7b0dd7a4e87388c320dd3394ac9e1712") : WMNetwork.a(RetailCardService.class).applyPartRefund(params.params);
    }

    @Nullable
    private EmptyResponse2 handleApplyResponse(@NonNull final BaseResponse<Object> responseObj) {
        // The response code and data are never read here; the caller only learns that transform
        // ran.
        return (PatchProxy.isSupport(new Object[]{responseObj}, this, changeQuickRedirect, false, "a792cafe55a75422342996630b2ff4c5", 4611686018427387904L)) ? (EmptyResponse2) PatchProxy.accessDispatch(new Object[]{responseObj}, this, changeQuickRedirect, false, "a792cafe55a75422342996630b2ff4c5") : new EmptyResponse2();
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull final BaseResponse responseObj) {
        return handleApplyResponse(responseObj);
    }

    @Override
    public final boolean shouldReport(final ResponseWrapper response) {
        // Returns false for every wrapper, whatever its code or content.
        return false;
    }

    public ApplyPartRefundUseCase(final String tag) {
        // Unlike the other use cases here, the tag comes straight from the caller rather than from
        // a context.
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c9e9be5c3a4696de1fda5e1b015ee06", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c9e9be5c3a4696de1fda5e1b015ee06");
            return;
        }
    }
}
