/*
 * Wraps the pre-maker privacy fetch as a use case. createObservable builds the network call from a
 * PreMakerRequest carrying the order view id. transform turns the returned BaseResponse into a
 * PreMakerResult holding its data. Both are overrides, so the order in which they run comes from
 * UseCaseWithResponse; this class only supplies the request-to-call and response-to-result steps.
 */
package com.sankuai.meituan.retail.order.modules.order.flower.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.order.modules.order.flower.server.PreMakerPrivacyService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.retail.RetailPreMaker;

import rx.Observable;

/**
 * 拉取鲜花相关的隐私相关参数
 */
public final class PreMakerPrivacyUseCase extends UseCaseWithResponse<PreMakerPrivacyUseCase.PreMakerRequest, PreMakerPrivacyUseCase.PreMakerResult, RetailPreMaker> {
    static {
        Paladin.record(8621232432524022749L);
    }

    public PreMakerPrivacyUseCase(String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<RetailPreMaker>> createObservable(@Nullable PreMakerRequest request) {
        return fetchPreMaker(request);
    }

    @Nullable
    @Override
    public final PreMakerResult transform(
            @NonNull BaseResponse<RetailPreMaker> baseResponse) {
        return toResult(baseResponse);
    }

    @Nullable
    private PreMakerResult toResult(@NonNull BaseResponse<RetailPreMaker> response) {
        // A result is built even when data is null, so callers must check preMaker rather than the
        // result itself.
        return new PreMakerResult(response.data);
    }

    @Nullable
    private Observable<BaseResponse<RetailPreMaker>> fetchPreMaker(@Nullable PreMakerRequest request) {
        // A null request yields no Observable at all, instead of a call with a default id.
        if (request == null) {
            return null;
        }
        return WMNetwork.a(PreMakerPrivacyService.class).get(request.orderViewId);
    }

    /**
     * Result handed back through BasePresenter3; preMaker stays null when the server returned no
     * data.
     */
    public static final class PreMakerResult implements BasePresenter3.Response2 {
        @Nullable
        public RetailPreMaker preMaker;

        public PreMakerResult(@Nullable RetailPreMaker userPreMaker) {
            this.preMaker = userPreMaker;
        }
    }

    /**
     * Carries only the order view id that the POST sends to the server.
     */
    public static final class PreMakerRequest implements BasePresenter3.Request2 {
        public long orderViewId;

        public PreMakerRequest(long orderViewId) {
            this.orderViewId = orderViewId;
        }
    }
}
