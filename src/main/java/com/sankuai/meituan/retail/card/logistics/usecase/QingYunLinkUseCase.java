/*
 * Fetches the QingYun link for the logistics card. createObservable casts the incoming request to
 * ParamsRequest and passes its params to the RetailCardService getQingYunLink call. onBefore shows
 * the server message as a toast when the response code is non-zero, and transform wraps the
 * returned JSONObject in a JsonResponse for the presenter.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.JsonResponse;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ToastUtils2;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import rx.Observable;

/**
 * 获取青云链接
 */
public final class QingYunLinkUseCase extends UseCaseWithResponse {
    static {
        Paladin.record(-1702647722125395417L);
    }

    public QingYunLinkUseCase(String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // The cast expects a ParamsRequest, and any other Request2 type throws ClassCastException;
        // a null request goes through and yields a null observable.
        return requestQingYunLink((ParamsRequest) request2);
    }

    @Override
    public final void onBefore(@NonNull @NotNull ResponseWrapper responseWrapper) {
        // A toast appears only when a response exists, its code is non-zero and msg has text, so a
        // code of 0 or a blank msg shows nothing.
        if (responseWrapper.response != null && responseWrapper.response.code != 0
                && !TextStyleUtils.isEmptyOrNull(responseWrapper.response.msg)) {
            ToastUtils2.showToast(responseWrapper.response.msg);
        }
    }

    @Nullable
    private Observable<BaseResponse<JSONObject>> requestQingYunLink(@Nullable ParamsRequest request) {
        // With no request there are no params to send, so no service call is made and null is
        // returned instead of an observable.
        if (request == null) {
            return null;
        }
        return WMNetwork.getService(RetailCardService.class).getQingYunLink(request.params);
    }

    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        // The raw BaseResponse is untyped, so data is cast to JSONObject; null data is passed on
        // to JsonResponse as null.
        return new JsonResponse((JSONObject) response.data);
    }

    private JsonResponse toResult(@NonNull BaseResponse<JSONObject> response) {
        return new JsonResponse(response.data);
    }
}
