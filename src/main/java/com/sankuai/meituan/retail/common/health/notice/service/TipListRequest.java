/*
 * Use case that fetches the in-app message list and wraps the response data in a TipListResult, in
 * the same way the notice request does. createObservable calls queryTipList with deviceType "1",
 * transform unwraps the BaseResponse's data list, and shouldReport returns false for every
 * response. The constructors, createObservable and toTipResult first check PatchProxy and run a
 * loaded Robust patch in place of their own body.
 */
package com.sankuai.meituan.retail.common.health.notice.service;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.health.notice.model.HealthTipItem;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

import rx.Observable;

public final class TipListRequest extends UseCaseWithResponse<EmptyRequest, TipListRequest.TipListResult, List<HealthTipItem>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1134946653908858261L);
    }

    public TipListRequest(final String tag) {
        // The super call must come first in a Java constructor, so the tag reaches the base class
        // even when a patch then takes over.
        super(tag);
        // Robust hotfix hook: a loaded patch replaces this body
        Object[] args = {tag};
        ChangeQuickRedirect redirect = TipListRequest.changeQuickRedirect;
        // If a patch is active, accessDispatch runs it and the return skips the rest of the
        // constructor.
        if (PatchProxy.isSupport(args, this, redirect, false, "285048d89da4b5c3e13249da901c3c09",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "285048d89da4b5c3e13249da901c3c09");
            return;
        }
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<List<HealthTipItem>>> createObservable(@Nullable final EmptyRequest request) {
        Object[] args = {request};
        ChangeQuickRedirect redirect = TipListRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0d9c3b2b4ac36bb2d6daa847c16abfec",
                4611686018427387904L)) {
            // The patched result comes back as a raw Observable and is not checked against
            // HealthTipItem.
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false,
                    "0d9c3b2b4ac36bb2d6daa847c16abfec");
        }
        // The deviceType is fixed at "1", and the request argument is never read, so null is
        // acceptable.
        return WMNetwork.getService(HealthNoticeApiService.class).queryTipList("1");
    }

    @Nullable
    private TipListResult toTipResult(@NonNull final BaseResponse<List<HealthTipItem>> baseResponse) {
        Object[] args = {baseResponse};
        ChangeQuickRedirect redirect = TipListRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0e14bc25cfd0da6bb94e7c4bcb86cf6a",
                4611686018427387904L)) {
            return (TipListResult) PatchProxy.accessDispatch(args, this, redirect, false,
                    "0e14bc25cfd0da6bb94e7c4bcb86cf6a");
        }
        // Passes data through by reference: null data gives a TipListResult whose tips field is
        // null. A null baseResponse throws here, so the @NonNull contract must hold.
        return new TipListResult(baseResponse.data);
    }

    @Override
    public final boolean shouldReport(ResponseWrapper responseWrapper) {
        return false;
    }

    @Nullable
    @Override
    public final TipListResult transform(@NonNull BaseResponse baseResponse) {
        return toTipResult(baseResponse);
    }

    /**
     * Result carrying the nullable tips list; check tips for null before use.
     */
    public static final class TipListResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Nullable
        public List<HealthTipItem> tips;

        public TipListResult(@Nullable List<HealthTipItem> tips) {
            Object[] args = {tips};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // As in the outer class, an active patch replaces the constructor body, so the tips
            // field is then set only if the patch sets it.
            if (PatchProxy.isSupport(args, this, redirect, false, "8d2b343c824263a7734202cefcf9aee5",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "8d2b343c824263a7734202cefcf9aee5");
                return;
            }
            this.tips = tips;
        }

        @Nullable
        private List<HealthTipItem> getTips() {
            return tips;
        }
    }
}
