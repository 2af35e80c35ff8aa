/*
 * Fetches the product audit detail and passes either the parsed tab data or the error code to the
 * errorCallback inherited from BaseErrorCallbackUseCase. onRequest ignores what the request
 * contains. It builds a fresh AuditDetailCallback and enqueues the AuditService call with
 * WMNetwork under this use case's tag. The response then goes into that callback, which reads the
 * outer errorCallback when the response arrives, not when the call is made. Each method first
 * offers its arguments to a Robust patch and skips its own body when a patch claims the call.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.domain.bean.AuditTabBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.repository.AuditRepository;
import com.sankuai.meituan.retail.domain.service.AuditService;
import com.sankuai.meituan.retail.net.NetResponseHandler;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class AuditDetailUseCase extends BaseErrorCallbackUseCase {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3905874941770484228L);
    }

    /**
     * super(tag) must run first, so the tag is stored by the superclass even when a patch claims
     * the rest of the constructor.
     */
    public AuditDetailUseCase(final String tag) {
        super(tag);
        Object[] params = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "a434b3cd68f7daceb7571f867bfdf7c2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "a434b3cd68f7daceb7571f867bfdf7c2");
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // The cast runs before the patch hook, so null and any EmptyRequest pass, but another
        // Request2 type throws ClassCastException before a patch can intervene.
        EmptyRequest emptyRequest = (EmptyRequest) request;
        Object[] params = {emptyRequest};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Robust hotfix hook: a loaded patch replaces the body below
        if (PatchProxy.isSupport(params, this, redirect, false, "424f96797ec6bfd67326a3256631c82d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "424f96797ec6bfd67326a3256631c82d");
            return;
        }
        // This second hook uses AuditRepository's own patch field with the singleton as receiver.
        // A patch to the repository's fetch can therefore take over the network call and still
        // receive this handler and tag.
        AuditRepository repository = AuditRepository.getInstance();
        AuditDetailCallback handler = new AuditDetailCallback();
        // The tag comes from the superclass and is passed unchanged to both the repository hook
        // and WMNetwork.enqueue.
        String tag = this.tag;
        Object[] repositoryParams = {handler, tag};
        ChangeQuickRedirect repositoryRedirect = AuditRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(repositoryParams, repository, repositoryRedirect, false, "c4c718e6020dafc51b6bf070adabfd47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(repositoryParams, repository, repositoryRedirect, false, "c4c718e6020dafc51b6bf070adabfd47");
            return;
        }
        // A new handler is made for each call, and nothing here cancels or merges an earlier call
        // that is still in flight, so two quick requests produce two deliveries.
        WMNetwork.enqueue(WMNetwork.getService(AuditService.class).getProductAuditDetail(), handler, tag);
    }

    /**
     * Same body and same patch key as onRequest, so a patch registered for that key replaces both.
     */
    private void setCallback(@Nullable EmptyRequest emptyRequest) {
        Object[] params = {emptyRequest};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "424f96797ec6bfd67326a3256631c82d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "424f96797ec6bfd67326a3256631c82d");
            return;
        }
        AuditRepository repository = AuditRepository.getInstance();
        AuditDetailCallback handler = new AuditDetailCallback();
        String tag = this.tag;
        Object[] repositoryParams = {handler, tag};
        ChangeQuickRedirect repositoryRedirect = AuditRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(repositoryParams, repository, repositoryRedirect, false, "c4c718e6020dafc51b6bf070adabfd47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(repositoryParams, repository, repositoryRedirect, false, "c4c718e6020dafc51b6bf070adabfd47");
            return;
        }
        WMNetwork.enqueue(WMNetwork.getService(AuditService.class).getProductAuditDetail(), handler, tag);
    }

    /**
     * Turns the network outcome into calls on the outer errorCallback. When that field is null at
     * delivery time, the result or error is dropped without notice.
     */
    private final class AuditDetailCallback extends NetResponseHandler<RetailBaseResponse<AuditTabBean>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private void deliverAuditTab(@NonNull RetailBaseResponse<AuditTabBean> retailBaseResponse) {
            Object[] params = {retailBaseResponse};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, false, "9beb229a05e9f48ca5f717bfc00e953d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, redirect, false, "9beb229a05e9f48ca5f717bfc00e953d");
            } else if (AuditDetailUseCase.this.errorCallback != null) {
                // Only the data payload is wrapped. A response whose data is null still produces a
                // result, with auditTab null.
                AuditDetailUseCase.this.errorCallback.onResult(new AuditDetailResult(retailBaseResponse.data));
            }
        }

        @Override
        public final void onSuccess(@NonNull RetailBaseResponse<AuditTabBean> retailBaseResponse) {
            Object[] params = {retailBaseResponse};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, false, "9beb229a05e9f48ca5f717bfc00e953d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, redirect, false, "9beb229a05e9f48ca5f717bfc00e953d");
            } else if (AuditDetailUseCase.this.errorCallback != null) {
                AuditDetailUseCase.this.errorCallback.onResult(new AuditDetailResult(retailBaseResponse.data));
            }
        }

        @Override
        public final void handleError(int code, @NonNull ResponseWrapper responseWrapper) {
            Object[] params = {Integer.valueOf(code), responseWrapper};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, false, "cf0da62ddd62d7fedd4cb536af4722c7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, redirect, false, "cf0da62ddd62d7fedd4cb536af4722c7");
            } else if (AuditDetailUseCase.this.errorCallback != null) {
                // Only the numeric code is forwarded; the ResponseWrapper is not passed on, so
                // listeners cannot read anything else from it.
                AuditDetailUseCase.this.errorCallback.dispatchError(code);
            }
        }
    }

    /**
     * auditTab is a public, non-final field that holds the reference given to the constructor.
     */
    public static final class AuditDetailResult implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public AuditTabBean auditTab;

        public AuditDetailResult(AuditTabBean auditTabBean) {
            Object[] params = {auditTabBean};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, false, "1b7611d4412e07d8713843e30a5ca393", 6917529027641081856L)) {
                PatchProxy.accessDispatch(params, this, redirect, false, "1b7611d4412e07d8713843e30a5ca393");
            } else {
                // When a patch handles construction, this assignment is skipped and auditTab stays
                // null unless the patch sets it.
                this.auditTab = auditTabBean;
            }
        }
    }
}
