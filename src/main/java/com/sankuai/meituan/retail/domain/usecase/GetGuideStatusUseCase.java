/*
 * Asks the network service for guide status by a list of status IDs and wraps the returned data in
 * a GuideStatusResult. createObservable turns the params into a network observable, and transform
 * maps the response body into the result type. Both override UseCaseWithResponse, which gets the
 * tag and a fixed name from the constructor.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.api.ProductListService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.model.RetailGuideStatus;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

/**
 * 引导状态查询，入参为一组状态ID。
 */
public final class GetGuideStatusUseCase extends UseCaseWithResponse<GetGuideStatusUseCase.GuideStatusParams,
        GetGuideStatusUseCase.GuideStatusResult, RetailGuideStatus> {

    public static final Integer STATE_ONE = 1;
    public static final Integer STATE_TWO = 2;
    public static final Integer STATE_THREE = 3;
    public static final Integer STATE_FOUR = 4;

    public static final class GuideStatusParams implements BasePresenter3.Request2 {
        public List<Integer> statusIds;

        public GuideStatusParams(List<Integer> statusIds) {
            this.statusIds = statusIds;
        }
    }

    public static final class GuideStatusResult implements BasePresenter3.Response2 {
        public RetailGuideStatus status;

        public GuideStatusResult(RetailGuideStatus status1) {
            status = status1;
        }
    }

    public GetGuideStatusUseCase(String tag) {
        // The second argument is a fixed class-name string, so every instance is registered under
        // the same name, with only the tag varying.
        super(tag, "GetGuideStatusUseCase");
    }

    @Nullable
    @Override
    public Observable<BaseResponse<RetailGuideStatus>> createObservable(@Nullable GuideStatusParams request) {
        // A null request builds no network call and returns null, which the @Nullable return type
        // allows.
        if (request == null) { return null; }
        // The statusIds list goes to the service exactly as given, with no check for null or
        // empty.
        return WMNetwork.getService(ProductListService.class).getStatus(request.statusIds);
    }

    @Nullable
    @Override
    public GuideStatusResult transform(@NonNull BaseResponse<RetailGuideStatus> response) {
        // response.data is wrapped without a null check, so status in the result may be null.
        return new GuideStatusResult(response.data);
    }
}
