/*
 * Requests a rider's position from RetailCardService using the params of a ParamsRequest and hands
 * the returned RetailLogisiticMapObject to presenters as a RiderPositionResult.
 * UseCaseWithResponse calls createObservable to get the network Observable and then transform on
 * each BaseResponse it emits. Each method, and the result's constructor, first lets PatchProxy
 * decide through the static changeQuickRedirect whether to dispatch instead.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.logistics.RetailLogisiticMapObject;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class RiderPositionUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7474345233002410684L);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // The cast precedes the patch check, so a Request2 of another type throws
        // ClassCastException; null survives it.
        ParamsRequest paramsRequest = (ParamsRequest) request2;
        Object[] objArr = {paramsRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A null request gives a null Observable with no network call; otherwise params go
        // unchanged to getRiderPosition.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f83b3da471bdaa3d44a611b1b6bb670", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f83b3da471bdaa3d44a611b1b6bb670") : paramsRequest == null ? null : WMNetwork.getService(RetailCardService.class).getRiderPosition(paramsRequest.params);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // data is cast to RetailLogisiticMapObject unchecked; null data yields a result whose
        // position is null, and a mismatched type throws ClassCastException.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b3b57cfc09cc79f888658d13b9960c1", 4611686018427387904L) ? (RiderPositionResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b3b57cfc09cc79f888658d13b9960c1") : new RiderPositionResult((RetailLogisiticMapObject) baseResponse.data);
    }

    public RiderPositionUseCase(String str) {
        // Base construction must come first; the following dispatch has no early return, so the
        // constructor ends the same way either way.
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dfede6fcfd34934a886df8aa079ff36d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dfede6fcfd34934a886df8aa079ff36d");
        }
    }

    /**
     * Typed counterpart of transform: the generic parameter makes data a RetailLogisiticMapObject,
     * so no cast is needed. It reuses the dispatch key string of transform.
     */
    @Nullable
    private RiderPositionResult wrapPositionResponse(@NonNull BaseResponse<RetailLogisiticMapObject> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b3b57cfc09cc79f888658d13b9960c1", 4611686018427387904L) ? (RiderPositionResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b3b57cfc09cc79f888658d13b9960c1") : new RiderPositionResult(baseResponse.data);
    }

    /**
     * Typed counterpart of createObservable, sharing its null check and dispatch key string.
     */
    @Nullable
    private Observable<BaseResponse<RetailLogisiticMapObject>> requestPosition(@Nullable ParamsRequest paramsRequest) {
        Object[] objArr = {paramsRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f83b3da471bdaa3d44a611b1b6bb670", 4611686018427387904L) ? (Observable<BaseResponse<RetailLogisiticMapObject>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f83b3da471bdaa3d44a611b1b6bb670") : paramsRequest == null ? null : WMNetwork.getService(RetailCardService.class).getRiderPosition(paramsRequest.params);
    }

    /**
     * Response2 carrying the position; the public field can be read or replaced by any receiver.
     */
    public static final class RiderPositionResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RetailLogisiticMapObject position;

        public RiderPositionResult(RetailLogisiticMapObject retailLogisiticMapObject) {
            Object[] objArr = {retailLogisiticMapObject};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af70ad1eeab7213f3745d09a91b8f021", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af70ad1eeab7213f3745d09a91b8f021");
                // If the constructor is dispatched it returns here, so position stays null unless
                // the dispatched code assigns it.
                return;
            }
            this.position = retailLogisiticMapObject;
        }
    }
}
