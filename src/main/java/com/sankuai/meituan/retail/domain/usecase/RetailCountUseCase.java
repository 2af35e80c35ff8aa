/*
 * Fetches the retail count over the network, optionally forcing a refresh, and delivers it to the
 * presenter's callback. onRequest casts the request to RetailCountParams, creates a
 * RetailCountCallback, and sends ProductListService.getRetailCount with the forceRefresh flag
 * through WMNetwork under the request tag. The subscriber copies the presenter's callback at
 * creation. On success it wraps response.data in a RetailCountResult for onResult; on failure it
 * runs the base error handling, then onComplete. Every method, and every constructor except
 * RetailCountParams's, first consults PatchProxy and skips its body when a redirect is registered.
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
import com.sankuai.meituan.retail.model.RetailCount;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class RetailCountUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once at class load and passes a fixed constant to Paladin.record.
        Paladin.record(-7009945026792103078L);
    }

    /**
     * Inner, non-static class that reads the enclosing use case's callback; onRequest builds a new
     * one for each request.
     */
    public final class RetailCountCallback extends ResponseSubscriber<BaseResponse<RetailCount>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public BasePresenter3.PresenterCallback<RetailCountResult> callback;

        public RetailCountCallback() {
            Object[] objArr = {RetailCountUseCase.this};
            ChangeQuickRedirect changeQuickRedirect = RetailCountCallback.changeQuickRedirect;
            // A registered redirect returns before the copy, leaving callback null so neither
            // handler reports anything.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "656f8fd7e4c3909b146225a762eec206", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "656f8fd7e4c3909b146225a762eec206");
                return;
            }
            // One-time copy of the presenter's callback reference; later reassignment on the
            // presenter does not affect this request.
            this.callback = RetailCountUseCase.this.callback;
        }

        /**
         * response.data is wrapped as is, so a null payload reaches onResult as a
         * RetailCountResult with a null count; onComplete is not called on success.
         */
        @Override
        public final void onSuccess(@NonNull BaseResponse<RetailCount> response) {
            Object[] objArr = {response};
            ChangeQuickRedirect changeQuickRedirect = RetailCountCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "950329246b794c28286a972568d46b0f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "950329246b794c28286a972568d46b0f");
            } else if (this.callback != null) {
                this.callback.onResult(new RetailCountResult(response.data));
            }
        }

        /**
         * The base handleError runs before onComplete; no result is delivered after a failure,
         * only the completion signal.
         */
        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<RetailCount>> errorResponse) {
            Object[] objArr = {errorResponse};
            ChangeQuickRedirect changeQuickRedirect = RetailCountCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c70ec05843240be248be24af0f191391", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c70ec05843240be248be24af0f191391");
                return;
            }
            super.handleError(errorResponse);
            if (this.callback != null) {
                this.callback.onComplete();
            }
        }
    }

    /**
     * requestTag is handed to WMNetwork.request as its tag, and forceRefresh is forwarded to
     * getRetailCount.
     */
    public static final class RetailCountParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String requestTag;
        public boolean forceRefresh;

        public RetailCountParams(String tag, boolean forceRefresh) {
            this.requestTag = tag;
            this.forceRefresh = forceRefresh;
        }
    }

    public static final class RetailCountResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RetailCount count;

        public RetailCountResult(RetailCount retailCount) {
            Object[] objArr = {retailCount};
            ChangeQuickRedirect changeQuickRedirect = RetailCountResult.changeQuickRedirect;
            // Dispatching through PatchProxy skips the assignment, so count stays null.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4ca84acd4dcb8f1d1e657a5e1140dd08", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4ca84acd4dcb8f1d1e657a5e1140dd08");
            } else {
                this.count = retailCount;
            }
        }
    }

    /**
     * Performs the same steps as onRequest on typed params; null params do nothing.
     */
    private void loadRetailCount(@Nullable RetailCountParams params) {
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7f7784a17b9cee45c2aa8dc28b52bab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7f7784a17b9cee45c2aa8dc28b52bab");
        } else if (params != null) {
            // The loader is used only for its PatchProxy redirect check; the network call itself
            // is made from this method.
            CategoryMergeLoader loader = CategoryMergeLoader.getInstance();
            String requestTag = params.requestTag;
            RetailCountCallback callback = new RetailCountCallback();
            // The flag is turned into 0 or 1 so it can be boxed as a Byte in the PatchProxy
            // argument array. For example, true gives 1, Byte 1 in loaderArgs, and
            // getRetailCount(true) below because 1 != 0.
            int forceRefresh = params.forceRefresh ? 1 : 0;
            Object[] loaderArgs = {requestTag, callback, new Byte((byte) forceRefresh)};
            ChangeQuickRedirect loaderRedirect = CategoryMergeLoader.changeQuickRedirect;
            if (PatchProxy.isSupport(loaderArgs, loader, loaderRedirect, false, "4c6ebb14ad6e644802bb68a9d45c45fe", 4611686018427387904L)) {
                PatchProxy.accessDispatch(loaderArgs, loader, loaderRedirect, false, "4c6ebb14ad6e644802bb68a9d45c45fe");
            } else {
                // Comparing with != 0 restores the original boolean before it reaches the service.
                WMNetwork.request(WMNetwork.getService(ProductListService.class).getRetailCount(forceRefresh != 0), callback, requestTag);
            }
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // Unchecked cast: a Request2 of another type throws ClassCastException, and null skips the
        // request entirely.
        RetailCountParams params = (RetailCountParams) request;
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7f7784a17b9cee45c2aa8dc28b52bab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7f7784a17b9cee45c2aa8dc28b52bab");
        } else if (params != null) {
            CategoryMergeLoader loader = CategoryMergeLoader.getInstance();
            String requestTag = params.requestTag;
            // The subscriber is created at request time, so it captures whichever presenter
            // callback is set at this moment.
            RetailCountCallback callback = new RetailCountCallback();
            int forceRefresh = params.forceRefresh ? 1 : 0;
            Object[] loaderArgs = {requestTag, callback, new Byte((byte) forceRefresh)};
            ChangeQuickRedirect loaderRedirect = CategoryMergeLoader.changeQuickRedirect;
            if (PatchProxy.isSupport(loaderArgs, loader, loaderRedirect, false, "4c6ebb14ad6e644802bb68a9d45c45fe", 4611686018427387904L)) {
                PatchProxy.accessDispatch(loaderArgs, loader, loaderRedirect, false, "4c6ebb14ad6e644802bb68a9d45c45fe");
            } else {
                // Subscribes the callback to the service call; the result comes back
                // asynchronously through onSuccess or handleError.
                WMNetwork.request(WMNetwork.getService(ProductListService.class).getRetailCount(forceRefresh != 0), callback, requestTag);
            }
        }
    }
}
