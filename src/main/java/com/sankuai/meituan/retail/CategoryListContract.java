/*
 * Pairs a presenter, whose one operation asks for the category tree, with the view that renders
 * category lists. The view takes results as lists of CategoryTreeValue to replace, search or
 * append, and has four adapter slots, each with a matching click listener getter.
 */
package com.sankuai.meituan.retail;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeValue;
import com.sankuai.meituan.retail.view.adapter.CategoryAdapter;

import java.util.ArrayList;

public interface CategoryListContract {
    interface CategoryListPresenter extends MarkerInterface {
        void loadCategoryTree();
    }

    interface CategoryListView extends ViewHost {
        String getPageTitle();

        /**
         * The three result callbacks share one shape, a boolean flag and then the nodes;
         * showLoading takes a flag of the same kind.
         */
        void showCategories(boolean loadLR, ArrayList<CategoryTreeValue> result);

        void showSearchResult(boolean loadLR, ArrayList<CategoryTreeValue> result);

        void appendCategories(boolean loadLR, ArrayList<CategoryTreeValue> result);

        void clearCategories();

        void showLoading(boolean isLR);

        void setAdapter(CategoryAdapter categoryAdapter);

        void setSecondaryAdapter(CategoryAdapter categoryAdapter);

        void setLeafAdapter(CategoryAdapter categoryAdapter);

        void setFooterAdapter(CategoryAdapter categoryAdapter);

        /**
         * Each listener getter pairs with one of the four adapter setters above, so an adapter can
         * be given the listener for the same slot.
         */
        CategoryAdapter.ItemClickListener getHeaderHolder();

        CategoryAdapter.ItemClickListener getSecondaryHolder();

        CategoryAdapter.ItemClickListener getLeafHolder();

        CategoryAdapter.ItemClickListener getFooterHolder();
    }
}
