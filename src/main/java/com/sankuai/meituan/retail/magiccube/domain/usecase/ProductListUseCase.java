/*
 * Loads one page of products for a category, optionally filtered by a keyword, through the
 * NetworkPresenter request pipeline. A ProductListRequest carries the query, createObservable
 * turns it into one MagicCubeService.requestProductsList call, and convert wraps the returned
 * RetailBaseResponse data in a ProductListResult. ProductListSubscriber is the callback type for
 * receiving those results. Each method and constructor first asks PatchProxy whether a replacement
 * is registered under its key, and if so returns or runs that instead of its own body.
 */
package com.sankuai.meituan.retail.magiccube.domain.usecase;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.NetworkPresenter;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProductListBean;
import com.sankuai.meituan.retail.magiccube.domain.service.MagicCubeService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

/**
 * 商品列表业务逻辑
 */
public final class ProductListUseCase extends NetworkPresenter {
    /**
     * Static hook that each method and constructor in this class passes to PatchProxy.isSupport
     * before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is loaded, recording the class with Paladin under a fixed id.
        Paladin.record(7143724007330825073L);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 convert(@NonNull BaseResponse response) {
        // The cast assumes the pipeline hands back a RetailBaseResponse; any other BaseResponse
        // subtype fails here with ClassCastException, before the patch check.
        RetailBaseResponse retailResponse = (RetailBaseResponse) response;
        Object[] objArr = {retailResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Without a dispatched replacement the result is never null, even when data is null: a
        // response with data == null gives a ProductListResult whose productList is null, so
        // consumers must check the field rather than the result.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ec878e7300515d40e2f5d79d53fefd4", 4611686018427387904L) ? (ProductListResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ec878e7300515d40e2f5d79d53fefd4") : new ProductListResult((MagicCubeProductListBean) retailResponse.data);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The cast happens before the patch check; a null request casts without error and reaches
        // the null branch below.
        ProductListRequest productListRequest = (ProductListRequest) request;
        Object[] objArr = {productListRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A null request returns a null Observable instead of making a network call, so the caller
        // must cope with having nothing to subscribe to. Otherwise the four fields go to
        // requestProductsList in the order categoryId, keyword, pageNum, pageSize.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de55f1d862655ce4720fd41215165a5f", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de55f1d862655ce4720fd41215165a5f") : productListRequest == null ? null : WMNetwork.getService(MagicCubeService.class).requestProductsList(productListRequest.categoryId, productListRequest.keyword, productListRequest.pageNum, productListRequest.pageSize);
    }

    public ProductListUseCase(String tag) {
        // Java requires super(tag) to come first, so the patch check runs only after the
        // NetworkPresenter base has received the tag.
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c4debe187b34a52b4ba5b23148e9db88", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c4debe187b34a52b4ba5b23148e9db88");
        }
    }

    /**
     * Typed form of convert that wraps response.data directly, so no cast of the response or its
     * data is needed.
     */
    @Nullable
    private ProductListResult wrapResult(@NonNull RetailBaseResponse<MagicCubeProductListBean> response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ec878e7300515d40e2f5d79d53fefd4", 4611686018427387904L) ? (ProductListResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ec878e7300515d40e2f5d79d53fefd4") : new ProductListResult(response.data);
    }

    /**
     * Typed form of createObservable with the same null rule: a null request gives null, otherwise
     * one requestProductsList call built from the request's fields.
     */
    @Nullable
    private Observable<RetailBaseResponse<MagicCubeProductListBean>> createProductListCall(@Nullable ProductListRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de55f1d862655ce4720fd41215165a5f", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de55f1d862655ce4720fd41215165a5f");
        } else if (request == null) {
            return null;
        } else {
            return WMNetwork.getService(MagicCubeService.class).requestProductsList(request.categoryId, request.keyword, request.pageNum, request.pageSize);
        }
    }

    /**
     * Abstract callback built on LifecycleResponseCallback and constructed with its owner's
     * Lifecycle; the handling of results comes from subclasses.
     */
    public abstract static class ProductListSubscriber extends LifecycleResponseCallback<ProductListResult, RetailBaseResponse<List<MagicCubeProduct>>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Public, and never assigned in this class, so both fields stay 0 until something sets
         * them.
         */
        public long categoryId;
        public int pageNum;

        public ProductListSubscriber(@NonNull Lifecycle lifecycle) {
            super(lifecycle);
            Object[] objArr = {lifecycle};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a55cc946675af6b08969c227d6faa2af", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a55cc946675af6b08969c227d6faa2af");
            }
        }
    }

    public static final class ProductListRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long categoryId;
        /**
         * Starts as the empty string because field initializers run before the constructor body.
         * The three-argument constructor leaves it as "", while the four-argument one overwrites
         * it with whatever it is given, null included.
         */
        public String keyword = "";
        public int pageNum;
        public int pageSize;

        /**
         * If PatchProxy dispatches, the constructor returns early and categoryId, pageNum and
         * pageSize keep their default of 0, while keyword is still "".
         */
        public ProductListRequest(long categoryId2, int pageNum2, int pageSize2) {
            Object[] objArr = {new Long(categoryId2), new Integer(pageNum2), new Integer(pageSize2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b6d9d607c7c7a40b09b31ca7ee4b1dc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b6d9d607c7c7a40b09b31ca7ee4b1dc");
                return;
            }
            this.categoryId = categoryId2;
            this.pageNum = pageNum2;
            this.pageSize = pageSize2;
        }

        public ProductListRequest(long categoryId2, String keyword2, int pageNum2, int pageSize2) {
            Object[] objArr = {new Long(categoryId2), keyword2, new Integer(pageNum2), new Integer(pageSize2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03200570c28723344d45736cb38310c3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03200570c28723344d45736cb38310c3");
                return;
            }
            this.categoryId = categoryId2;
            this.keyword = keyword2;
            this.pageNum = pageNum2;
            this.pageSize = pageSize2;
        }
    }

    /**
     * Value handed back by convert; productList is the response data and may be null.
     */
    public static final class ProductListResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public MagicCubeProductListBean productList;

        public ProductListResult(MagicCubeProductListBean productList2) {
            Object[] objArr = {productList2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8fbfe635abc0151fdac3e48e6a5c03a1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8fbfe635abc0151fdac3e48e6a5c03a1");
                return;
            }
            this.productList = productList2;
        }
    }
}
