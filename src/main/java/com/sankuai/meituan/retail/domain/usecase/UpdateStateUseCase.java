/*
 * Sends an order state update through IMService and reports the outcome to the presenter callback.
 * onRequest takes UpdateStateParams and builds an UpdateStateCallback. It then either hands the
 * call to a patch registered on IMGroupRepository or issues WMNetwork.request with the updateState
 * Observable and the request tag. UpdateStateCallback is an inner class, so it reads the use
 * case's callback field when the response arrives. Success yields an UpdateStateResult through
 * onResult; an error runs the base error handling and then calls onComplete, with no result.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

public final class UpdateStateUseCase extends BasePresenter3 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class UpdateStateParams implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int orderId;
        /**
         * orderId and state are sent to IMService.updateState; tag is only handed to
         * WMNetwork.request and is never part of the updateState call.
         */
        public String tag;
        public int state;

        public UpdateStateParams(int orderId, int state, String tag) {
            this.orderId = orderId;
            this.state = state;
            this.tag = tag;
        }

    }

    public static final class UpdateStateResult implements Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Raw string payload copied from the StringResponse, with no parsing.
         */
        public String data;

        public UpdateStateResult(String data) {
            this.data = data;
        }
    }

    static {
        Paladin.record(-6829878304289829759L);
    }

    /**
     * 接收请求参数并执行状态更新请求
     *
     * @param request2 请求参数
     */
    @Override
    public final void onRequest(@Nullable Request2 request2) {
        // The cast runs before the patch check: a request that is not an UpdateStateParams throws
        // ClassCastException, while null makes the method do nothing unless a patch handles it.
        UpdateStateParams params = (UpdateStateParams) request2;
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8bda2131ebf6f842208e70b2d5107855", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8bda2131ebf6f842208e70b2d5107855");
        } else if (params != null) {
            // The repository instance serves only as the target of its own patch check below;
            // without that patch, the network call goes straight through WMNetwork.
            IMGroupRepository repository = IMGroupRepository.getInstance();
            int orderId = params.orderId;
            int state = params.state;
            String tag = params.tag;
            // Each request gets its own subscriber, but all of them report to the same callback
            // field on this use case.
            UpdateStateCallback subscriber = new UpdateStateCallback();
            // 仓库层的状态更新请求，可被热修复补丁接管
            Object[] repositoryArgs = {Integer.valueOf(orderId), Integer.valueOf(state), tag, subscriber};
            // This second check uses IMGroupRepository's redirect and key, so a repository-level
            // patch can take over the network call even when this method has no patch.
            ChangeQuickRedirect repositoryRedirect = IMGroupRepository.changeQuickRedirect;
            if (PatchProxy.isSupport(repositoryArgs, repository, repositoryRedirect, false, "b9a7818567f8e517dae702c8aef9b5fd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(repositoryArgs, repository, repositoryRedirect, false, "b9a7818567f8e517dae702c8aef9b5fd");
            } else {
                // The subscriber and tag go to WMNetwork.request alongside the updateState
                // Observable built from the two ids.
                WMNetwork.request(WMNetwork.getService(IMService.class).updateState(orderId, state), subscriber, tag);
            }
        }
    }

    private void doUpdateState(@Nullable UpdateStateParams params) {
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8bda2131ebf6f842208e70b2d5107855", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8bda2131ebf6f842208e70b2d5107855");
            return;
        }
        if (params == null) {
            return;
        }
        IMGroupRepository repository = IMGroupRepository.getInstance();
        int orderId = params.orderId;
        int state = params.state;
        String tag = params.tag;
        UpdateStateCallback subscriber = new UpdateStateCallback();
        // 仓库层的状态更新请求，可被热修复补丁接管
        Object[] repositoryArgs = {Integer.valueOf(orderId), Integer.valueOf(state), tag, subscriber};
        ChangeQuickRedirect repositoryRedirect = IMGroupRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(repositoryArgs, repository, repositoryRedirect, false, "b9a7818567f8e517dae702c8aef9b5fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(repositoryArgs, repository, repositoryRedirect, false, "b9a7818567f8e517dae702c8aef9b5fd");
        } else {
            WMNetwork.request(WMNetwork.getService(IMService.class).updateState(orderId, state), subscriber, tag);
        }
    }

    /**
     * Inner, non-static subscriber: it holds its use case so it can reach callback when a response
     * arrives.
     */
    private final class UpdateStateCallback extends ResponseSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;

        private UpdateStateCallback() {
            Object[] objArr = {UpdateStateUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b0cc85fcf2c94438289786df759ade3f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b0cc85fcf2c94438289786df759ade3f");
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void onSuccess(@NonNull BaseResponse data) {
            // The cast runs before the patch check, so success data must be a StringResponse.
            StringResponse stringResponse = (StringResponse) data;
            Object[] objArr = {stringResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "36bfabce824369f8d61e553e370c18e7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "36bfabce824369f8d61e553e370c18e7");
            } else if (UpdateStateUseCase.this.callback != null) {
                UpdateStateUseCase.this.callback.onResult(new UpdateStateResult(stringResponse.data));
            }
        }

        /**
         * Shares the patch key with onSuccess and delivers the result the same way.
         */
        private void handleResponse(@NonNull StringResponse data) {
            Object[] objArr = {data};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "36bfabce824369f8d61e553e370c18e7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "36bfabce824369f8d61e553e370c18e7");
                return;
            }
            if (UpdateStateUseCase.this.callback != null) {
                UpdateStateUseCase.this.callback.onResult(new UpdateStateResult(data.data));
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void handleError(@NonNull ResponseWrapper wrapper) {
            Object[] objArr = {wrapper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66ed78a83e95ce708300b52f0ac178bc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66ed78a83e95ce708300b52f0ac178bc");
                return;
            }
            // Base error handling runs first, then onComplete signals the end of the request;
            // onResult is not called on this path, so a listener sees completion without any
            // result.
            super.handleError(wrapper);
            if (UpdateStateUseCase.this.callback != null) {
                UpdateStateUseCase.this.callback.onComplete();
            }
        }
    }
}
