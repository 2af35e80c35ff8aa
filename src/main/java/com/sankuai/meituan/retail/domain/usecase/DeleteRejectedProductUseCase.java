/*
 * Plugs the rejected-product delete into UseCaseWithResponse, whose type arguments are the
 * ValueBox input, the Response2 output and the String body type of the reply. The constructor only
 * forwards the request tag to the base class. createObservable unwraps the boxed value and asks
 * AuditService for the request. transform turns any reply into an EmptyResponse2, so the String in
 * the body is never passed on.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.domain.service.AuditService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * Deletes a rejected product by its String id. createObservable builds the request and transform
 * maps the reply for the presenter.
 */
public final class DeleteRejectedProductUseCase extends UseCaseWithResponse<ValueBox<String>, BasePresenter3.Response2, String> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2957599133193451114L);
    }

    public DeleteRejectedProductUseCase(String requestTag) {
        // super(requestTag) runs ahead of the redirect check, so the base class receives the tag
        // even when a redirect takes over.
        super(requestTag);
        Object[] objArr = {requestTag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "4c7c8ffee970db02c8ef05f88ecedc1d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "4c7c8ffee970db02c8ef05f88ecedc1d");
            return;
        }
    }

    @Nullable
    private EmptyResponse2 toResult(@NonNull BaseResponse<String> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "9e47e1cffb1f251608a870738d81de90", 4611686018427387904L)) {
            return (EmptyResponse2) PatchProxy.accessDispatch(objArr, this, redirect, false, "9e47e1cffb1f251608a870738d81de90");
        }
        return new EmptyResponse2();
    }

    @Override
    @Nullable
    public final Observable<BaseResponse<String>> createObservable(@Nullable ValueBox<String> valueBox) {
        Object[] objArr = {valueBox};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "65b121afe771a8c4eccf983f3f114654", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, redirect, false, "65b121afe771a8c4eccf983f3f114654");
        } else if (valueBox == null) {
            return null;
        } else {
            // The boxed String goes to AuditService.deleteRejectedProduct unchanged; a null value
            // inside a non-null box is not checked here.
            return WMNetwork.getService(AuditService.class).deleteRejectedProduct(valueBox.value);
        }
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "9e47e1cffb1f251608a870738d81de90", 4611686018427387904L)) {
            return (EmptyResponse2) PatchProxy.accessDispatch(objArr, this, redirect, false, "9e47e1cffb1f251608a870738d81de90");
        }
        return new EmptyResponse2();
    }
}
