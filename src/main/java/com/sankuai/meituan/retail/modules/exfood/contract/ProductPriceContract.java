package com.sankuai.meituan.retail.modules.exfood.contract;

import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;

/**
 * Contract between the price and stock edit screen (RetailProductPriceEditActivity) and
 * ProductPricePresenterImpl, which loads the audit status, the categories and the product pages.
 */
public interface ProductPriceContract {

    interface ProductPriceView {

        void showProgressBar(String msg);

        void hideProgressBar();

        void setCategoryDataVisibility(int visibility);

        void setCategoryEmptyViewVisibility(int visibility);

        void showFoodEmpty(TagValue category);

        void bindCategoryData(ArrayList<TagValue> categories);

        void bindFoodData(int pageNum, ArrayList<WmProductSpuVo> foodList, boolean isTypeSearch);

        /**
         * Ends whichever pull indicator is running.
         */
        void loadComplete();

        void bindWmAuditStatus(WmAuditStatus wmAuditStatus);

        /**
         * Shown when the store has no category at all.
         */
        void initEmptyNoneCategory();

        void scrollToEditSpu();
    }

    interface ProductPricePresenter {

        void init(String netWorkTag);

        /**
         * Audit status first; the view then asks for the categories (bindWmAuditStatus).
         */
        void loadData();

        void loadCategories(int sellStatus);

        void loadFoodList(String netWorkTag, TagValue category, int sellStatus, int pageNum, int pageSize, boolean isTypeSearch);
    }
}
