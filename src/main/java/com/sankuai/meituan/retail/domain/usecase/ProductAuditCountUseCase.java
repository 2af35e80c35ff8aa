/*
 * Fetches a product audit count, with no request parameters, and delivers it to the presenter
 * callback as a ProductAuditCountResponse. onRequest builds a ProductAuditCountCallback, which
 * copies the presenter's callback at that moment. It then subscribes
 * ProductListService.getProductAuditCount, using as the subscription tag the string given to the
 * constructor. On success the callback wraps the response's data and calls onResult.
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
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.model.ProductAuditCountBean;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

public final class ProductAuditCountUseCase extends TaggedPresenter {
    /**
     * Redirect holder for the PatchProxy checks in this class; a supported check sends the call to
     * accessDispatch and skips the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3523466376459315231L);
    }

    /**
     * The tag reaches TaggedPresenter before the PatchProxy check, so it is stored even when the
     * redirect is taken; onRequest later uses it as the subscription tag.
     */
    public ProductAuditCountUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e588423b20a0c02ab46ce75b4a8c799", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e588423b20a0c02ab46ce75b4a8c799");
        }
    }

    /**
     * Same steps and dispatch id as onRequest. The request carries nothing and is never read, so
     * no null check guards the call.
     */
    private void loadProductAuditCount(@Nullable EmptyRequest emptyRequest) {
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "64c417169cab21c2c43fba1aa1dbeca6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "64c417169cab21c2c43fba1aa1dbeca6");
            return;
        }
        // Loader step with its own patch hook
        CategoryMergeLoader categoryMergeLoader = CategoryMergeLoader.getInstance();
        String tag = this.tag;
        ProductAuditCountCallback productAuditCountCallback = new ProductAuditCountCallback();
        Object[] objArr2 = {tag, productAuditCountCallback};
        ChangeQuickRedirect changeQuickRedirect3 = CategoryMergeLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, categoryMergeLoader, changeQuickRedirect3, false, "feeda340466e19dc3b64767b664505e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, categoryMergeLoader, changeQuickRedirect3, false, "feeda340466e19dc3b64767b664505e7");
        } else {
            WMNetwork.subscribe(WMNetwork.getService(ProductListService.class).getProductAuditCount(), productAuditCountCallback, tag);
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        // Casting to EmptyRequest throws ClassCastException for any other request type; null
        // passes, and the request is not read further.
        Object[] objArr = {(EmptyRequest) request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "64c417169cab21c2c43fba1aa1dbeca6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "64c417169cab21c2c43fba1aa1dbeca6");
            return;
        }
        // Loader step with its own patch hook
        CategoryMergeLoader categoryMergeLoader = CategoryMergeLoader.getInstance();
        String tag = this.tag;
        // The callback snapshots this presenter's callback here, so setting a callback later does
        // not affect a request already sent.
        ProductAuditCountCallback productAuditCountCallback = new ProductAuditCountCallback();
        Object[] objArr2 = {tag, productAuditCountCallback};
        ChangeQuickRedirect changeQuickRedirect3 = CategoryMergeLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, categoryMergeLoader, changeQuickRedirect3, false, "feeda340466e19dc3b64767b664505e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, categoryMergeLoader, changeQuickRedirect3, false, "feeda340466e19dc3b64767b664505e7");
        } else {
            // The service call takes no arguments; the presenter's tag is passed as the
            // subscription tag.
            WMNetwork.subscribe(WMNetwork.getService(ProductListService.class).getProductAuditCount(), productAuditCountCallback, tag);
        }
    }

    /**
     * Result for onResult; auditCount holds the server's data object as is, with no null check.
     */
    public static final class ProductAuditCountResponse implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ProductAuditCountBean auditCount;

        public ProductAuditCountResponse(ProductAuditCountBean productAuditCountBean) {
            Object[] objArr = {productAuditCountBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "271b68a63302e5d5a30a8092eebe154c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "271b68a63302e5d5a30a8092eebe154c");
                return;
            }
            this.auditCount = productAuditCountBean;
        }
    }

    /**
     * Inner class, so each instance holds its ProductAuditCountUseCase. Only onSuccess is
     * overridden here; other outcomes fall to ResponseSubscriber's own handling.
     */
    public final class ProductAuditCountCallback extends ResponseSubscriber<BaseResponse<ProductAuditCountBean>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set only in the constructor. It is null when the constructor's redirect is taken or the
         * outer callback was null, and then a success is dropped.
         */
        public BasePresenter3.PresenterCallback<ProductAuditCountResponse> callback;

        public ProductAuditCountCallback() {
            Object[] objArr = {ProductAuditCountUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b4bb583720e729a15f02a18b49095a6", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b4bb583720e729a15f02a18b49095a6");
                return;
            }
            this.callback = ProductAuditCountUseCase.this.callback;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<ProductAuditCountBean> baseResponse) {
            Object[] objArr = {baseResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b387f86373049910e6e1981e215581b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b387f86373049910e6e1981e215581b");
                return;
            }
            // baseResponse is read without a null check, relying on its @NonNull contract; a null
            // data value is still wrapped and delivered.
            BasePresenter3.PresenterCallback<ProductAuditCountResponse> presenterCallback = this.callback;
            if (presenterCallback != null) {
                presenterCallback.onResult(new ProductAuditCountResponse(baseResponse.data));
            }
        }
    }
}
