/*
 * Loads the list of cancel reasons, a call that needs no data from the request, and wraps the
 * reply in a CancelReasonResult. createObservable ignores the request on the unpatched path and
 * calls RetailCardService.getReasons. transform passes the response data to the result
 * constructor, which keeps a reference to the reason list.
 */
package com.sankuai.meituan.retail.card.footer.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.footer.bean.CancelReason;
import com.sankuai.meituan.retail.card.footer.bean.CancelReasonsResponse;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public final class CancelReasonUseCase extends UseCaseWithResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(641984856376172767L);
    }

    public CancelReasonUseCase(final String tag) {
        super(tag);
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "e37ba54e445a08d7d557fffc605dec79", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "e37ba54e445a08d7d557fffc605dec79");
        }
    }

    @Nullable
    @Override
    public Observable createObservable(@Nullable final BasePresenter3.Request2 request) {
        // The request is cast to EmptyRequest while the patch argument array is built, so a
        // request of any other type throws ClassCastException; null passes.
        if (PatchProxy.isSupport(new Object[]{(EmptyRequest) request}, this, changeQuickRedirect, false, "de1f22379a433eaaff5a0b5ace647e71", 4611686018427387904L)) {
            return (Observable<BaseResponse<CancelReasonsResponse>>) PatchProxy.accessDispatch(new Object[]{(EmptyRequest) request}, this, changeQuickRedirect, false, "de1f22379a433eaaff5a0b5ace647e71");
        } else {
            // The request is never read here, so a null request still starts the call.
            return WMNetwork.getService(RetailCardService.class).getReasons();
        }
    }

    @Nullable
    @Override
    public BasePresenter3.Response2 transform(@NonNull final BaseResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "668ed2a073badecc63aab453a6bb0ad9", 4611686018427387904L)) {
            return (CancelReasonResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "668ed2a073badecc63aab453a6bb0ad9");
        } else {
            // The data is cast without a check; null data gives a result whose reasons stay null.
            return new CancelReasonResult((CancelReasonsResponse) response.data);
        }
    }

    public static final class CancelReasonResult implements BasePresenter3.Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Null when the response had no data; otherwise the same list object as the response's
         * cancelReasons, not a copy, so changes to one show in the other.
         */
        public List<CancelReason> reasons;

        public CancelReasonResult(@Nullable final CancelReasonsResponse response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "601541bc737d8deb0c707847e868bd7b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "601541bc737d8deb0c707847e868bd7b");
                // The early return stops the unpatched assignment from overwriting what the patch
                // already set on this object.
                return;
            }
            if (response != null) {
                this.reasons = response.cancelReasons;
            }
        }
    }
}
