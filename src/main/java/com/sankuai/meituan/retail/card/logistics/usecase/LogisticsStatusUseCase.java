/*
 * Asks RetailCardService for a logistics status keyed by a numeric value and hands the returned
 * string to presenters as a LogisticsStatusResult. createObservable builds the network Observable
 * from a LongRequest, and UseCaseWithResponse passes each BaseResponse it yields to transform.
 * Each method defers to PatchProxy through the static changeQuickRedirect whenever a replacement
 * is reported.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class LogisticsStatusUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1473704438598012727L);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // The cast runs before the patch check, so a non-LongRequest throws ClassCastException;
        // null passes through.
        LongRequest longRequest = (LongRequest) request2;
        Object[] objArr = {longRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A null request returns a null Observable. The value is turned into text with
        // String.valueOf, so 42 is sent as "42"; RiderPrivacyUseCase instead passes its value
        // unconverted.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ffb2b2bfd3af64e1fc21aef7d3d0962d", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ffb2b2bfd3af64e1fc21aef7d3d0962d") : longRequest == null ? null : WMNetwork.getService(RetailCardService.class).getLogisticsStatus(String.valueOf(longRequest.value));
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // data is cast to String unchecked: null data gives a null status, and any other type
        // throws ClassCastException.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7d386172d296dc743664926d0bbef29a", 4611686018427387904L) ? (LogisticsStatusResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7d386172d296dc743664926d0bbef29a") : new LogisticsStatusResult((String) baseResponse.data);
    }

    public LogisticsStatusUseCase(String str) {
        // The string goes to UseCaseWithResponse unchanged; the dispatch that follows adds no
        // early return.
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ac21e56de77bccbf909f291a4390d6d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ac21e56de77bccbf909f291a4390d6d");
        }
    }

    /**
     * Typed counterpart of transform; data is already a String, and the dispatch key is the one
     * transform uses.
     */
    @Nullable
    private LogisticsStatusResult wrapStatusResponse(@NonNull BaseResponse<String> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7d386172d296dc743664926d0bbef29a", 4611686018427387904L) ? (LogisticsStatusResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7d386172d296dc743664926d0bbef29a") : new LogisticsStatusResult(baseResponse.data);
    }

    /**
     * Typed counterpart of createObservable with the same null check, String.valueOf conversion
     * and dispatch key.
     */
    @Nullable
    private Observable<BaseResponse<String>> requestStatus(@Nullable LongRequest longRequest) {
        Object[] objArr = {longRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ffb2b2bfd3af64e1fc21aef7d3d0962d", 4611686018427387904L) ? (Observable<BaseResponse<String>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ffb2b2bfd3af64e1fc21aef7d3d0962d") : longRequest == null ? null : WMNetwork.getService(RetailCardService.class).getLogisticsStatus(String.valueOf(longRequest.value));
    }

    /**
     * Unlike the result types of the sibling use cases, its constructor has no PatchProxy check,
     * so status is set to the given string, null included.
     */
    public static final class LogisticsStatusResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String status;

        public LogisticsStatusResult(String str) {
            this.status = str;
        }
    }
}
