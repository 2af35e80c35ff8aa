/*
 * Loads the list of audit field ids from the audit service and stores a copy in per-store local
 * preferences before returning it. The base class calls createObservable to start the request,
 * then calls transform on the response. The cached list is held in the preferences returned by
 * RetailInfoHelper.getLocalSPForPoi.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.service.AuditService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class GetOdinAuditFieldsUseCase extends UseCaseWithResponse {
    static {
        Paladin.record(2000007065620829268L);
    }

    public GetOdinAuditFieldsUseCase(String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The incoming request is ignored, so callers may pass null.
        return WMNetwork.getService(AuditService.class).getOdinAuditFields();
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        // 进行缓存
        return cacheOdinFields(response);
    }

    @Keep
    public static class ResponseValue implements BasePresenter3.Response2 {
        public List<Integer> result;

        public ResponseValue(List<Integer> result) {
            this.result = result;
        }
    }

    /**
     * response.data must be non-null, because copying it into the ArrayList would throw
     * NullPointerException.
     */
    @Nullable
    private ResponseValue cacheOdinFields(@NonNull BaseResponse<List<Integer>> response) {
        LocalSP localSPForPoi = RetailInfoHelper.getLocalSPForPoi();
        // The stored list is a separate copy, so later edits to the returned list do not change
        // what was saved.
        localSPForPoi.setOdinFieldList(new ArrayList<>(response.data));
        localSPForPoi.apply();
        // The caller gets the original list, not the stored copy.
        return new ResponseValue(response.data);
    }

}
