/*
 * Pairs a presenter contract that loads one page of products for a category pair and then shows it
 * with a tab contract. The tab contract selects a tab and inherits refresh behaviour from
 * RefreshPresenter.
 */
package com.sankuai.meituan.retail.magiccube.contract;

import android.support.v4.app.Fragment;

import com.sankuai.meituan.retail.contract.LoadingView2;
import com.sankuai.meituan.retail.contract.RefreshPresenter;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProductListBean;

public interface MagicCubeProductListContract {

    interface ProductListPresenter extends LoadingView2 {

        /**
         * The first-level id is an int while the second-level id is a long, and the same
         * second-level id and sequence are passed again to showProducts with the loaded bean.
         */
        void loadProducts(int firstCategoryId, long secondCategoryId, int sequence);

        long getCategoryId2();

        void showProducts(MagicCubeProductListBean productListBean, long secondCategoryId, int sequence);

        Fragment getFragment();
    }

    interface TabSelectionView extends RefreshPresenter {
        /**
         * Takes both a tab position and a page value for that tab.
         */
        void selectTab(int position, int selectTabPage);
    }
}
