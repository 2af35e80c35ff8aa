/*
 * Receives the combined pass-order list response and forwards it to the owning use case's
 * callback. On success the response is cast to PassOrderZip, wrapped in a PassOrderZipResult and
 * passed to onResult; on failure the base class handles the error and the callback gets
 * onComplete. Both paths first offer the call to PatchProxy, and both skip the callback when none
 * is set.
 */
package com.sankuai.meituan.retail.order.modules.pass.domain.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrderZip;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class PassOrderListUseCase$1 extends ResponseSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read on each response, so the callback held by the use case at that moment is the one
     * notified.
     */
    public final PassOrderListUseCase useCase;

    @Override
    public final void onSuccess(@NonNull BaseResponse response) {
        // The cast relies on the request this subscriber is attached to yielding a PassOrderZip;
        // any other BaseResponse would throw ClassCastException here.
        PassOrderZip passOrderZip = (PassOrderZip) response;
        Object[] args = {passOrderZip};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch takes this method, the callback is not called from here.
        if (PatchProxy.isSupport(args, this, redirect, false, "002cfee8b3fbf4ae087ec3675a158fc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "002cfee8b3fbf4ae087ec3675a158fc7");
        } else if (useCase.callback != null) {
            useCase.callback.onResult(new PassOrderListUseCase.PassOrderZipResult(passOrderZip));
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper responseWrapper) {
        Object[] args = {responseWrapper};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "99051a801bd2625cb9070b68cf9cff97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "99051a801bd2625cb9070b68cf9cff97");
            return;
        }
        // Base handling runs before the callback, which on failure gets onComplete only and never
        // a result.
        super.handleError(responseWrapper);
        if (useCase.callback != null) {
            useCase.callback.onComplete();
        }
    }

    public PassOrderListUseCase$1(PassOrderListUseCase passOrderListUseCase) {
        this.useCase = passOrderListUseCase;
    }

    /**
     * Same body as onSuccess, with the argument already typed.
     */
    private void onZipSuccess(@NonNull PassOrderZip passOrderZip) {
        // Checks the same patch key as onSuccess, so a single patch for that key applies to both.
        Object[] args = {passOrderZip};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "002cfee8b3fbf4ae087ec3675a158fc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "002cfee8b3fbf4ae087ec3675a158fc7");
            return;
        }
        if (useCase.callback != null) {
            useCase.callback.onResult(new PassOrderListUseCase.PassOrderZipResult(passOrderZip));
        }
    }
}
