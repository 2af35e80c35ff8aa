/*
 * Sends a tip-fee update through RetailCardService.updateTipFee and returns the reply's JSON
 * wrapped in the shared JsonResponse type. createObservable builds the call from the request's
 * params, and transform wraps each response.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.JsonResponse;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

public final class UpdateTipFeeUseCase extends UseCaseWithResponse<ParamsRequest, JsonResponse, JSONObject> {

    static {
        Paladin.record(-3628473358375772405L);
    }

    public UpdateTipFeeUseCase(String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<JSONObject>> createObservable(@Nullable ParamsRequest parameter) {
        return fetchUpdateTipFee(parameter);
    }

    @Nullable
    @Override
    public final JsonResponse transform(@NonNull final BaseResponse<JSONObject> response) {
        return buildTipFeeResult(response);
    }

    @Nullable
    private JsonResponse buildTipFeeResult(@NonNull BaseResponse<JSONObject> response) {
        // Only the data payload of the BaseResponse is passed on. Any other response fields are
        // not carried into the JsonResponse.
        return new JsonResponse(response.data);
    }

    @Nullable
    private Observable<BaseResponse<JSONObject>> fetchUpdateTipFee(@Nullable ParamsRequest parameter) {
        // With no request there is nothing to send, so a null observable is returned instead of
        // issuing the update.
        if (parameter == null) return null;
        return WMNetwork.getService(RetailCardService.class).updateTipFee(parameter.params);
    }
}
