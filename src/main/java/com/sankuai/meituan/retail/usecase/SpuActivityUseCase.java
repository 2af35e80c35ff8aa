/*
 * Loads the activity info that one SPU can join and wraps it for the presenter layer.
 * createObservable casts the request to SpuActivityParams and passes its spuId to
 * getSpuActivityInfo. transform wraps the data of the resulting BaseResponse in a
 * SpuActivityResult.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.model.SpuActivityInfoValue;
import com.sankuai.meituan.retail.service.SpuActivityService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * 根据 SPU ID 查询 SPU 可参加的活动信息
 */
public final class SpuActivityUseCase extends UseCaseWithResponse {


    static {
        Paladin.record(2897615301045739252L);
    }

    public SpuActivityUseCase(String tag) {
        super(tag);
    }

    @Override
    @Nullable
    public Observable createObservable(@Nullable BasePresenter3.Request2 params) {
        // params must be a non-null SpuActivityParams, because requestActivity reads params.spuId
        // without a check.
        return requestActivity((SpuActivityParams) params);
    }

    @Nullable
    @Override
    public BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        // The cast assumes the response came from getSpuActivityInfo. The data is wrapped as is
        // and may be null.
        return new SpuActivityResult((((BaseResponse<SpuActivityInfoValue>) response).data));
    }

    @Nullable
    private SpuActivityResult toResult(@NonNull BaseResponse<SpuActivityInfoValue> response) {
        return new SpuActivityResult(response.data);
    }

    @Nullable
    private Observable<BaseResponse<SpuActivityInfoValue>> requestActivity(@Nullable SpuActivityParams params) {
        return WMNetwork.getService(SpuActivityService.class).getSpuActivityInfo(params.spuId);
    }

    /**
     * It overrides neither equals nor hashCode, so two params with the same spuId are still
     * distinct objects to any comparison.
     */
    public static final class SpuActivityParams implements BasePresenter3.Request2 {
        public long spuId;

        public SpuActivityParams(long spuId) {
            this.spuId = spuId;
        }
    }

    public static final class SpuActivityResult implements BasePresenter3.Response2 {
        /**
         * Holds the response data unchanged, so it is null when the server sent none.
         */
        public SpuActivityInfoValue activityInfo;

        public SpuActivityResult(SpuActivityInfoValue activityInfo) {
            this.activityInfo = activityInfo;
        }

        private SpuActivityInfoValue getActivityInfo() {
            return activityInfo;
        }
    }
}
