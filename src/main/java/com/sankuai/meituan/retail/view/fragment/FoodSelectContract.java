package com.sankuai.meituan.retail.view.fragment;

/**
 * View of the tag-filtered product picking list served by FoodSelectPresenter.
 */
public interface FoodSelectContract {

    interface FoodSelectView extends ProductSelectMvp.ProductSelectView {

        /**
         * Clears (false) the page's select-all state when another tag is chosen.
         */
        void setAllSelected(boolean selected);
    }
}
