package com.sankuai.wme.wmproduct.food.foodtag;

import com.sankuai.wme.wmproduct.food.data.FoodOptimizeData;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmAuditStatus;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;

/**
 * Contract between the product list (ExFoodActivity) and FoodTagPresenter, which loads the tags,
 * each tag's product pages, single products, the audit status and the optimise summary.
 */
public interface FoodTagContract {

    interface FoodTagView {

        void onRefreshComplete();

        /**
         * A reloaded product; isFromEdit tells whether it comes back from the edit screen.
         */
        void onRefreshFoodList(WmProductSpuVo spuVo, boolean isFromEdit);

        /**
         * Loads the selected tag's products from the first page.
         */
        void onLoadFoodData(boolean isLoadMore);

        void showProgressBar(String cancelTag);

        void hideProgressBar();

        void setCategoryDataVisibility(int visibility);

        void setCategoryEmptyViewVisibility(int visibility);

        void showFoodEmpty(WmProductTagVo category);

        void bindCategoryData(ArrayList<WmProductTagVo> productTags);

        void bindFoodData(ArrayList<WmProductSpuVo> foodList, boolean isLoadMore, boolean toggledPrice);

        void bindWmAuditStatus(WmAuditStatus wmAuditStatus);

        /**
         * Null hides the optimise banner.
         */
        void bindProductAssistant(FoodOptimizeData foodOptimizeData);

        /**
         * The store has no tag at all.
         */
        void initEmptyNoneCategory();

        /**
         * Remembers the product being edited, so the list can scroll back to it.
         */
        void onSelectEditSpu(WmProductSpuVo spuVo);

        /**
         * Scrolls back to the product remembered by onSelectEditSpu.
         */
        void scrollToEditSpu();

        void refreshBottomView();
    }
}
