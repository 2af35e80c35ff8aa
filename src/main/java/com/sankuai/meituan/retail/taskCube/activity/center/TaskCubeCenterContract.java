/*
 * Declares the presenter and view contracts for the task product list. View2 adapts the generic
 * SelectionHost callbacks to named methods, so a host receives each callback through one of four
 * methods. Presenter adds nothing to SelectionPresenter.
 */
package com.sankuai.meituan.retail.taskCube.activity.center;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.base.block.ProductSelectContracts;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProductListBean;

public final class TaskCubeCenterContract {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8729072674308307298L);
    }

    interface Presenter extends ProductSelectContracts.SelectionPresenter {
    }

    interface View2 extends ProductSelectContracts.SelectionHost<RubikCubeProductListBean, Long, RubikCubeProduct> {
        /**
         * The presenter reads this each time it builds a product list request.
         */
        long getTaskId();

        /**
         * The presenter implements the host calls under its own names (selectProduct,
         * refreshAdapter, onProductsLoaded, handleLoadResult); the defaults below hand the calls on
         * to them.
         */
        int selectProduct(RubikCubeProduct item, boolean isCheck);

        void refreshAdapter();

        void onProductsLoaded(RubikCubeProductListBean productListBean, Long taskId, int pageNo);

        void handleLoadResult(int errorCode, Long taskId, int pageNo);

        @Override
        default int onSelectChanged(RubikCubeProduct item, boolean selected) {
            return selectProduct(item, selected);
        }

        @Override
        default void onSelectionChanged() {
            refreshAdapter();
        }

        /**
         * The generic parameter names don't match their use: the Long is the task id and the int
         * is the page number, and both are passed on unchanged.
         */
        @Override
        default void onItemChanged(RubikCubeProductListBean product, Long changedEntity, int index) {
            onProductsLoaded(product, changedEntity, index);
        }

        /**
         * changedType carries the load result code, which the presenter sets to 1 when the
         * response has a body and to 0 when it does not.
         */
        @Override
        default void onItemsChanged(int changedType, Long changedEntity, int index) {
            handleLoadResult(changedType, changedEntity, index);
        }
    }
}
