/*
 * Queries the state for one IM id and reports it through a callback captured at request time.
 * onRequest casts the request to IMStateRequest and starts the repository call with a fresh
 * IMStateResponseCallback. That subscriber's constructor copies the presenter's current callback.
 * On success the copy gets an IMStateResult wrapping the response data. Errors fall to the
 * subscriber's inherited handling, and this class calls no callback method for them.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.IMStateBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

public final class IMStateUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3808523805180950960L);
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // Cast before the patch check: null stays null, and another Request2 type throws
        // ClassCastException.
        IMStateRequest stateRequest = (IMStateRequest) request;
        Object[] objArr = {stateRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fe773c152c2324ebad2deaaaa4c1ce9",
                    4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fe773c152c2324ebad2deaaaa4c1ce9");
        } else if (stateRequest != null) {
            // A new subscriber per call sends each response to the callback that was set when its
            // request was made, even if the presenter's callback changes later. A null request is
            // dropped.
            IMRepository.getInstance().getIMState(stateRequest.imId, new IMStateResponseCallback());
        }
    }

    private void requestState(@Nullable IMStateRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fe773c152c2324ebad2deaaaa4c1ce9",
                    4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fe773c152c2324ebad2deaaaa4c1ce9");
        } else {
            if (request == null) {
                return;
            }
            IMRepository.getInstance().getIMState(request.imId, new IMStateResponseCallback());
        }
    }

    private final class IMStateResponseCallback extends ResponseSubscriber<RetailBaseResponse<IMStateBean>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Snapshot of the outer callback, typed to IMStateResult. It shadows the presenter's field
         * of the same name, so later changes to that field do not reach this subscriber.
         */
        public PresenterCallback<IMStateResult> callback;

        public IMStateResponseCallback() {
            Object[] objArr = {IMStateUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d9826ea041bf304907b7417f19f9b44",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d9826ea041bf304907b7417f19f9b44");
                return;
            }
            this.callback = IMStateUseCase.this.callback;
        }

        private void deliverState(@NonNull RetailBaseResponse<IMStateBean> response) {
            if (callback != null) {
                // response.data is wrapped without checks, so a success with no data delivers an
                // IMStateResult whose state is null.
                callback.onResult(new IMStateResult(response.data));
            }
        }

        @Override
        public final void onSuccess(@NonNull RetailBaseResponse<IMStateBean> response) {
            deliverState(response);
        }
    }

    public final static class IMStateRequest implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Sent straight to the repository and not validated here.
         */
        public String imId;

        public IMStateRequest(String imId) {
            this.imId = imId;
        }
    }

    public final static class IMStateResult implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public IMStateBean state;

        public IMStateResult(IMStateBean state) {
            this.state = state;
        }
    }
}
