/*
 * Fetches whether fields are required for a given id from the category white-list service, through
 * the UseCaseWithResponse base class. The base class subscribes to the observable from
 * createObservable. It then passes each BaseResponse to transform, which boxes the raw data for
 * the caller.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.service.CategoryWhiteListService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class FieldRequiredUseCase extends UseCaseWithResponse {
    static {
        Paladin.record(9179468963508437776L);
    }

    public FieldRequiredUseCase(String tag) {
        // The base class is given the tag and a fixed name for this use case.
        super(tag, "fieldRequired");
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The request must be a non-null LongRequest. A null request throws NullPointerException
        // and another type throws ClassCastException. Its value is sent as the lookup key.
        return WMNetwork.getService(CategoryWhiteListService.class).fieldRequired(((LongRequest) request).value);
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        // No conversion is made; callers unwrap the ValueBox themselves.
        return new ValueBox<>(response.data);
    }

    /**
     * Holds two flags, telling whether a UPC and whether a weight are required.
     */
    @Keep
    public static class ResBean {
        public boolean upcRequired;
        public boolean weightRequired;
    }
}
