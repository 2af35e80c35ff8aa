/*
 * Loads tip fee data from RetailCardService with no input and hands the raw JSONObject to
 * presenters wrapped in a JsonResponse. The EmptyRequest passed to createObservable serves only as
 * the argument for PatchProxy; the service call ignores it. Each method defers to PatchProxy
 * through the static changeQuickRedirect when a replacement is reported.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.JsonResponse;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

public final class TipFeeUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6979321676590120402L);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // The cast exists only to fill the argument array; null passes, another Request2 type
        // throws ClassCastException.
        Object[] objArr = {(EmptyRequest) request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // With no null branch, the body always returns the service's Observable, even for a null
        // request.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "85be2efe6c9d41fce32424f6f04736f6", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "85be2efe6c9d41fce32424f6f04736f6") : WMNetwork.getService(RetailCardService.class).getTipFee();
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // data is cast to JSONObject unchecked and wrapped in the shared JsonResponse type rather
        // than a nested result class; null data is wrapped as is.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "20b1e66f8f4af538107214ae05d10a61", 4611686018427387904L) ? (JsonResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "20b1e66f8f4af538107214ae05d10a61") : new JsonResponse((JSONObject) baseResponse.data);
    }

    public TipFeeUseCase(String str) {
        // The string goes to UseCaseWithResponse unchanged; the dispatch below has no early
        // return.
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1acf978961e8c726a152de606d0b78c4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1acf978961e8c726a152de606d0b78c4");
        }
    }

    /**
     * Typed counterpart of transform; data is already a JSONObject, and the dispatch key is the
     * one transform uses.
     */
    @Nullable
    private JsonResponse wrapTipFeeResponse(@NonNull BaseResponse<JSONObject> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "20b1e66f8f4af538107214ae05d10a61", 4611686018427387904L) ? (JsonResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "20b1e66f8f4af538107214ae05d10a61") : new JsonResponse(baseResponse.data);
    }

    /**
     * Typed counterpart of createObservable; the dispatched value is cast to a raw Observable,
     * which Java accepts for the parameterised return type as an unchecked conversion.
     */
    @Nullable
    private Observable<BaseResponse<JSONObject>> requestTipFee(@Nullable EmptyRequest emptyRequest) {
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "85be2efe6c9d41fce32424f6f04736f6", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "85be2efe6c9d41fce32424f6f04736f6") : WMNetwork.getService(RetailCardService.class).getTipFee();
    }
}
