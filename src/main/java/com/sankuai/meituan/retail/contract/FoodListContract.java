package com.sankuai.meituan.retail.contract;

import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.meituan.retail.model.RetailCount;
import com.sankuai.meituan.retail.model.ShopConfigResponse;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdFormatEntity;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between the product management screen (ExFoodActivity) and FoodPresenter, which loads
 * the counts, audit status, shop config, categories and product pages for it.
 */
public interface FoodListContract {

    interface FoodView {

        /**
         * The concrete drop-down status (-1 for none) the list is filtered by.
         */
        void updateConcreteSellStatus(int sellStatus);

        void updateWithRetailCount(RetailCount retailCount);

        /**
         * Ends whichever pull indicator is running.
         */
        void onRefreshComplete();

        /**
         * The config may be null when it could not be loaded.
         */
        void loadShopConfig(@Nullable ShopConfigResponse.ShopConfig shopConfig);

        /**
         * Reloads the selected category from page 1.
         */
        void onLoadFoodData(boolean z);

        void showProgressBar(String message);

        void showProgressAboveView(View view);

        void hideProgressBar();

        void setCategoryDataVisibility(int visibility);

        void setCategoryEmptyViewVisibility(int visibility);

        void showFoodEmpty(TagValue tagValue);

        void bindCategoryData(ArrayList<TagValue> categories);

        /**
         * append is true for a footer (next page) load.
         */
        void bindFoodData(List<WmProductSpuVo> products, boolean append);

        void bindWmAuditStatus(WmAuditStatus wmAuditStatus);

        /**
         * Shown when the store has no category at all.
         */
        void initEmptyNoneCategory();

        void onSubmitAudit(String message);

        /**
         * Scrolls back to the product remembered by onSelectEditSpu.
         */
        void scrollToEditSpu();

        void refreshBottomView();

        /**
         * Remembers the product at the first visible row before a reload.
         */
        void onSelectEditSpu();

        /**
         * The per-status counts of the selected category, for the concrete drop-down.
         */
        void onGetConcreteCategoryList(List<GetCountByTagIdFormatEntity> list);
    }
}
