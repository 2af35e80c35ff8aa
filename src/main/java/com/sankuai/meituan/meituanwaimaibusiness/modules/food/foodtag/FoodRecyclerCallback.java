package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

/**
 * Told by FoodRecyclerPresenter how restoring foods from the recycle bin ended.
 */
public interface FoodRecyclerCallback {
    /** The foods were restored (or the server asked to reload the list). */
    void onRecycleSpuResult();

    void onRecycleSpuError();
}
