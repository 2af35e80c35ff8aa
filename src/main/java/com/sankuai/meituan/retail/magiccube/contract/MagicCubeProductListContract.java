package com.sankuai.meituan.retail.magiccube.contract;

import android.support.v4.app.Fragment;

import com.sankuai.meituan.retail.contract.BasePresenter;
import com.sankuai.meituan.retail.contract.BaseView;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProductListBean;

/**
 * Contract pairing the product-list presenter with the view that selects tabs. The first-level
 * category id is an int, and the second-level id is a long.
 */
public interface MagicCubeProductListContract {

    interface ProductListPresenter extends BasePresenter {

        void loadProducts(int firstCategoryId, long secondCategoryId, int sequence);

        long getCategoryId2();

        void showProducts(MagicCubeProductListBean productListBean, long secondCategoryId, int sequence);

        Fragment getFragment();
    }

    interface TabSelectionView extends BaseView {
        void selectTab(int position, int selectTabPage);
    }
}
