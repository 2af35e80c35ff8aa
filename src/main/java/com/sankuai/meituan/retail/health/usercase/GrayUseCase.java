/*
 * Asks the server whether the gray flag is on through HealthApiService.fetchGrayData and reduces
 * the reply to a single boolean in GrayResult2. createObservable supplies the request stream, and
 * transform converts each BaseResponse into that result for BasePresenter3. As in AuditUseCase,
 * each constructor and private method first checks PatchProxy for a registered redirect. When one
 * exists, the call is dispatched to it instead of running its own body.
 */
package com.sankuai.meituan.retail.health.usercase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.health.model.HealthGrayModel;
import com.sankuai.meituan.retail.health.service.HealthApiService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class GrayUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1686261016700130145L);
    }

    /**
     * super(name) always runs before the redirect check, so a redirect only replaces the empty
     * rest of the constructor.
     */
    public GrayUseCase(String name) {
        super(name);
        Object[] args = {name};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ac34353833a7f9ffaa950a927b190d6e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ac34353833a7f9ffaa950a927b190d6e");
            return;
        }
    }

    /**
     * Holds only the flag. grayEnabled defaults to false and keeps that value when the model is
     * null or a redirect handles construction, so a missing reply reads as disabled.
     */
    public static final class GrayResult2 implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Nullable
        public boolean grayEnabled;

        public GrayResult2(@Nullable HealthGrayModel grayModel) {
            Object[] args = {grayModel};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "2107f0fca21c7a245c3eaab5cb4019ba",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "2107f0fca21c7a245c3eaab5cb4019ba");
                return;
            }
            // Null guard: for example, a response whose data is null gives grayEnabled false
            // instead of a NullPointerException.
            if (grayModel != null) {
                this.grayEnabled = grayModel.gray;
            }
        }
    }

    /**
     * The request argument is not used because the endpoint takes no parameters.
     */
    @Nullable
    private Observable<BaseResponse<HealthGrayModel>> loadGrayStatus(@Nullable EmptyRequest emptyRequest) {
        Object[] args = {emptyRequest};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "12616d59231788a1acb08da3f3b91102",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false,
                    "12616d59231788a1acb08da3f3b91102");
        }
        return WMNetwork.getService(HealthApiService.class).fetchGrayData();
    }

    /**
     * Passes response.data straight to GrayResult2, which handles a null model; the response
     * itself must be non-null.
     */
    @Nullable
    private GrayResult2 toGrayResult(@NonNull BaseResponse<HealthGrayModel> grayModelBaseResponse) {
        Object[] args = {grayModelBaseResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a27b67bef2831d041e0652fdecd4b65b",
                4611686018427387904L)) {
            return (GrayResult2) PatchProxy.accessDispatch(args, this, redirect, false,
                    "a27b67bef2831d041e0652fdecd4b65b");
        }
        return new GrayResult2(grayModelBaseResponse.data);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // A null request passes the cast, but any Request2 other than EmptyRequest throws
        // ClassCastException.
        return loadGrayStatus((EmptyRequest) request);
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        // The raw BaseResponse is passed on unchecked, and its data is treated as HealthGrayModel.
        return toGrayResult(response);
    }
}
