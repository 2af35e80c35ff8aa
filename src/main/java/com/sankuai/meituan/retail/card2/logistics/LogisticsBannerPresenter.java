/*
 * Fetches the logistics banner configuration through RetailCardService.getZBBanner and hands it on
 * wrapped in a ValueBox. The request takes no input, so the EmptyRequest argument is ignored.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class LogisticsBannerPresenter extends UseCaseWithResponse<EmptyRequest, ValueBox<LogisticsActivityConfig>, LogisticsActivityConfig> {
    static {
        Paladin.record(2827823572795710394L);
    }

    /**
      * @see UseCaseWithResponse
      */
    public LogisticsBannerPresenter(String identity) {
        super(identity);
    }

    @Override
    @Nullable
    public final Observable<BaseResponse<LogisticsActivityConfig>> createObservable(@Nullable EmptyRequest request) {
        // Uses the same network service interface as the order presenters, so banner requests
        // share its setup.
        return WMNetwork.a(RetailCardService.class).getZBBanner();
    }

    @Override
    @Nullable
    public final ValueBox<LogisticsActivityConfig> transform(@NonNull BaseResponse<LogisticsActivityConfig> response) {
        // The data is wrapped even when null, so a caller receives a ValueBox that may hold
        // nothing instead of a null result.
        return new ValueBox<>(response.data);
    }

}
