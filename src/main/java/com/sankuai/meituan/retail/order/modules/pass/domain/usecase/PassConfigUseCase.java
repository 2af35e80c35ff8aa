/*
 * Sends the order-pass display settings, a show-all flag and a show-part flag, to the server, and
 * once the server accepts them copies them into the locally cached store info. A caller passes a
 * PassConfigParams to onRequest. onRequest hands both flags and this instance's tag to
 * OrderRefundHelper.setPassConfig, with a PassConfigSubscriber bound to this use case and those
 * params. On success the subscriber updates and saves the cached RetailPoiInfo through
 * updateShowConfig and delivers an EmptyResponse2. On failure it only calls the callback's
 * onComplete, and both steps run only while the use case still has a callback.
 */
package com.sankuai.meituan.retail.order.modules.pass.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.sp.SpManager;

public final class PassConfigUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent unchanged with every setPassConfig call and set only in the constructor.
     */
    public String tag;

    static {
        Paladin.record(-2937215279305452795L);
    }

    public PassConfigUseCase(String tag) {
        Object[] args = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the call goes to the patch and the body
        // below, here the tag assignment, is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "b0276a2bd798caa96bf5526ed8d551cc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b0276a2bd798caa96bf5526ed8d551cc");
        } else {
            this.tag = tag;
        }
    }

    /**
     * Writes the two flags into the RetailPoiInfo held by RestaurantManager, using the same 1/2
     * encoding the server takes, then saves it. For example, showPart true and showAll false give
     * setShowPart(1) and setShowAll(2). The instance argument is used only for patch dispatch.
     */
    public static void updateShowConfig(PassConfigUseCase passConfigUseCase, boolean showPart, boolean showAll) {
        // Patch arguments carry each boolean as a boxed byte, 1 for true and 0 for false, unlike
        // the 1/2 encoding stored below.
        Object[] args = {Byte.valueOf(showPart ? (byte) 1 : (byte) 0), Byte.valueOf(showAll ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, passConfigUseCase, redirect, false, "d893e936618307a901f5da82fc11f77e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, passConfigUseCase, redirect, false, "d893e936618307a901f5da82fc11f77e");
            return;
        }
        RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
        retailPoiInfo.setShowAll(showAll ? 1 : 2);
        retailPoiInfo.setShowPart(showPart ? 1 : 2);
        SpManager.clearObservers().save(retailPoiInfo);
    }

    @Override
    public final void onRequest(@Nullable final BasePresenter3.Request2 request) {
        Object[] args = {request};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a8e6efd6cb510f68851db8766284f881", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a8e6efd6cb510f68851db8766284f881");
        } else if (request != null) {
            // Any other Request2 type fails here with a ClassCastException.
            final PassConfigParams passConfigParams = (PassConfigParams) request;
            // The server takes 1 for a set flag and 2 for a cleared one
            new OrderRefundHelper().setPassConfig(passConfigParams.showAll ? 1 : 2, passConfigParams.showPart ? 1 : 2, this.tag, new PassConfigSubscriber(this, passConfigParams));
        }
    }

    public static final class PassConfigSubscriber extends ResponseSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PassConfigUseCase useCase;
        public final PassConfigParams params;

        public PassConfigSubscriber(PassConfigUseCase useCase, PassConfigParams params) {
            this.useCase = useCase;
            this.params = params;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            StringResponse stringResponse = (StringResponse) baseResponse;
            // With no callback the local flags stay unchanged, even though the server accepted
            // them.
            if (useCase.callback != null) {
                PassConfigUseCase.updateShowConfig(useCase, params.showAll, params.showPart);
                useCase.deliver(new EmptyResponse2());
            }
        }

        private void handleStringResponse(@NonNull StringResponse stringResponse) {
            if (useCase.callback != null) {
                PassConfigUseCase.updateShowConfig(useCase, params.showAll, params.showPart);
                useCase.deliver(new EmptyResponse2());
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            // The base class handles the error first, then onComplete ends the caller's wait, and
            // the cached flags are left as they were.
            super.handleError(responseWrapper);
            if (useCase.callback != null) {
                useCase.callback.onComplete();
            }
        }
    }

    public static final class PassConfigParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean showAll;
        public boolean showPart;

        public PassConfigParams(boolean showAll, boolean showPart) {
            this.showAll = showAll;
            this.showPart = showPart;
        }
    }
}
