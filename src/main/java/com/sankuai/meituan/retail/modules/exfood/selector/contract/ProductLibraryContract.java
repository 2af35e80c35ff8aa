/*
 * Declares the paired presenter and view contracts for a product library screen: the presenter is
 * asked to load products, and the view receives the full list.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.contract;

import com.sankuai.meituan.retail.contract.ExfoodContract;
import com.sankuai.meituan.retail.modules.exfood.selector.entity.ProductLibraryListEntity;

public interface ProductLibraryContract {

    public interface ProductLibraryRefreshCallback extends ExfoodContract.ExfoodPresenter {
        void loadProducts();
    }

    public interface ProductLibraryView extends ExfoodContract.ExfoodView {
        void onGetFullProductList(ProductLibraryListEntity productLibraryListEntity);
    }
}
