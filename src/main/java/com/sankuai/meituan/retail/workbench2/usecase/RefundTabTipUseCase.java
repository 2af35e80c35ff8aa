/*
 * Supplies the network call that reads the refund tab tip shut state, for UseCaseWithResponse to
 * run. createObservable ignores its request and returns OrderTabTipService.queryRefundTabTipShut,
 * whose BaseResponse carries a String. transform and mapRefundTabTip, which turn that response
 * into a Response2, both return null.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class RefundTabTipUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2706529979422886287L);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The cast runs even though the request is never used. Null passes, while a Request2 of
        // another type throws ClassCastException.
        EmptyRequest emptyRequest = (EmptyRequest) request;
        return WMNetwork.getService(OrderTabTipService.class)
                .queryRefundTabTipShut();
    }

    /**
     * Unlike the other classes here, the constructor has no PatchProxy guard and only passes the
     * tag up.
     */
    public RefundTabTipUseCase(String tag) {
        super(tag);
    }

    @Nullable
    private Observable<BaseResponse<String>> requestTabTipShut(@Nullable EmptyRequest emptyRequest) {
        return WMNetwork.getService(OrderTabTipService.class)
                .queryRefundTabTipShut();
    }

    @Nullable
    private EmptyResponse2 mapRefundTabTip(@NonNull final BaseResponse<String> response) {
        return null;
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        return null;
    }

}
