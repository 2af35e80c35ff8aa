/*
 * Use case that fetches the current account's product audit info over the network and wraps the
 * response body in a Result2. createObservable supplies the request stream and transform converts
 * each BaseResponse. Both methods override hooks of UseCaseWithResponse. ProductPermissionManager
 * attaches this use case and reads the model from the result.
 */
package com.sankuai.meituan.retail.audit;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class ProductAuditPresenter extends UseCaseWithResponse<LongRequest, ProductAuditPresenter.Result2, ProductAuditModel> {

    static {
        Paladin.record(3206626127326524658L);
    }

    public ProductAuditPresenter(String identity) {
        super(identity);
    }

    @Nullable
    @Override
    public final Result2 transform(BaseResponse<ProductAuditModel> response) {
        return buildResult(response);
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<ProductAuditModel>> createObservable(@Nullable LongRequest request) {
        return requestAuditInfo(request);
    }

    @Nullable
    private Observable<BaseResponse<ProductAuditModel>> requestAuditInfo(@Nullable LongRequest request) {
        // Builds the service proxy through WMNetwork and requests audit info for the logged-in
        // account.
        return WMNetwork.getService(ProductAuditService.class).getAuditInfoByAccount();
    }

    @Nullable
    private Result2 buildResult(BaseResponse<ProductAuditModel> response) {
        // response must not be null. A null data field gives a Result2 with a null model, which
        // ProductPermissionManager.handleResult treats as a missing id list.
        return new Result2(response.data);
    }

    /**
     * Carries the response model to the presenter callback; the model may be null.
     */
    public static final class Result2 implements BasePresenter3.Response2 {
        public ProductAuditModel model;

        public Result2(ProductAuditModel model) {
            this.model = model;
        }
    }
}
