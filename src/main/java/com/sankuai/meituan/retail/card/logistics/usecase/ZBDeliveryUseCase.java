/*
 * Calls RetailCardService.selectZBDelivery with the request's params and wraps the returned JSON
 * in a ZBDeliveryResult. createObservable builds the network call, and transform converts a
 * response. The structure matches the other logistics use cases: a null request yields no call,
 * and only the data payload survives transformation.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

public final class ZBDeliveryUseCase extends UseCaseWithResponse<ParamsRequest, ZBDeliveryUseCase.ZBDeliveryResult, JSONObject> {
    static {
        Paladin.record(-6189449126269110692L);
    }

    public ZBDeliveryUseCase(String tag) {
        super(tag);
    }


    @Nullable
    @Override
    public final Observable<BaseResponse<JSONObject>> createObservable(@Nullable ParamsRequest parameter) {
        return fetchZBDelivery(parameter);
    }

    @Nullable
    @Override
    public final ZBDeliveryResult transform(@NonNull final BaseResponse<JSONObject> response) {
        return buildResult(response);
    }

    @Nullable
    private ZBDeliveryResult buildResult(@NonNull BaseResponse<JSONObject> response) {
        // The result keeps response.data exactly as received. No fields are read or validated at
        // this point.
        return new ZBDeliveryResult(response.data);
    }

    @Nullable
    private Observable<BaseResponse<JSONObject>> fetchZBDelivery(@Nullable ParamsRequest parameter) {
        // A null request short-circuits to a null observable, so the network call is skipped
        // entirely.
        if (parameter == null) return null;
        return WMNetwork.getService(RetailCardService.class).selectZBDelivery(parameter.params);
    }

    /**
     * Holder passed to presenters as a BasePresenter3.Response2. Its public data field carries the
     * unparsed JSON reply.
     */
    public static final class ZBDeliveryResult implements BasePresenter3.Response2 {
        public JSONObject data;
        public ZBDeliveryResult(JSONObject json) {
            data = json;
        }
    }
}
