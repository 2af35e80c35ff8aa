/*
 * Loads one page of products for a category through the CategoryTreeManager singleton and hands
 * the list to the presenter callback. A caller fills a ProductListParams with page, pageSize and
 * categoryId. onRequest then passes that object unchanged to getCategoryProductList together with
 * a subscriber. On success the response data is wrapped in a ProductListResult and given to
 * onResult; on error the base handler runs and onComplete is called instead. The manager is
 * captured once at construction and reused for every request.
 */
package com.sankuai.meituan.retail.domain.usecase.category.productlist;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CategoryTreeManager;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

final public class CategoryProductListUseCase extends BasePresenter3<CategoryProductListUseCase.ProductListParams, CategoryProductListUseCase.ProductListResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and non-final, so it can be reassigned after construction; onRequest reads it at call
     * time.
     */
    public CategoryTreeManager productListManager;

    static {
        Paladin.record(-4064179994791151932L);
    }

    public CategoryProductListUseCase() {
        // If PatchProxy takes over the constructor, the else branch is skipped and
        // productListManager keeps its default null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2551f03e9c80c61087efcfaf1b9fda6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2551f03e9c80c61087efcfaf1b9fda6");
        } else {
            this.productListManager = CategoryTreeManager.getInstance();
        }
    }

    public static final class ProductListResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<SpProductDetail> products;

        /**
         * Stores the given list reference as is, so the result and the response share one list,
         * and null data gives null products.
         */
        public ProductListResult(List<SpProductDetail> products) {
            if (PatchProxy.isSupport(new Object[]{products}, this, changeQuickRedirect, false, "f32cde6504128c44fcbddf3ca0fc38f3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{products}, this, changeQuickRedirect, false, "f32cde6504128c44fcbddf3ca0fc38f3");
            } else {
                this.products = products;
            }
        }

    }

    public static final class ProductListParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Paging fields left unset stay 0, and this class passes them on without checks.
         */
        public int page;
        public int pageSize;
        public long categoryId;
        /**
         * requestTag is fixed at construction while the paging fields stay mutable, so one params
         * object can be reused for successive pages under the same tag.
         */
        public final String requestTag;

        public ProductListParams(String tag) {
            this.requestTag = tag;
        }
    }

    @Override
    public void onRequest(@Nullable ProductListParams request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "69124980d678cbcf58ea889506198ca2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "69124980d678cbcf58ea889506198ca2");
        } else {
            // The request is forwarded unchanged, including when it is null, because onRequest
            // accepts a nullable argument and does no checks of its own.
            productListManager.getCategoryProductList(request, new ResponseSubscriber<BaseResponse<List<SpProductDetail>>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<List<SpProductDetail>> response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "0bceed6f1f7ab65cc80dfc54fa77775d", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "0bceed6f1f7ab65cc80dfc54fa77775d");
                        return;
                    }
                    // For example, a response whose data holds 20 products yields a
                    // ProductListResult whose products field is that same 20-element list.
                    callback.onResult(new ProductListResult(response.data));
                }

                @Override
                public void handleError(@NonNull ResponseWrapper<BaseResponse<List<SpProductDetail>>> errorResponse) {
                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "7b6c3cecafdf18a800232b0223e14c88", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "7b6c3cecafdf18a800232b0223e14c88");
                        return;
                    }
                    // Base handling runs before onComplete, and no ProductListResult is produced
                    // on this path.
                    super.handleError(errorResponse);
                    callback.onComplete();
                }
            });
        }
    }


}
