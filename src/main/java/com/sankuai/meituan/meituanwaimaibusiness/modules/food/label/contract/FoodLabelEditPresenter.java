package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.contract;

import android.app.Activity;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelEditViewModel;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelInfo;

/**
 * Presenter of the label edit screen: it fills the screen's view model (recommended categories,
 * the chosen category path, the category's required and other labels, the chosen values) and
 * returns the edited labels.
 */
public interface FoodLabelEditPresenter {

    FoodLabelEditViewModel getViewModel();

    /** Starts editing the labels of the food spuId named spuName; labelInfo may be null. */
    void initWithLabel(String spuName, String spuId, FoodLabelInfo labelInfo);

    /** Lets the user pick the category from the whole category tree. */
    void showCategoryPicker();

    /** A recommended category was tapped. */
    void selectCategory(FoodCategoryInfo categoryInfo);

    /** Hands the edited labels back to the caller of activity and closes it. */
    void submit(Activity activity);

    void release();
}
