/*
 * Loads PoiPrebook data without request parameters and turns the reply into a PrebookResult. The
 * UseCaseWithResponse base drives the flow by using createObservable to get the request and
 * transform to map its BaseResponse. createObservable asks WMNetwork for a PrebookRequestBuilder
 * service and returns its request Observable. transform takes the response's data field and wraps
 * it, unchecked, in a PrebookResult.
 */
package com.sankuai.meituan.retail.order.modules.order.preorder.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.order.api.PoiPrebook;
import com.sankuai.wme.order.api.PrebookRequestBuilder;

import rx.Observable;

/**
 * The three type arguments are the input (EmptyRequest), the result handed on (PrebookResult) and
 * the payload type inside BaseResponse (PoiPrebook).
 */
public final class PrebookUseCase extends UseCaseWithResponse<EmptyRequest, PrebookUseCase.PrebookResult, PoiPrebook> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2821158404406763397L);
    }

    public PrebookUseCase(String TAG) {
        super(TAG);
        if (PatchProxy.isSupport(new Object[]{TAG}, this, changeQuickRedirect, false, "e99f3b6c3a540f572bf9233358456be9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{TAG}, this, changeQuickRedirect, false, "e99f3b6c3a540f572bf9233358456be9");
            return;
        }

    }

    @Nullable
    @Override
    public final PrebookResult transform(@NonNull BaseResponse<PoiPrebook> response) {
        // If PatchProxy takes the call, its return value is cast to PrebookResult and used in
        // place of the mapping below.
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "a8d35d89ac5666c0f5031ca9416e696d", 4611686018427387904L)) {
            return (PrebookResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "a8d35d89ac5666c0f5031ca9416e696d");
        } else {
            // response.data is passed through without a check, so a reply with no data gives a
            // PrebookResult whose prebook is null.
            return new PrebookResult(response.data);
        }
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<PoiPrebook>> createObservable(@Nullable EmptyRequest mEmptyRequest) {
        // The EmptyRequest argument is never read, so every call builds the same request.
        if (PatchProxy.isSupport(new Object[]{mEmptyRequest}, this, changeQuickRedirect, false, "c4c2c665d4e6314f66f74d454c7f14a4", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{mEmptyRequest}, this, changeQuickRedirect, false, "c4c2c665d4e6314f66f74d454c7f14a4");
        } else {
            // Returns a new Observable from the service each time; building it here does not by
            // itself send anything until the base class subscribes.
            return WMNetwork.getService(PrebookRequestBuilder.class).request();
        }
    }

    /**
     * Wraps the PoiPrebook payload for the callback; prebook may be null, as transform does not
     * check the data it receives.
     */
    public static final class PrebookResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PoiPrebook prebook;

        public PrebookResult(PoiPrebook prebook) {
            if (PatchProxy.isSupport(new Object[]{prebook}, this, changeQuickRedirect, false, "3ba2bd15ff66c2e42aabb32ddaffcde5", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{prebook}, this, changeQuickRedirect, false, "3ba2bd15ff66c2e42aabb32ddaffcde5");
                return;
            }

            this.prebook = prebook;
        }

        private PoiPrebook getPrebook() {
            return this.prebook;
        }
    }
}
