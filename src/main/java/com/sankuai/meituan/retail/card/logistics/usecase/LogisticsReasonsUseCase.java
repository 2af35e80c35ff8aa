/*
 * Fetches logistics reasons through RetailCardService.syncLogisticsReasons and wraps the JSON
 * payload in a LogisticsReasonsResult. createObservable builds the network call from the request's
 * params, and transform turns a response into the result type. Both overrides pass straight
 * through to private helpers.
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

public final class LogisticsReasonsUseCase extends UseCaseWithResponse<ParamsRequest, LogisticsReasonsUseCase.LogisticsReasonsResult, JSONObject> {

    static {
        Paladin.record(5762707891845957094L);
    }

    public LogisticsReasonsUseCase(String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<JSONObject>> createObservable(@Nullable ParamsRequest parameter) {
        return fetchLogisticsReasons(parameter);
    }

    @Nullable
    @Override
    public final LogisticsReasonsResult transform(@NonNull final BaseResponse<JSONObject> response) {
         return buildResult(response);
    }

    @Nullable
    private LogisticsReasonsResult buildResult(@NonNull BaseResponse<JSONObject> response) {
        // Only response.data is kept. Any other fields of the BaseResponse are dropped here, and
        // the JSON is stored unparsed.
        return new LogisticsReasonsResult(response.data);
    }

    @Nullable
    private Observable<BaseResponse<JSONObject>> fetchLogisticsReasons(@Nullable ParamsRequest parameter) {
        // A null request produces a null observable and no network call, so callers of
        // createObservable must cope with null.
        if (parameter == null) return null;
         return WMNetwork.getService(RetailCardService.class).syncLogisticsReasons(parameter.params);
    }

    /**
     * Result handed to the presenter layer as a BasePresenter3.Response2. It is a plain holder
     * whose public data field can be read or replaced freely.
     */
    public static final class LogisticsReasonsResult implements BasePresenter3.Response2 {
        public JSONObject data;
        public LogisticsReasonsResult(JSONObject json) {
            data = json;
        }
    }
}
