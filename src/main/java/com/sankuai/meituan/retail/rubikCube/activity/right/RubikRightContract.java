/*
 * Defines how the right-side product block and its presenter talk. Presenter adds nothing to the
 * shared selection presenter contract. BlockHost adapts the generic SelectionHost callbacks to the
 * block's own methods through default methods. It also asks the block for the fragment and the
 * current category, which the presenter uses to scope and build each request.
 */
package com.sankuai.meituan.retail.rubikCube.activity.right;

import android.support.v4.app.Fragment;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.base.block.ProductSelectContracts;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCategoryItem;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProductListBean;

public final class RubikRightContract {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9091022556177113023L);
    }

    interface Presenter extends ProductSelectContracts.SelectionPresenter {
    }

    interface BlockHost extends ProductSelectContracts.SelectionHost<RubikCubeProductListBean, Long, RubikCubeProduct> {
        /**
         * The block implements the host calls under its own names (getTabId, trySelectProduct,
         * refreshAdapter, onLoadSuccess, onLoadError); the defaults below hand the calls on to them.
         */
        default long getBlockId() {
            // The presenter puts this value into the request params as the block id, so the tab id
            // is what the list request carries.
            return getTabId();
        }

        long getTabId();

        int trySelectProduct(RubikCubeProduct item, boolean selected);

        void refreshAdapter();

        void onLoadSuccess(Object data, Object tabId, int loadPage);

        void onLoadError(int errorCode, Object tabId, int loadPage);

        @Override
        default int onSelectChanged(RubikCubeProduct item, boolean selected) {
            return trySelectProduct(item, selected);
        }

        @Override
        default void onSelectionChanged() {
            refreshAdapter();
        }

        @Override
        default void onItemChanged(RubikCubeProductListBean product, Long changedEntity, int index) {
            // As the presenter calls it, product is the loaded list, changedEntity is the category
            // id, and index is the page number.
            onLoadSuccess(product, changedEntity, index);
        }

        @Override
        default void onItemsChanged(int changedType, Long changedEntity, int index) {
            // changedType becomes onLoadError's errorCode: the presenter passes 0 when the
            // response is null and 1 when it is present.
            onLoadError(changedType, changedEntity, index);
        }

        Fragment getFragment();

        long getCurrentCategoryId();

        RubikCategoryItem getCurrentCategoryItem();
    }
}
