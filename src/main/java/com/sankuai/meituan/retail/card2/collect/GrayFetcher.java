/*
 * Use case that asks the server for the collection gray setting of a given bizType.
 * createObservable builds the fetchGray call, and transform wraps the returned JSON data in a
 * GrayResponse for the caller.
 */
package com.sankuai.meituan.retail.card2.collect;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import org.json.JSONObject;

import rx.Observable;

/**
 * 获取采集配置
 */
public final class GrayFetcher extends UseCaseWithResponse<GrayFetcher.GrayRequest, GrayFetcher.GrayResponse, JSONObject> {

    static {
        Paladin.record(4285368741734184633L);
    }

    @Nullable
    @Override
    public final GrayResponse transform(@NonNull final BaseResponse data) {
        // The cast expects the payload to be a JSONObject; any other type raises
        // ClassCastException.
        return new GrayResponse((JSONObject) data.data);
    }

    @Override
    public final boolean shouldReport(final ResponseWrapper response) {
        // Answers false for every response.
        return false;
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable final GrayRequest request) {
        // A null request gives null instead of an Observable, and the service is looked up only
        // for a non-null request.
        return request == null ? null : WMNetwork.getService(CollectService.class).fetchGray(request.bizType);
    }

    public GrayFetcher() {
        super("CollectGrayFetch");
    }


    public static final class GrayRequest implements BasePresenter3.Request2 {
        /**
         * Sent unchanged as the bizType form field.
         */
        public String bizType;
    }

    public static final class GrayResponse implements BasePresenter3.Response2 {
        public final JSONObject data;

        public GrayResponse(JSONObject data) {
            this.data = data;
        }
    }
}
