/*
 * Fetches the draft product count over the network and hands it to the presenter's callback.
 * onRequest casts the incoming request to DraftProductCountParams, creates a
 * DraftProductCountCallback, and sends ProductListService.getDraftProductCount through WMNetwork
 * under the params' request tag. The subscriber copies the presenter's callback when it is
 * created. A successful response becomes a DraftProductCountResult passed to onResult; a failure
 * runs the base error handling and then onComplete. Every method, and every constructor except the
 * params one, first asks PatchProxy whether a redirect is registered and, if so, dispatches there
 * and skips its own body.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CategoryMergeLoader;
import com.sankuai.meituan.retail.api.ProductListService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.model.DraftProductCountModel;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class DraftProductCountUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class loads and passes a fixed constant to Paladin.record.
        Paladin.record(-7644737619715128828L);
    }

    /**
     * Not static, so it can read the enclosing use case's callback; onRequest creates a new
     * instance for each request.
     */
    public final class DraftProductCountCallback extends ResponseSubscriber<BaseResponse<DraftProductCountModel>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null means results and completion are silently dropped for this request.
         */
        public BasePresenter3.PresenterCallback<DraftProductCountResult> callback;

        public DraftProductCountCallback() {
            Object[] objArr = {DraftProductCountUseCase.this};
            ChangeQuickRedirect changeQuickRedirect = DraftProductCountCallback.changeQuickRedirect;
            // If a redirect is registered, the constructor returns before the copy below, so
            // callback stays null and both handlers do nothing.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dfff7b4fdb663d97c312071e82ceda6b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dfff7b4fdb663d97c312071e82ceda6b");
                return;
            }
            // The presenter's callback reference is copied once, here, so assigning a different
            // callback on the presenter later does not reach a request already in flight.
            this.callback = DraftProductCountUseCase.this.callback;
        }

        /**
         * Wraps response.data without a null check, so a null payload still reaches onResult as a
         * result whose count is null. This path calls only onResult, not onComplete.
         */
        @Override
        public final void onSuccess(@NonNull BaseResponse<DraftProductCountModel> response) {
            Object[] objArr = {response};
            ChangeQuickRedirect changeQuickRedirect = DraftProductCountCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d5d65f7020c2b5538c0a12fb6ef8161d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d5d65f7020c2b5538c0a12fb6ef8161d");
            } else if (this.callback != null) {
                this.callback.onResult(new DraftProductCountResult(response.data));
            }
        }

        /**
         * The base subscriber's handleError runs first, then onComplete signals that the request
         * ended. onResult is never called on this path, so a listener must not wait for a result
         * after an error.
         */
        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<DraftProductCountModel>> errorResponse) {
            Object[] objArr = {errorResponse};
            ChangeQuickRedirect changeQuickRedirect = DraftProductCountCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "280b3d3b0ebfaaa94f1dd647cf7bc3bd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "280b3d3b0ebfaaa94f1dd647cf7bc3bd");
                return;
            }
            super.handleError(errorResponse);
            if (this.callback != null) {
                this.callback.onComplete();
            }
        }
    }

    /**
     * Carries only the tag, which onRequest passes as the tag argument of WMNetwork.request.
     */
    public static final class DraftProductCountParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String requestTag;

        public DraftProductCountParams(String tag) {
            this.requestTag = tag;
        }
    }

    public static final class DraftProductCountResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public DraftProductCountModel count;

        public DraftProductCountResult(DraftProductCountModel count2) {
            Object[] objArr = {count2};
            ChangeQuickRedirect changeQuickRedirect = DraftProductCountResult.changeQuickRedirect;
            // When the constructor is dispatched through PatchProxy, count is not assigned and
            // stays null.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "615417b509b0168f489b1998772386eb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "615417b509b0168f489b1998772386eb");
            } else {
                this.count = count2;
            }
        }
    }

    /**
     * Runs the same steps as onRequest but takes typed params directly; null params send nothing.
     */
    private void loadDraftProductCount(@Nullable DraftProductCountParams params) {
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d67d456cd2df58018840234ca925027f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d67d456cd2df58018840234ca925027f");
        } else if (params != null) {
            // The loader is fetched only to check for a PatchProxy redirect on
            // CategoryMergeLoader; without one, the request is sent from here.
            CategoryMergeLoader loader = CategoryMergeLoader.getInstance();
            String requestTag = params.requestTag;
            DraftProductCountCallback callback = new DraftProductCountCallback();
            Object[] loaderArgs = {requestTag, callback};
            ChangeQuickRedirect loaderRedirect = CategoryMergeLoader.changeQuickRedirect;
            if (PatchProxy.isSupport(loaderArgs, loader, loaderRedirect, false, "3e4e98760b42f2037e12405bc01cd32f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(loaderArgs, loader, loaderRedirect, false, "3e4e98760b42f2037e12405bc01cd32f");
            } else {
                WMNetwork.request(WMNetwork.getService(ProductListService.class).getDraftProductCount(), callback, requestTag);
            }
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // No instanceof check: any Request2 other than DraftProductCountParams throws
        // ClassCastException here, while null passes the cast and then sends no request.
        DraftProductCountParams params = (DraftProductCountParams) request;
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d67d456cd2df58018840234ca925027f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d67d456cd2df58018840234ca925027f");
        } else if (params != null) {
            CategoryMergeLoader loader = CategoryMergeLoader.getInstance();
            String requestTag = params.requestTag;
            // A fresh subscriber per call captures the presenter callback as it is at the moment
            // of the request.
            DraftProductCountCallback callback = new DraftProductCountCallback();
            Object[] loaderArgs = {requestTag, callback};
            ChangeQuickRedirect loaderRedirect = CategoryMergeLoader.changeQuickRedirect;
            if (PatchProxy.isSupport(loaderArgs, loader, loaderRedirect, false, "3e4e98760b42f2037e12405bc01cd32f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(loaderArgs, loader, loaderRedirect, false, "3e4e98760b42f2037e12405bc01cd32f");
            } else {
                // Builds the service call and subscribes the callback; the outcome arrives later
                // through onSuccess or handleError.
                WMNetwork.request(WMNetwork.getService(ProductListService.class).getDraftProductCount(), callback, requestTag);
            }
        }
    }
}
