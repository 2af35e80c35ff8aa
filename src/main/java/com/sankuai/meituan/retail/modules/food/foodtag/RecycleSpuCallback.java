/*
 * Lets FoodTagRecycler report a completed or failed recycle request to its host.
 */
package com.sankuai.meituan.retail.modules.food.foodtag;

public interface RecycleSpuCallback {
    void onRecycleSpuResult();

    void onRecycleSpuError();
}
