package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.logistics.RetailCampusDeliveryModel;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * Loads the union (campus) delivery detail of one order before it is dispatched; the result
 * carries the delivery protocol that the delivery selection dialog shows.
 */
public final class LogisticsDetailUseCase extends UseCaseWithResponse<LongRequest, LogisticsDetailUseCase.Result, RetailCampusDeliveryModel> {

    public LogisticsDetailUseCase(String tag) {
        super(tag);
    }

    /**
     * The order's view id is sent as a decimal string. A null request sends nothing.
     */
    @Nullable
    @Override
    public final Observable<BaseResponse<RetailCampusDeliveryModel>> createObservable(@Nullable LongRequest request) {
        if (request == null) {
            return null;
        }
        return WMNetwork.getService(RetailCardService.class).fetchCampusInfo(String.valueOf(request.value));
    }

    /**
     * A response without data gives a result whose data is null.
     */
    @Nullable
    @Override
    public final Result transform(@NonNull BaseResponse<RetailCampusDeliveryModel> response) {
        return new Result(response.data == null ? null : response.data.protocol);
    }

    public static final class Result implements BasePresenter3.Response2 {
        @Nullable
        public RetailCampusDeliveryModel.DeliveryProtocol data;

        public Result(@Nullable RetailCampusDeliveryModel.DeliveryProtocol data) {
            this.data = data;
        }
    }
}
