/*
 * Loads one page of quick-shelf products for a presenter request and reports the page back through
 * the base use case's errorCallback. onRequest unpacks a PagingRequest, builds a fresh
 * PagingCallback, and passes a QuickShelfService paging call to WMNetwork.a along with that
 * callback and the use case's tag. Type 3 selects the existing-products list, and every other type
 * selects the new-products list. PagingCallback is an inner class that reads the enclosing
 * instance's errorCallback only when a response arrives. It wraps a returned product list in a
 * ProductsResult, or passes on the error code. Each method first asks PatchProxy whether a
 * redirect is installed for it and, if so, dispatches there instead of running its own body.
 */
package com.sankuai.meituan.retail.quickShelf.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.usecase.BaseErrorCallbackUseCase;
import com.sankuai.meituan.retail.net.NetResponseHandler;
import com.sankuai.meituan.retail.quickShelf.QuickShelfManager;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.domain.service.QuickShelfService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

public final class QuickShelfPagingUseCase extends BaseErrorCallbackUseCase {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8149892756908571759L);
    }

    /**
     * The cast comes before the redirect check, so any Request2 that is not a PagingRequest throws
     * ClassCastException here. A null request does nothing and triggers no callback at all.
     */
    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        PagingRequest pagingRequest = (PagingRequest) request;
        Object[] args = {pagingRequest};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "99856428e5dad9a303c06cede6dc2234", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "99856428e5dad9a303c06cede6dc2234");
        } else if (pagingRequest != null) {
            // The manager instance is used only as the target of the redirect check below, so a
            // redirect installed on QuickShelfManager can take over the whole paging request and
            // skip both network calls.
            QuickShelfManager quickShelfManager = QuickShelfManager.getInstance();
            int type = pagingRequest.type;
            long shelfId = pagingRequest.shelfId;
            String keyword = pagingRequest.keyword;
            String sortField = pagingRequest.sortField;
            int pageNo = pagingRequest.pageNo;
            int pageSize = pagingRequest.pageSize;
            // A new callback is created per request. It holds no state of its own and resolves
            // errorCallback on the enclosing use case when the response comes back, not when the
            // request is sent.
            PagingCallback pagingCallback = new PagingCallback();
            String tag = this.tag;
            // Arguments are boxed for the redirect check in the order type, shelfId, keyword,
            // sortField, pageNo, pageSize, callback, tag, so a redirect receives them in exactly
            // that order.
            Object[] managerArgs = {Integer.valueOf(type), new Long(shelfId), keyword, sortField, Integer.valueOf(pageNo), Integer.valueOf(pageSize), pagingCallback, tag};
            ChangeQuickRedirect managerRedirect = QuickShelfManager.changeQuickRedirect;
            if (PatchProxy.isSupport(managerArgs, quickShelfManager, managerRedirect, false, "84d55644088aab60dddce9aae79e6431", 4611686018427387904L)) {
                PatchProxy.accessDispatch(managerArgs, quickShelfManager, managerRedirect, false, "84d55644088aab60dddce9aae79e6431");
            } else if (type == 3) {
                // Type 3 pages through existing products, any other type through new ones.
                WMNetwork.a(WMNetwork.a(QuickShelfService.class).getExistProductsPagingList(shelfId, keyword, sortField, pageNo, pageSize), pagingCallback, tag);
            } else {
                // This branch is reached for every type other than 3, including 0 and negative
                // values. For example, PagingRequest(1, 10L, "milk", null, 2, 20) asks
                // getNewProductsPagingList with shelf 10, keyword "milk", a null sortField, pageNo
                // 2 and pageSize 20, all passed unchanged.
                WMNetwork.a(WMNetwork.a(QuickShelfService.class).getNewProductsPagingList(shelfId, keyword, sortField, pageNo, pageSize), pagingCallback, tag);
            }
        }
    }

    /**
     * The tag given to super is what onRequest later reads as this.tag and attaches to each paging
     * call.
     */
    public QuickShelfPagingUseCase(String tag) {
        super(tag);
        Object[] args = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b4ad44976890645e2ebe56454abae019", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b4ad44976890645e2ebe56454abae019");
        }
    }

    private void loadProducts(@Nullable PagingRequest pagingRequest) {
        Object[] args = {pagingRequest};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "99856428e5dad9a303c06cede6dc2234", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "99856428e5dad9a303c06cede6dc2234");
        } else if (pagingRequest != null) {
            QuickShelfManager quickShelfManager = QuickShelfManager.getInstance();
            int type = pagingRequest.type;
            long shelfId = pagingRequest.shelfId;
            String keyword = pagingRequest.keyword;
            String sortField = pagingRequest.sortField;
            int pageNo = pagingRequest.pageNo;
            int pageSize = pagingRequest.pageSize;
            PagingCallback pagingCallback = new PagingCallback();
            String tag = this.tag;
            Object[] managerArgs = {Integer.valueOf(type), new Long(shelfId), keyword, sortField, Integer.valueOf(pageNo), Integer.valueOf(pageSize), pagingCallback, tag};
            ChangeQuickRedirect managerRedirect = QuickShelfManager.changeQuickRedirect;
            if (PatchProxy.isSupport(managerArgs, quickShelfManager, managerRedirect, false, "84d55644088aab60dddce9aae79e6431", 4611686018427387904L)) {
                PatchProxy.accessDispatch(managerArgs, quickShelfManager, managerRedirect, false, "84d55644088aab60dddce9aae79e6431");
            } else if (type == 3) {
                WMNetwork.a(WMNetwork.a(QuickShelfService.class).getExistProductsPagingList(shelfId, keyword, sortField, pageNo, pageSize), pagingCallback, tag);
            } else {
                WMNetwork.a(WMNetwork.a(QuickShelfService.class).getNewProductsPagingList(shelfId, keyword, sortField, pageNo, pageSize), pagingCallback, tag);
            }
        }
    }

    /**
     * Holds the exact list reference taken from the response's data field, with no copy and no
     * null check.
     */
    public static final class ProductsResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<QuickShelfProduct> products;

        public ProductsResult(List<QuickShelfProduct> products) {
            Object[] args = {products};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "b1b79fd9d92b754dc7fcfd9d7fb15d66", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "b1b79fd9d92b754dc7fcfd9d7fb15d66");
            } else {
                this.products = products;
            }
        }
    }

    /**
     * Public mutable fields carry the query. keyword and sortField are passed through as they are,
     * null included, and type only matters as 3 versus anything else.
     */
    public static final class PagingRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int pageNo;
        public int pageSize;
        public long shelfId;
        public String sortField;
        public String keyword;
        public int type;

        /**
         * The parameter order (type, shelfId, keyword, sortField, pageNo, pageSize) differs from
         * the field declaration order. Swapping pageNo and pageSize still compiles because both
         * are int.
         */
        public PagingRequest(int type, long shelfId, String keyword, String sortField, int pageNo, int pageSize) {
            Object[] args = {Integer.valueOf(type), new Long(shelfId), keyword, sortField, Integer.valueOf(pageNo), Integer.valueOf(pageSize)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "6e028cceae95003ea636b78dd8087faf", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "6e028cceae95003ea636b78dd8087faf");
                return;
            }
            this.type = type;
            this.shelfId = shelfId;
            this.keyword = keyword;
            this.sortField = sortField;
            this.pageNo = pageNo;
            this.pageSize = pageSize;
        }
    }

    /**
     * This is a non-static inner class so that it can reach the enclosing use case's
     * errorCallback. Both success and failure go there, and if errorCallback is null when the
     * response arrives, the result or error is dropped.
     */
    private final class PagingCallback extends NetResponseHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PagingCallback() {
            Object[] args = {QuickShelfPagingUseCase.this};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "614c7f7a0563dba99410e3c41ea9c1c1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "614c7f7a0563dba99410e3c41ea9c1c1");
            }
        }

        private void handleProductsResponse(@NonNull RetailBaseResponse<List<QuickShelfProduct>> retailBaseResponse) {
            Object[] args = {retailBaseResponse};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "bf1fc1e9b46b7fb44c2ebe376b2ad708", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "bf1fc1e9b46b7fb44c2ebe376b2ad708");
            } else if (QuickShelfPagingUseCase.this.errorCallback != null) {
                QuickShelfPagingUseCase.this.errorCallback.onResult(new ProductsResult(retailBaseResponse.data));
            }
        }

        /**
         * Casts the BaseResponse to RetailBaseResponse and forwards its data as a raw List, so
         * element types are not checked at this point. A response of any other type would throw
         * ClassCastException.
         */
        @Override
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            RetailBaseResponse retailBaseResponse = (RetailBaseResponse) baseResponse;
            Object[] args = {retailBaseResponse};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "bf1fc1e9b46b7fb44c2ebe376b2ad708", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "bf1fc1e9b46b7fb44c2ebe376b2ad708");
            } else if (QuickShelfPagingUseCase.this.errorCallback != null) {
                QuickShelfPagingUseCase.this.errorCallback.onResult(new ProductsResult((List) retailBaseResponse.data));
            }
        }

        /**
         * Only the numeric errorCode is forwarded to dispatchError. responseWrapper is not
         * inspected here.
         */
        @Override
        public final void handleError(int errorCode, @NonNull com.sankuai.meituan.wmnetwork.response.ResponseWrapper responseWrapper) {
            Object[] args = {new Integer(errorCode), responseWrapper};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "bc7f6b796b42a7199f14c2a56b008012", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "bc7f6b796b42a7199f14c2a56b008012");
            } else if (QuickShelfPagingUseCase.this.errorCallback != null) {
                QuickShelfPagingUseCase.this.errorCallback.dispatchError(errorCode);
            }
        }
    }
}
