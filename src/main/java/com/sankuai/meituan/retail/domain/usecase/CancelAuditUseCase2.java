/*
 * Sends a cancel request for one audit, identified by its id, and turns the server reply into a
 * CancelResult for the errorCallback held by the base class. onRequest builds a NetResponseHandler
 * for the reply. If a patch covers the repository's cancel method, the call goes to that patch;
 * otherwise the AuditService request is sent through WMNetwork under the use case's tag. On
 * success the reply's data is wrapped in a CancelResult and passed to errorCallback.onResult; on
 * failure only the integer status goes to errorCallback.dispatchError. Both are skipped when
 * errorCallback is null, and null params send nothing.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.domain.bean.AuditCancelBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.repository.AuditRepository;
import com.sankuai.meituan.retail.domain.service.AuditService;
import com.sankuai.meituan.retail.net.NetResponseHandler;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * Typed with CancelParams as the request and CancelResult as the response, so the results it hands
 * to the base class's callback are CancelResult values.
 */
public final class CancelAuditUseCase2 extends
        BaseErrorCallbackUseCase<CancelAuditUseCase2.CancelParams, CancelAuditUseCase2.CancelResult> {
    /**
     * Robust patch hook: when a patch is loaded for a method of this class, PatchProxy.isSupport
     * reports it and accessDispatch runs the patch in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5915986527222370823L);
    }

    @Override
    public final void onRequest(@Nullable final CancelParams cancelParams) {
        Object[] objArr = {cancelParams};
        ChangeQuickRedirect changeQuickRedirect = CancelAuditUseCase2.changeQuickRedirect;
        // If a patch covers this method, only the patch runs and no request is sent from this
        // body.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8f3d0a19174b3b34d5a1e18917c60b1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8f3d0a19174b3b34d5a1e18917c60b1c");
        } else if (cancelParams != null) {
            // Reached only for non-null params; a null argument ends the call with no request and
            // no callback.
            AuditRepository repository = AuditRepository.getInstance();
            long auditId = cancelParams.auditId;
            // A new handler is made for each request. It reads errorCallback when the reply
            // arrives, not when it is built, so it uses whatever callback is set at that moment.
            NetResponseHandler cancelCallback = new NetResponseHandler() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse baseResponse) {
                    // The cast assumes the network layer delivers a RetailBaseResponse for this
                    // endpoint. Any other BaseResponse subtype throws ClassCastException here,
                    // before the patch check.
                    RetailBaseResponse<AuditCancelBean> aRetail = (RetailBaseResponse<AuditCancelBean>) baseResponse;
                    Object[] objArr = {aRetail};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "bae5a2338660ab096a04d2f0fb932bec", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "bae5a2338660ab096a04d2f0fb932bec");
                        return;
                    }

                    // The success result also goes through errorCallback; if it is null the reply
                    // is dropped and no one is notified.
                    if (errorCallback != null) {
                        errorCallback.onResult(new CancelResult(aRetail.data));
                    }
                }

                // Delivers a response that is already typed, in the same way as onSuccess;
                // response.data may be null and is wrapped as it is.
                private void handleResponse(@NonNull RetailBaseResponse<AuditCancelBean> response) {
                    Object[] objArr = {response};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "bae5a2338660ab096a04d2f0fb932bec", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "bae5a2338660ab096a04d2f0fb932bec");
                        return;
                    }
                    if (errorCallback != null) {
                        errorCallback.onResult(new CancelResult(response.data));
                    }
                }

                // Only the integer status reaches errorCallback.dispatchError; the wrapper that
                // holds the failed response is not passed on.
                @Override
                public final void handleError(int retailStatus, @NonNull ResponseWrapper responseWrapper) {
                    Object[] objArr = {Integer.valueOf(retailStatus), responseWrapper};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "13e19bea2c0725884380f2ff8568fd49", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "13e19bea2c0725884380f2ff8568fd49");
                        return;
                    }

                    if (errorCallback != null) {
                        errorCallback.dispatchError(retailStatus);
                    }
                }
            };
            // The tag held by the base class is attached to the network request.
            String requestTag = this.tag;
            // Argument array for the patch check on the repository's cancel method, in the order
            // id, handler, tag.
            Object[] repositoryArgs = {new Long(auditId), cancelCallback, requestTag};
            ChangeQuickRedirect repositoryRedirect = AuditRepository.changeQuickRedirect;
            // If no patch covers the repository's cancel method, the AuditService cancelAudit call
            // is built and sent directly through WMNetwork.
            if (PatchProxy.isSupport(repositoryArgs, repository, repositoryRedirect, false, "00a17e313950b15da9cffc42882f142b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(repositoryArgs, repository, repositoryRedirect, false, "00a17e313950b15da9cffc42882f142b");
            } else {
                // The id is boxed to Long for the service method; the handler receives the reply
                // whether it succeeds or fails.
                WMNetwork.request(WMNetwork.getService(AuditService.class).cancelAudit(Long.valueOf(auditId)), cancelCallback, requestTag);
            }
        }
    }

    /**
     * Runs the same request as onRequest, written with early returns: a patch replaces the body,
     * null params send nothing, and otherwise the audit is cancelled through the repository patch
     * or through WMNetwork.
     */
    private void doCancel(@Nullable final CancelParams cancelParams) {
        Object[] objArr = {cancelParams};
        ChangeQuickRedirect changeQuickRedirect = CancelAuditUseCase2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8f3d0a19174b3b34d5a1e18917c60b1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8f3d0a19174b3b34d5a1e18917c60b1c");
            return;
        }
        if (cancelParams == null) {
            return;
        }

        AuditRepository repository = AuditRepository.getInstance();
        long auditId = cancelParams.auditId;
        // Same handler as in onRequest: success data goes to errorCallback.onResult and failures
        // pass only their status to dispatchError.
        NetResponseHandler cancelCallback = new NetResponseHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                RetailBaseResponse<AuditCancelBean> aRetail = (RetailBaseResponse<AuditCancelBean>) baseResponse;
                Object[] objArr = {aRetail};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "bae5a2338660ab096a04d2f0fb932bec", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "bae5a2338660ab096a04d2f0fb932bec");
                    return;
                }
                if (errorCallback != null) {
                    errorCallback.onResult(new CancelResult(aRetail.data));
                }
            }

            private void handleResponse(@NonNull RetailBaseResponse<AuditCancelBean> response) {
                Object[] objArr = {response};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "bae5a2338660ab096a04d2f0fb932bec", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "bae5a2338660ab096a04d2f0fb932bec");
                    return;
                }
                if (errorCallback != null) {
                    errorCallback.onResult(new CancelResult(response.data));
                }
            }

            @Override
            public final void handleError(int retailStatus, @NonNull ResponseWrapper responseWrapper) {
                Object[] objArr = {Integer.valueOf(retailStatus), responseWrapper};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "13e19bea2c0725884380f2ff8568fd49", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "13e19bea2c0725884380f2ff8568fd49");
                    return;
                }
                if (errorCallback != null) {
                    errorCallback.dispatchError(retailStatus);
                }
            }
        };
        String requestTag = this.tag;
        Object[] repositoryArgs = {new Long(auditId), cancelCallback, requestTag};
        ChangeQuickRedirect repositoryRedirect = AuditRepository.changeQuickRedirect;
        // The same repository patch check as in onRequest decides whether WMNetwork is called
        // directly.
        if (PatchProxy.isSupport(repositoryArgs, repository, repositoryRedirect, false, "00a17e313950b15da9cffc42882f142b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(repositoryArgs, repository, repositoryRedirect, false, "00a17e313950b15da9cffc42882f142b");
        } else {
            WMNetwork.request(WMNetwork.getService(AuditService.class).cancelAudit(Long.valueOf(auditId)), cancelCallback, requestTag);
        }
    }

    /**
     * Request that holds only the id of the audit to cancel. The field is public and can be
     * changed; the request flow reads it once, when the call is sent.
     */
    public static final class CancelParams implements Request2 {
        public long auditId;

        public static ChangeQuickRedirect changeQuickRedirect;
        public CancelParams(long auditId) {
            this.auditId = auditId;
        }
    }

    /**
     * Response handed to errorCallback.onResult. auditCancelBean is the data field of the server
     * reply and is null if the reply carried none.
     */
    public static final class CancelResult implements Response2 {
        public AuditCancelBean auditCancelBean;
        public static ChangeQuickRedirect changeQuickRedirect;
        public CancelResult(AuditCancelBean auditCancelBean) {
            Object[] objArr = {auditCancelBean};
            ChangeQuickRedirect changeQuickRedirect = CancelResult.changeQuickRedirect;
            // If this constructor is patched, the assignment below is skipped and auditCancelBean
            // stays null unless the patch sets it.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2566d715377b3f26c0a50d204de88242", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2566d715377b3f26c0a50d204de88242");
                return;
            }
            this.auditCancelBean = auditCancelBean;
        }
    }

    /**
     * super(tag) must run before the patch check, so the tag reaches the base class even when a
     * patch is loaded; the body adds nothing more.
     */
    public CancelAuditUseCase2(String tag) {
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect = CancelAuditUseCase2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "835a20f0a9f8f0b81990a967dbc7070e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "835a20f0a9f8f0b81990a967dbc7070e");
            return;
        }
    }
}
