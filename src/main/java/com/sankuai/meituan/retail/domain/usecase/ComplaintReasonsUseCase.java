/*
 * Fetches the merchant's complaint reason list over the network and wraps it in a result object.
 * createObservable builds the request from IMService and ignores its Request2 argument, so a null
 * request is fine. transform turns the returned BaseResponse into a ComplaintReasonsResult that
 * holds the reason list.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.bean.IMComplaintReason;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

/**
 * 商家申诉原因列表UseCase
 */
public final class ComplaintReasonsUseCase extends UseCaseWithResponse {
    public ComplaintReasonsUseCase(String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final Response2 transform(@NonNull BaseResponse response) {
        // Casts response.data to the reason list without checking it, so a null data field gives a
        // result whose reasons list is null.
        return new ComplaintReasonsResult((List<IMComplaintReason>) response.data);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable Request2 request) {
        return WMNetwork.getService(IMService.class).getComplaintReasonList();
    }

    /**
     * 商家申诉原因列表接口返回结果
     */
    public static final class ComplaintReasonsResult implements Response2 {
        //申诉原因列表
        public List<IMComplaintReason> reasons;

        public ComplaintReasonsResult(List<IMComplaintReason> reasons) {
            this.reasons = reasons;
        }
    }

}
