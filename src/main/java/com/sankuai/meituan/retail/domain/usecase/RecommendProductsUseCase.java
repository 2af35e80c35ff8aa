/*
 * Loads one page of recommended products and returns either the product list or an error code to
 * the ErrorCodeCallback carried inside a ProductsPagingRequest. onRequest unpacks the page number,
 * cursor, page size and sort type, then enqueues RecommendProductsService's paging call through
 * WMNetwork under this presenter's tag. The response handler takes its listener from the inherited
 * request field at the moment onRequest creates it. If that field is null then, both success and
 * error are dropped. Each method first yields to a Robust patch when one claims the call.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.RecommendProductsRequester;
import com.sankuai.meituan.retail.callback.ErrorCodeCallback;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.service.RecommendProductsService;
import com.sankuai.meituan.retail.net.NetResponseHandler;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

public final class RecommendProductsUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4636210875606030807L);
    }

    /**
     * super(tag) always runs before the patch hook, so the tag is set even under a patch.
     */
    public RecommendProductsUseCase(final String tag) {
        super(tag);
        Object[] params = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "2a84228211894aa517ff508d8bb46bb0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "2a84228211894aa517ff508d8bb46bb0");
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // The cast precedes the patch hook, so a Request2 of another type throws
        // ClassCastException before any patch sees it.
        ProductsPagingRequest productsPagingRequest = (ProductsPagingRequest) request;
        Object[] params = {productsPagingRequest};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Robust hotfix hook: a loaded patch replaces the body below
        if (PatchProxy.isSupport(params, this, redirect, false, "a422f01d786fd20ab4a3740338bc768c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "a422f01d786fd20ab4a3740338bc768c");
        } else if (productsPagingRequest != null) {
            RecommendProductsRequester repository = RecommendProductsRequester.getInstance();
            // The fields are copied with no range checks. For example, pageNo 2, cursor 40,
            // pageSize 20 and sortType 0 become getProductsPagingList(2, 40, 20, 0), and zero or
            // negative values go to the service as they are.
            int pageNo = productsPagingRequest.pageNo;
            long cursor = productsPagingRequest.cursor;
            int pageSize = productsPagingRequest.pageSize;
            int sortType = productsPagingRequest.sortType;
            // Creating the handler here reads the outer request field, so that field decides which
            // listener gets this page's outcome.
            ProductsPagingCallback productsPagingCallback = new ProductsPagingCallback();
            String tag = this.tag;
            // The hook takes every argument as an Object, so the primitives are boxed. The array
            // order must match what a patch for this key expects.
            Object[] repositoryParams = {Integer.valueOf(pageNo), new Long(cursor), Integer.valueOf(pageSize), Integer.valueOf(sortType), productsPagingCallback, tag};
            ChangeQuickRedirect repositoryRedirect = RecommendProductsRequester.changeQuickRedirect;
            // Keyed on the requester singleton's patch field, so a patched requester can replace
            // the network call while still getting the handler and tag.
            if (PatchProxy.isSupport(repositoryParams, repository, repositoryRedirect, false, "21f9ad84710397a8aa95b251aa17066e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(repositoryParams, repository, repositoryRedirect, false, "21f9ad84710397a8aa95b251aa17066e");
                return;
            }
            WMNetwork.enqueue(WMNetwork.getService(RecommendProductsService.class).getProductsPagingList(pageNo, cursor, pageSize, sortType), productsPagingCallback, tag);
        }
    }

    /**
     * Same body and same patch key as onRequest, so one patch replaces both.
     */
    private void requestProductsPage(@Nullable ProductsPagingRequest productsPagingRequest) {
        Object[] params = {productsPagingRequest};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "a422f01d786fd20ab4a3740338bc768c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "a422f01d786fd20ab4a3740338bc768c");
        } else if (productsPagingRequest != null) {
            RecommendProductsRequester repository = RecommendProductsRequester.getInstance();
            int pageNo = productsPagingRequest.pageNo;
            long cursor = productsPagingRequest.cursor;
            int pageSize = productsPagingRequest.pageSize;
            int sortType = productsPagingRequest.sortType;
            ProductsPagingCallback productsPagingCallback = new ProductsPagingCallback();
            String tag = this.tag;
            Object[] repositoryParams = {Integer.valueOf(pageNo), new Long(cursor), Integer.valueOf(pageSize), Integer.valueOf(sortType), productsPagingCallback, tag};
            ChangeQuickRedirect repositoryRedirect = RecommendProductsRequester.changeQuickRedirect;
            if (PatchProxy.isSupport(repositoryParams, repository, repositoryRedirect, false, "21f9ad84710397a8aa95b251aa17066e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(repositoryParams, repository, repositoryRedirect, false, "21f9ad84710397a8aa95b251aa17066e");
                return;
            }
            WMNetwork.enqueue(WMNetwork.getService(RecommendProductsService.class).getProductsPagingList(pageNo, cursor, pageSize, sortType), productsPagingCallback, tag);
        }
    }

    /**
     * The handler delivers ProductsResult objects to callback through an unchecked cast, so T has
     * to be ProductsResult for a typed listener to accept what arrives.
     */
    public static final class ProductsPagingRequest<T> implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ErrorCodeCallback<T> callback;
        public long cursor;
        public int pageNo;
        public int pageSize;
        public int sortType;

        public ProductsPagingRequest(int pageNo, long cursor, int pageSize, int sortType, ErrorCodeCallback<T> callback) {
            Object[] params = {Integer.valueOf(pageNo), new Long(cursor), Integer.valueOf(pageSize), Integer.valueOf(sortType), callback};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, false, "128e9e2b4cce9df1ab8e459c27a652b0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(params, this, redirect, false, "128e9e2b4cce9df1ab8e459c27a652b0");
                // A patched constructor returns before any field is assigned, so the fields stay
                // zero and null unless the patch sets them.
                return;
            }
            this.pageNo = pageNo;
            this.cursor = cursor;
            this.pageSize = pageSize;
            this.sortType = sortType;
            this.callback = callback;
        }
    }

    /**
     * Each instance serves exactly one enqueued call and keeps its own listener reference, so
     * later changes to the outer request do not redirect a call already in flight.
     */
    private final class ProductsPagingCallback extends NetResponseHandler<RetailBaseResponse<List<ProductItemBean>>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ErrorCodeCallback<ProductsResult> callback;

        public ProductsPagingCallback() {
            Object[] params = {RecommendProductsUseCase.this};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, false, "cf440ad5d488eb0e47e3d978e649e4b4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(params, this, redirect, false, "cf440ad5d488eb0e47e3d978e649e4b4");
                return;
            }
            // A non-null request that is not a ProductsPagingRequest throws ClassCastException
            // here. A null request leaves callback null, which silences both onSuccess and
            // handleError.
            this.callback = RecommendProductsUseCase.this.request != null ? ((ProductsPagingRequest) RecommendProductsUseCase.this.request).callback : null;
        }

        private void deliverProducts(@NonNull RetailBaseResponse<List<ProductItemBean>> retailBaseResponse) {
            Object[] params = {retailBaseResponse};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, false, "b827ec6f091622dd02b73bcb5bc343e8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, redirect, false, "b827ec6f091622dd02b73bcb5bc343e8");
            } else if (this.callback != null) {
                // Only the data list is passed on; an empty or null list reaches the listener
                // unchanged inside ProductsResult.
                this.callback.onResult(new ProductsResult(retailBaseResponse.data));
            }
        }

        @Override
        public final void onSuccess(@NonNull RetailBaseResponse<List<ProductItemBean>> retailBaseResponse) {
            Object[] params = {retailBaseResponse};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // Same patch key as deliverProducts, so one patch governs both paths.
            if (PatchProxy.isSupport(params, this, redirect, false, "b827ec6f091622dd02b73bcb5bc343e8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, redirect, false, "b827ec6f091622dd02b73bcb5bc343e8");
            } else if (this.callback != null) {
                this.callback.onResult(new ProductsResult(retailBaseResponse.data));
            }
        }

        @Override
        public final void handleError(int code, @NonNull ResponseWrapper responseWrapper) {
            Object[] params = {Integer.valueOf(code), responseWrapper};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, redirect, false, "2231b77244dc6aa7cd5e623ab8b73a86", 4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, redirect, false, "2231b77244dc6aa7cd5e623ab8b73a86");
            } else if (this.callback != null) {
                // Only the code is forwarded; whatever the ResponseWrapper holds is not passed to
                // the listener.
                this.callback.dispatchError(code);
            }
        }
    }

    public static final class ProductsResult implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Final reference to the list taken from the response, not a copy, so changes to that list
         * are visible to every holder.
         */
        public final List<ProductItemBean> products;

        public ProductsResult(List<ProductItemBean> products) {
            this.products = products;
        }
    }
}
