/*
 * Loads the joint-order period from WorkbenchService.fetchJointOrderPeriod and wraps the response
 * payload, unchanged, in a JointOrderPeriodResult. transform does no validation, so a response
 * without data yields a result whose period is null rather than a null result.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.workbench2.model.JointOrderPeriodResponse;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class JointOrderPeriodUseCase extends UseCaseWithResponse<EmptyRequest, JointOrderPeriodUseCase.JointOrderPeriodResult, JointOrderPeriodResponse> {

    static {
        Paladin.record(6621507828278072175L);
    }

    public JointOrderPeriodUseCase(String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final JointOrderPeriodResult transform(@NonNull BaseResponse<JointOrderPeriodResponse> response) {
        JointOrderPeriodResult result = new JointOrderPeriodResult();
        result.period = response.data;
        return result;
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<JointOrderPeriodResponse>> createObservable(@Nullable EmptyRequest request) {
        return WMNetwork.a(WorkbenchService.class).fetchJointOrderPeriod();
    }

    /**
     * Holder for the period payload; period is null whenever the response carried no data, so
     * readers must check it before use.
     */
    public static final class JointOrderPeriodResult implements BasePresenter3.Response2 {
        public @Nullable
        JointOrderPeriodResponse period;
    }
}
