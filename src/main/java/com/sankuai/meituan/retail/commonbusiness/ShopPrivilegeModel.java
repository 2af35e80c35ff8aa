/*
 * Use case that posts the close-entrance request through WMNetwork's CommonBusinessService and
 * maps any reply to an empty response. createObservable builds the request and transform turns the
 * reply into an EmptyResponse2, so the Boolean payload never reaches the result. Each method first
 * asks PatchProxy whether a redirect is registered for its key; if one is, it returns whatever
 * PatchProxy.accessDispatch returns instead of running its own body.
 */
package com.sankuai.meituan.retail.commonbusiness;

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

public final class ShopPrivilegeModel extends UseCaseWithResponse {
    /**
     * Static redirect hook shared by all instances; every method passes it to PatchProxy.isSupport
     * before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7397043553160131860L);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // The cast means a non-null request must be an EmptyRequest, or a ClassCastException is
        // thrown before any network call; null passes through the cast.
        Object[] objArr = {(EmptyRequest) request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The request argument only feeds the dispatch array; the normal path ignores it and
        // always issues the same parameterless POST.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86c49705e929edf971a0370331fec608", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86c49705e929edf971a0370331fec608") : WMNetwork.getService(CommonBusinessService.class).closeInWorkbench();
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The response is never read, so success, failure code and the Boolean in the body all map
        // to the same fresh EmptyResponse2.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "940cbb4d4b42d7d93d67c6f219afc62a", 4611686018427387904L) ? (EmptyResponse2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "940cbb4d4b42d7d93d67c6f219afc62a") : new EmptyResponse2();
    }

    public ShopPrivilegeModel(String str) {
        // Java requires the super call first, so it runs even when a redirect is registered; the
        // redirect branch can only add work after it.
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3f75a5546def1401f3b8b3f8bb8ce5f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3f75a5546def1401f3b8b3f8bb8ce5f");
        }
    }

    @Nullable
    private EmptyResponse2 createResult(@NonNull BaseResponse<Boolean> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Uses the same dispatch key and body as transform, typed to BaseResponse<Boolean>.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "940cbb4d4b42d7d93d67c6f219afc62a", 4611686018427387904L) ? (EmptyResponse2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "940cbb4d4b42d7d93d67c6f219afc62a") : new EmptyResponse2();
    }

    @Nullable
    private Observable<BaseResponse<Boolean>> setCallback(@Nullable EmptyRequest emptyRequest) {
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Uses the same dispatch key and body as createObservable, returning the typed Observable.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86c49705e929edf971a0370331fec608", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86c49705e929edf971a0370331fec608") : WMNetwork.getService(CommonBusinessService.class).closeInWorkbench();
    }
}
