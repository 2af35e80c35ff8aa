/*
 * Defines the two-way contract for the product editing screen. ProductView is what a presenter
 * calls back into: progress, category attributes, barcode recognition results and finishing the
 * page. ProductPresenterBase is the abstract presenter the screen drives for store loading,
 * category updates, recognition, loading, deleting, submitting and saving extended attributes. The
 * view also exposes its Lifecycle and a network tag for presenters to use.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.view.ViewStub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.base.mvp.BasePresenter2;
import com.sankuai.meituan.retail.base.mvp.NetWorkTagProvider;
import com.sankuai.meituan.retail.bean.DataBeanTemp;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.List;
import java.util.Map;

public interface ProductContract {
    /**
     * Callbacks a presenter invokes on the screen; extending NetWorkTagProvider lets the same
     * object also serve as the source of the network tag.
     */
    interface ProductView extends NetWorkTagProvider {

        void hideProgress();

        void setBackPageResult();

        void setCompareResultCode(int requestCode);

        void onLoadStoreInfoFinish(int productCate);

        void updateNormalCategoryAttrAndValue(List<CategoryAttrAndValue> categoryAttrAndValueList);

        void updateSaleCategoryAttrAndValue(List<CategoryAttrAndValue> categoryAttrAndValueList, boolean redraw);

        void showRecognitionResult(List<DataBeanTemp> dataBeans);

        void cancelAuditSuccess();

        void finish();

        void finish(String str);

        Lifecycle getLifecycle();

        @Override
        String getNetWorkTag();
    }

    public abstract class ProductPresenterBase extends BasePresenter2<ProductView> {
        /**
         * Robust hot-fix hook; when a patch for a method is loaded, PatchProxy.isSupport reports
         * it and accessDispatch runs the patched code.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public abstract void loadStoreInfo(Long spuId);

        public abstract void updateCategory(int productCate, long categoryId, long spuId, boolean redraw);

        public abstract void recognize(String barCode);

        public abstract void showEditView(int productCate, RetailEditProductValueDataNew productValueData, ViewStub stub,
                                          boolean select);

        public abstract void loadProducts(int productCat, long spuId, long categoryId);

        public abstract void refresh();

        public abstract void loadProduct(long spuId);

        public abstract void deleteProduct(String spuId, Activity activity);

        public abstract void openProductDetail(String spuId, Activity activity);

        public abstract void fetchCategory(long categoryId, long spuId, ResponseSubscriber responseSubscriber);

        public abstract void fetchProductInfo(String barCode, ResponseSubscriber responseSubscriber);

        /**
         * Only submitProduct types its subscriber to StringResponse; fetchCategory and
         * fetchProductInfo take a raw ResponseSubscriber.
         */
        public abstract void submitProduct(long spuId, long storeId, long categoryId, int dealMode, ResponseSubscriber<StringResponse> responseSubscriber);

        public abstract void saveExtendAttrs(int productCate, long spuId, long categoryId, Map<String, List<ExtendAttrValue>> valueList);

        /**
         * Left non-abstract so subclasses need not implement it; the base version does nothing.
         */
        public void release(){

        }

        public ProductPresenterBase(ProductView view) {
            // Java requires super(view) first, so the patch check below runs after the base
            // presenter is built and a patch can add to construction but not replace it.
            super(view);
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect = ProductPresenterBase.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5148610d6ec9bd8541487fb368f083b4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5148610d6ec9bd8541487fb368f083b4");
            }
        }

    }
}
