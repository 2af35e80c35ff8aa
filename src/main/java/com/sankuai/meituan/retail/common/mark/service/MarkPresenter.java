/*
 * Fetches the current red points from the server and wraps them for the presenter layer.
 * createObservable asks MarkService, obtained through WMNetwork, for getRedPoints. transform turns
 * the BaseResponse it emits into a ValueBox holding the data map keyed by string. The request
 * carries no parameters, so it shapes nothing about the call.
 */
package com.sankuai.meituan.retail.common.mark.service;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.mark.MarkBean;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import rx.Observable;

public final class MarkPresenter extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1601448027276174127L);
    }

    /**
     * The string goes straight to the UseCaseWithResponse constructor; nothing else is set up.
     */
    public MarkPresenter(String str) {
        super(str);
        // When PatchProxy reports a redirect registered in changeQuickRedirect, the call is handed
        // to accessDispatch and the body below is skipped; each method here opens with the same
        // check.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "");
            return;
        }
    }

    @Nullable
    private ValueBox<Map<String, MarkBean>> toRedPointResult(@NonNull BaseResponse<Map<String, MarkBean>> baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (ValueBox) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "");
        }
        return new ValueBox<>(baseResponse.data);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        BaseResponse baseResponse2 = baseResponse;
        if (PatchProxy.isSupport(new Object[]{baseResponse2}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (ValueBox) PatchProxy.accessDispatch(new Object[]{baseResponse2}, this, changeQuickRedirect, false, "");
        }
        // data is boxed as is, and nothing else in the response is read here.
        return new ValueBox<>(baseResponse2.data);
    }

    @Nullable
    private Observable<BaseResponse<Map<String, MarkBean>>> setCallback(@Nullable EmptyRequest emptyRequest) {
        if (PatchProxy.isSupport(new Object[]{emptyRequest}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{emptyRequest}, this, changeQuickRedirect, false, "");
        }
        return WMNetwork.getService(MarkService.class).getRedPoints();
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // A request of another Request2 type throws ClassCastException here; null passes, since
        // the request is used afterward only in the redirect check.
        EmptyRequest emptyRequest = (EmptyRequest) request;
        if (PatchProxy.isSupport(new Object[]{emptyRequest}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{emptyRequest}, this, changeQuickRedirect, false, "");
        }
        // The BaseResponse this Observable emits is the type that transform accepts.
        return WMNetwork.getService(MarkService.class).getRedPoints();
    }
}
