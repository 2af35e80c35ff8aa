/*
 * Network use case that cancels a logistics order identified by a numeric id and hands the raw
 * JSON reply back to the presenter layer. createObservable builds the request, and transform wraps
 * the reply data.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

public final class CancelLogisticsByIdUseCase extends UseCaseWithResponse<LongRequest, CancelLogisticsByIdUseCase.CancelResult, JSONObject> {
    static {
        Paladin.record(7053051456430099607L);
    }

    public CancelLogisticsByIdUseCase(String useCaseName) {
        super(useCaseName);
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<JSONObject>> createObservable(@Nullable LongRequest request) {

        // A null request yields no observable; otherwise the long id is sent as its decimal
        // string, so 12345 becomes "12345".
        return request == null ? null :
                WMNetwork.getService(RetailCardService.class).cancelLogistics(String.valueOf(request.value));
    }

    @Nullable
    @Override
    public final CancelResult transform(@NonNull BaseResponse<JSONObject> response) {
        // response.data is not checked, so the result's json is whatever the reply held.
        return new CancelResult(response.data);
    }

    /**
     * Result type the presenter receives; json is the reply body, untouched.
     */
    public static final class CancelResult implements BasePresenter3.Response2 {
        public JSONObject json;

        public CancelResult(JSONObject json) {
            this.json = json;
        }
    }
}
