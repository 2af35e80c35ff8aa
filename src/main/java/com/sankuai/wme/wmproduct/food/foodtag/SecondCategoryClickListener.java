/*
 * Handles a tap on a second-level row by storing its position as the activity's selected sub-tag
 * and redrawing the list, so bindItemClick moves the check mark. The first-level selection is left
 * unchanged.
 */
package com.sankuai.wme.wmproduct.food.foodtag;

import android.view.View;

public final class SecondCategoryClickListener implements View.OnClickListener {
    private final FoodCategoryChooseActivity.SecondCategoryAdapter adapter;
    private final int position;

    public SecondCategoryClickListener(FoodCategoryChooseActivity.SecondCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.activity.mSecondCategorySelectPosition = this.position;
        this.adapter.notifyDataSetChanged();
    }
}
