/*
 * Network use case that submits a logistics evaluation. createObservable sends the request's
 * parameter map to addLogisticEvaluation, and transform wraps the RetailLogisticsComment from the
 * reply data in an EvaluationResult for the presenter layer.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.logistics.RetailLogisticsComment;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public final class LogisticsEvaluationUseCase extends UseCaseWithResponse<ParamsRequest, LogisticsEvaluationUseCase.EvaluationResult, RetailLogisticsComment> {
    static {
        Paladin.record(-6617335301678119377L);
    }

    public LogisticsEvaluationUseCase(String useCaseName) {
        super(useCaseName);
    }

    @Nullable
    @Override
    public final rx.Observable<BaseResponse<RetailLogisticsComment>> createObservable(@Nullable ParamsRequest request) {
        // With no request there is nothing to submit, so null is returned instead of an
        // observable.
        if (request == null) {
            return null;
        }
        return WMNetwork.getService(RetailCardService.class).addLogisticEvaluation(request.params);
    }

    @Nullable
    @Override
    public final EvaluationResult transform(@NonNull BaseResponse<RetailLogisticsComment> response) {
        // The comment object is taken straight from response.data with no null check.
        return new EvaluationResult(response.data);
    }

    /**
     * Result type handed to the presenter; comment holds the parsed reply body.
     */
    public static final class EvaluationResult implements BasePresenter3.Response2 {
        public RetailLogisticsComment comment;

        public EvaluationResult(RetailLogisticsComment comment) {
            this.comment = comment;
        }
    }
}
