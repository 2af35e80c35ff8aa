/*
 * Wraps the request for a store's privacy phone information in the use-case framework.
 * createObservable takes a GatherPoiPrivacyParams and turns its store id and type into the service
 * call. transform then copies the response's data into a GatherPoiPrivacyResult. The two steps
 * share no state, so one instance holds only the tag it was built with.
 */
package com.sankuai.meituan.retail.card.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.common.model.GatherPoiPrivacyInfo;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * Description: 获取门店隐私电话信息
 */
public final class GatherPoiPrivacyPresenter extends UseCaseWithResponse {
    /**
     * 门店隐私电话请求参数
     */
    public static final class GatherPoiPrivacyParams implements BasePresenter3.Request2 {
        /**
         * 门店Id
         */
        public final String poiId;
        /**
         * 请求类型
         */
        public final int type;

        public GatherPoiPrivacyParams(String poiId, int type) {
            this.poiId = poiId;
            this.type = type;
        }
    }

    /**
     * 门店隐私电话请求结果
     */
    public static final class GatherPoiPrivacyResult implements BasePresenter3.Response2 {
        /**
         * 门店隐私电话实体
         */
        public GatherPoiPrivacyInfo privacyInfo;
    }

    public GatherPoiPrivacyPresenter(String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        // Hands the raw BaseResponse to a typed method unchecked, so a response whose data is not
        // a GatherPoiPrivacyInfo fails only when privacyInfo is read.
        return toPrivacyResult(response);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // Any other Request2 type throws ClassCastException here, while a null request passes the
        // cast and yields a null observable.
        return requestGatherPoiPrivacy((GatherPoiPrivacyParams) request);
    }

    @Nullable
    private GatherPoiPrivacyResult toPrivacyResult(@NonNull BaseResponse<GatherPoiPrivacyInfo> baseResponse) {
        GatherPoiPrivacyResult result = new GatherPoiPrivacyResult();
        // Copies the data reference as-is, so privacyInfo is null when the response has no data,
        // though the result itself is never null.
        result.privacyInfo = baseResponse.data;
        return result;
    }

    @Nullable
    private Observable<BaseResponse<GatherPoiPrivacyInfo>> requestGatherPoiPrivacy(@Nullable GatherPoiPrivacyParams request) {
        // A null request produces no observable instead of an exception.
        if (request == null) {
            return null;
        }
        // Passes poiId and type through unchanged, with no checks on either.
        return WMNetwork.a(RetailCardService.class).getGatherPoiPrivacy(request.poiId, request.type);
    }
}
