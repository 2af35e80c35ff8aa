/*
 * Requests a shop's audit status and passes it to the presenter callback as an AuditStatusResult.
 * onRequest casts the request to AuditStatusRequest and does nothing when it is null. Otherwise it
 * starts getAuditStatus through WMNetwork.request with a new AuditStatusSubscriber and the shop
 * id. The subscriber copies the presenter's callback when it is built, so the callback must be set
 * before onRequest runs. On success the subscriber wraps response.data, and on error it runs the
 * base handling and then calls onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CategoryMergeLoader;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 获取审核状态
 */
public final class WmAuditStatusUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8475200606787344912L);
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // A Request2 of any other type throws ClassCastException here. A null request is allowed
        // and sends nothing.
        AuditStatusRequest auditStatusRequest = (AuditStatusRequest) request;
        Object[] objArr = {auditStatusRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "293a984001a8d03feed6859d53a2b374", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "293a984001a8d03feed6859d53a2b374");
        } else if (auditStatusRequest != null) {
            // The loader is used only as the target of its own patch check, and the unpatched path
            // never calls a method on it.
            CategoryMergeLoader categoryMergeLoader = CategoryMergeLoader.getInstance();
            String str = auditStatusRequest.shopId;
            AuditStatusSubscriber auditStatusSubscriber = new AuditStatusSubscriber();
            Object[] objArr2 = {str, auditStatusSubscriber};
            // This check uses CategoryMergeLoader's redirect and key rather than this class's, so
            // a patch installed on the loader's method takes over this request and the direct
            // network call is skipped.
            ChangeQuickRedirect changeQuickRedirect3 = CategoryMergeLoader.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, categoryMergeLoader, changeQuickRedirect3, false, "e6b62699dbb802f6cac95a824eddad48", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, categoryMergeLoader, changeQuickRedirect3, false, "e6b62699dbb802f6cac95a824eddad48");
            } else {
                // getAuditStatus takes no shop id. The id reaches the network layer only as the
                // third argument of WMNetwork.request, next to the subscriber that will receive
                // the reply.
                WMNetwork.request(WMNetwork.getService(ApiService.class).getAuditStatus(), auditStatusSubscriber, str);
            }
        }
    }

    /**
     * Repeats onRequest's body with a typed parameter and the same patch key, so one patch for
     * that key covers both methods.
     */
    private void sendAuditStatusRequest(@Nullable AuditStatusRequest auditStatusRequest) {
        Object[] objArr = {auditStatusRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "293a984001a8d03feed6859d53a2b374", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "293a984001a8d03feed6859d53a2b374");
            return;
        }
        if (auditStatusRequest == null) {
            return;
        }
        CategoryMergeLoader categoryMergeLoader = CategoryMergeLoader.getInstance();
        String str = auditStatusRequest.shopId;
        AuditStatusSubscriber auditStatusSubscriber = new AuditStatusSubscriber();
        Object[] objArr2 = {str, auditStatusSubscriber};
        ChangeQuickRedirect changeQuickRedirect3 = CategoryMergeLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, categoryMergeLoader, changeQuickRedirect3, false, "e6b62699dbb802f6cac95a824eddad48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, categoryMergeLoader, changeQuickRedirect3, false, "e6b62699dbb802f6cac95a824eddad48");
        } else {
            WMNetwork.request(WMNetwork.getService(ApiService.class).getAuditStatus(), auditStatusSubscriber, str);
        }
    }

    public final class AuditStatusSubscriber extends ResponseSubscriber<BaseResponse<WmAuditStatus>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Snapshot of the presenter's callback, taken in the constructor. A callback set or
         * replaced on the presenter later does not reach a request already in flight. A null
         * snapshot makes both success and error silent.
         */
        public BasePresenter3.PresenterCallback<AuditStatusResult> callback;

        public AuditStatusSubscriber() {
            Object[] objArr = {WmAuditStatusUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c39335e6a7d4c01086917abbd6f1a454", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c39335e6a7d4c01086917abbd6f1a454");
            } else {
                this.callback = WmAuditStatusUseCase.this.callback;
            }
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<WmAuditStatus> baseResponse) {
            BaseResponse<WmAuditStatus> baseResponse2 = baseResponse;
            Object[] objArr = {baseResponse2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e4d0eb350d1ab0e1a205a07f4fdd8ba5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e4d0eb350d1ab0e1a205a07f4fdd8ba5");
                return;
            }
            BasePresenter3.PresenterCallback<AuditStatusResult> presenterCallback = this.callback;
            if (presenterCallback != null) {
                // data is wrapped without a null check, so a reply with no payload yields an
                // AuditStatusResult whose status is null.
                presenterCallback.onResult(new AuditStatusResult(baseResponse2.data));
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<WmAuditStatus>> responseWrapper) {
            Object[] objArr = {responseWrapper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2dcf1205ef1b4fabdc5aa78c45abf07e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2dcf1205ef1b4fabdc5aa78c45abf07e");
                return;
            }
            // Base error handling runs before the callback hears of the failure. The callback then
            // gets only onComplete, with no error detail, and onResult is never called on this
            // path.
            super.handleError(responseWrapper);
            BasePresenter3.PresenterCallback<AuditStatusResult> presenterCallback = this.callback;
            if (presenterCallback != null) {
                presenterCallback.onComplete();
            }
        }
    }

    public static final class AuditStatusResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null when the reply carried no data, since the constructor stores its argument
         * unchecked.
         */
        public WmAuditStatus status;

        public AuditStatusResult(WmAuditStatus wmAuditStatus) {
            Object[] objArr = {wmAuditStatus};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c214257690c3c1c649ed93082df4515", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c214257690c3c1c649ed93082df4515");
            } else {
                this.status = wmAuditStatus;
            }
        }
    }

    public static final class AuditStatusRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set once and never validated, so a null id still sends the request because onRequest
         * checks only the request object.
         */
        public final String shopId;

        public AuditStatusRequest(String str) {
            this.shopId = str;
        }
    }
}
