/*
 * Fetches a rider's privacy data from RetailCardService for a numeric value and hands it to
 * presenters as a RiderPrivacyResult. createObservable builds the network Observable from a
 * LongRequest, and UseCaseWithResponse feeds each BaseResponse it yields to transform. Each method
 * defers to PatchProxy through the static changeQuickRedirect when a replacement is reported.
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
import com.sankuai.wme.orderapi.logistics.RiderPrivacyBean;

import rx.Observable;

public final class RiderPrivacyUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4941880682028216031L);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // The cast precedes the patch check; a non-LongRequest throws ClassCastException, null
        // passes.
        LongRequest longRequest = (LongRequest) request2;
        Object[] objArr = {longRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A null request returns a null Observable; otherwise value goes to getRiderPrivacy as is,
        // with no String.valueOf conversion as in LogisticsStatusUseCase.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "628a2854094a0dddb7dfc3354c0cb281", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "628a2854094a0dddb7dfc3354c0cb281") : longRequest == null ? null : WMNetwork.getService(RetailCardService.class).getRiderPrivacy(longRequest.value);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The result is built in two steps, an empty object and then a field assignment, because
        // RiderPrivacyResult declares no constructor taking the data.
        RiderPrivacyResult result;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8811d54f59463ffdd3a38d340dd0f3fb", 4611686018427387904L)) {
            result = (RiderPrivacyResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8811d54f59463ffdd3a38d340dd0f3fb");
        } else {
            result = new RiderPrivacyResult();
            // Unchecked cast: null data leaves privacy null, and a type other than
            // RiderPrivacyBean throws ClassCastException.
            result.privacy = (RiderPrivacyBean) baseResponse.data;
        }
        return result;
    }

    public RiderPrivacyUseCase(String str) {
        // The string goes to UseCaseWithResponse unchanged; the dispatch below adds no early
        // return.
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ca7cc0513333053eea2c30a88a9df71a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ca7cc0513333053eea2c30a88a9df71a");
        }
    }

    /**
     * Typed counterpart of transform with the same two-step build and dispatch key; data needs no
     * cast here.
     */
    @Nullable
    private RiderPrivacyResult wrapPrivacyResponse(@NonNull BaseResponse<RiderPrivacyBean> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8811d54f59463ffdd3a38d340dd0f3fb", 4611686018427387904L)) {
            return (RiderPrivacyResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8811d54f59463ffdd3a38d340dd0f3fb");
        }
        RiderPrivacyResult result = new RiderPrivacyResult();
        result.privacy = baseResponse.data;
        return result;
    }

    /**
     * Typed counterpart of createObservable with the same null check and dispatch key.
     */
    @Nullable
    private Observable<BaseResponse<RiderPrivacyBean>> requestPrivacy(@Nullable LongRequest longRequest) {
        Object[] objArr = {longRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "628a2854094a0dddb7dfc3354c0cb281", 4611686018427387904L) ? (Observable<BaseResponse<RiderPrivacyBean>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "628a2854094a0dddb7dfc3354c0cb281") : longRequest == null ? null : WMNetwork.getService(RetailCardService.class).getRiderPrivacy(longRequest.value);
    }

    /**
     * Has only the implicit no-argument constructor, so privacy is null until a caller assigns it.
     */
    public static final class RiderPrivacyResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RiderPrivacyBean privacy;
    }
}
