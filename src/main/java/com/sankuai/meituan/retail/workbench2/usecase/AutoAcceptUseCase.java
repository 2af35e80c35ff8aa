/*
 * Asks the server for the store's auto-accept settings and turns the reply into a yes-or-no signal
 * on the presenter callback. onRequest starts the fetch with a fresh AutoAcceptSubscriber and the
 * inherited tag. Because the subscriber is an inner class, it reports through the outer instance's
 * callback field. The callback gets onResult with an empty response only when AutoAcceptHelper
 * says all switches are on or the reply's gprsSwitch is 1. An error, missing data or any other
 * switch value ends in onComplete instead.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.data.autoaccept.AutoAcceptInfo;
import com.sankuai.wme.data.autoaccept.GetAutoAcceptInfoBuilder;
import com.sankuai.wme.order.auto.AutoAcceptHelper;

public final class AutoAcceptUseCase extends TaggedPresenter {
    /**
     * Read by PatchProxy.isSupport at the top of each method here; when that check passes,
     * accessDispatch runs in place of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3099785163570635453L);
    }

    public AutoAcceptUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f88534a83a74cf7a1cc93f06d2ec509f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f88534a83a74cf7a1cc93f06d2ec509f");
        }
    }

    @Override
    public void onRequest(@Nullable BasePresenter3.Request2 request2) {
        // The cast lets null through, but any Request2 that is not an EmptyRequest throws
        // ClassCastException here, before any fetch starts.
        Object[] objArr = {(EmptyRequest) request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8a994d21530303b9d2b263aa066ae85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8a994d21530303b9d2b263aa066ae85");
        } else {
            // A new subscriber is built per call, so each fetch reports to the callback on its
            // own.
            GetAutoAcceptInfoBuilder.fetchAutoAcceptInfo(new AutoAcceptSubscriber(), tag);
        }
    }

    /**
     * Performs the same fetch as onRequest and uses the same dispatch key, but takes an already
     * typed EmptyRequest.
     */
    private void requestAutoAcceptInfo(@Nullable EmptyRequest emptyRequest) {
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8a994d21530303b9d2b263aa066ae85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8a994d21530303b9d2b263aa066ae85");
            return;
        }
        GetAutoAcceptInfoBuilder.fetchAutoAcceptInfo(new AutoAcceptSubscriber(), tag);
    }

    private final class AutoAcceptSubscriber extends ResponseSubscriber<BaseResponse<AutoAcceptInfo>> {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<AutoAcceptInfo>> responseWrapper) {
            super.handleError(responseWrapper);
            AutoAcceptUseCase.this.callback.onComplete();
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<AutoAcceptInfo> baseResponse) {
            // A reply without data is treated the same as auto-accept being off.
            if (baseResponse.data == null) {
                AutoAcceptUseCase.this.callback.onComplete();
                return;
            }
            // isAllSwitchesOn is checked first, so gprsSwitch is read only when it returns false.
            // For example, helper false with gprsSwitch 0 gives onComplete, while helper false
            // with gprsSwitch 1 gives onResult.
            if (AutoAcceptHelper.isAllSwitchesOn() || baseResponse.data.gprsSwitch == 1) {
                AutoAcceptUseCase.this.callback.onResult(new EmptyResponse2());
            } else {
                AutoAcceptUseCase.this.callback.onComplete();
            }
        }
    }
}
