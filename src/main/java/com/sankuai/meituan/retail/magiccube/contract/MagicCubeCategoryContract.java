/*
 * Declares the view contracts for the category selection screens. The category list view is a
 * selection view typed with count, verified and product beans, and it adds a callback that
 * delivers loaded categories. The product list contract is a selection contract over products that
 * adds two load requests.
 */
package com.sankuai.meituan.retail.magiccube.contract;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.base.SelectionContract;
import com.sankuai.meituan.retail.base.SelectionView;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCountBean;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeVerifiedBean;

import java.util.List;

/**
 * Serves only as a grouping for the two nested interfaces and declares no members of its own.
 */
public interface MagicCubeCategoryContract {

    /**
     * 品类列表页
     */
    interface CategoryListView extends SelectionView<MagicCubeCountBean, MagicCubeVerifiedBean, MagicCubeProduct> {

        /**
         * 加载品类列表数据成功
         * @param dataSource 加载的数据
         */
        void loadCategoryListSuccess(@NonNull List<MagicCubeCategoryBean> dataSource);
    }

    /**
     * 展示商品列表页
     */
    interface ProductListView extends SelectionContract<MagicCubeProduct> {


        /**
         * Takes no arguments and returns nothing, so any loaded counts can reach callers only
         * through other callbacks or shared state.
         */
        void loadCountList();

        /**
         * Like loadCountList, this only triggers work; categories come back through a callback
         * such as loadCategoryListSuccess on the list view.
         */
        void loadCategories();

    }
}
