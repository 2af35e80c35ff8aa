/*
 * Sends the on-time shut request to the server as a use case whose network observable is supplied
 * here. createObservable builds the call from OrderOnTimeService. transform maps the String-typed
 * response to an EmptyResponse2, returning null, so no response object carries anything onward.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class OrderOnTimeShutUseCase extends UseCaseWithResponse<EmptyRequest, EmptyResponse2, String> {
    static {
        Paladin.record(3298155130454051765L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderOnTimeShutUseCase(String tag) {
        super(tag);
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "7c1cdf42729679d325dbf15da725cf63", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "7c1cdf42729679d325dbf15da725cf63");
        }
    }

    @Nullable
    @Override
    public Observable<BaseResponse<String>> createObservable(@Nullable EmptyRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "3a8cde2211a05b7751091b94e57d7f55", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "3a8cde2211a05b7751091b94e57d7f55");
        }
        // The request argument is ignored, and each call builds a new observable from the service.
        return WMNetwork.getService(OrderOnTimeService.class).queryOnTimeShut();
    }

    @Nullable
    @Override
    public EmptyResponse2 transform(@NonNull BaseResponse<String> response) {
        // The server's String payload is dropped; null is returned whatever the response holds.
        return null;
    }
}
