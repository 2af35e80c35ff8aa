/*
 * Use case that fetches the pop-up notice list and turns the raw response into a NoticeListResult.
 * createObservable builds the network call through WMNetwork with deviceType "1", and transform
 * unwraps the response's data list into the result object. The constructors, createObservable and
 * toNoticeResult first ask PatchProxy whether a Robust patch is active, and if one is, they run
 * the patch in place of their own body.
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
import com.sankuai.meituan.retail.common.health.notice.model.HealthNoticeItem;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public final class NoticeListRequest extends UseCaseWithResponse<EmptyRequest, NoticeListRequest.NoticeListResult, List<HealthNoticeItem>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7756819815215144740L);
    }

    public NoticeListRequest(final String tag) {
        // Java requires the super call to run first, so the base use case receives the tag before
        // any patch check can run.
        super(tag);
        // Robust hotfix hook: a loaded patch replaces this body
        Object[] args = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When isSupport reports an active patch, accessDispatch runs it with the same arguments,
        // and the early return skips the original body.
        if (PatchProxy.isSupport(args, this, redirect, false, "6a5aea0da2e05a3b8770585ee724e96c",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6a5aea0da2e05a3b8770585ee724e96c");
            return;
        }
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<List<HealthNoticeItem>>> createObservable(@Nullable final EmptyRequest request) {
        Object[] args = {request};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1030256683ca129803948c02cefab1a1",
                4611686018427387904L)) {
            // A patched result is cast to the raw Observable type, so its element type is not
            // checked here.
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false,
                    "1030256683ca129803948c02cefab1a1");
        }
        // Sends the literal deviceType "1" and never reads the request argument, so a null
        // EmptyRequest is accepted.
        return WMNetwork.getService(HealthNoticeApiService.class).queryNoticeList("1");
    }

    @Nullable
    private NoticeListResult toNoticeResult(@NonNull final BaseResponse<List<HealthNoticeItem>> baseResponse) {
        Object[] args = {baseResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "efde22850ad119585e14253d6bb1ba04",
                4611686018427387904L)) {
            return (NoticeListResult) PatchProxy.accessDispatch(args, this, redirect, false,
                    "efde22850ad119585e14253d6bb1ba04");
        }
        // Wraps baseResponse.data by reference without copying it: null data gives a result whose
        // notices field is null, and an empty list stays empty. A null baseResponse throws when
        // data is read.
        return new NoticeListResult(baseResponse.data);
    }

    @Nullable
    @Override
    public final NoticeListResult transform(@NonNull BaseResponse baseResponse) {
        return toNoticeResult(baseResponse);
    }

    /**
     * Result handed on by transform; the notices field may be null, so callers must check it
     * before iterating.
     */
    public static final class NoticeListResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Nullable
        public List<HealthNoticeItem> notices;

        public NoticeListResult(@Nullable List<HealthNoticeItem> notices) {
            Object[] args = {notices};
            ChangeQuickRedirect redirect = NoticeListResult.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "6d798b92748c791b1a6170cc1e7f8ff9",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "6d798b92748c791b1a6170cc1e7f8ff9");
                return;
            }
            this.notices = notices;
        }

        @Nullable
        private List<HealthNoticeItem> getNotices() {
            return notices;
        }
    }
}
