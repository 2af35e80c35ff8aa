/*
 * Handles a tap on a first-level category row by storing its position as the activity's selected
 * first category and redrawing that list. In retail mode it also makes the tapped tag's sub-tags
 * the second-level list, resets that selection and redraws it.
 */
package com.sankuai.wme.wmproduct.food.foodtag;

import android.view.View;

import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;

public final class FirstCategoryClickListener implements View.OnClickListener {
    private final FoodCategoryChooseActivity.FirstCategoryAdapter adapter;
    private final int position;

    public FirstCategoryClickListener(FoodCategoryChooseActivity.FirstCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.activity.mCategorySelectPosition = this.position;

        this.adapter.notifyDataSetChanged();

        if (PoiLicenseHelper.isRetailProduct()) {
            this.adapter.activity.setEmptyViewDesc(this.adapter.activity.mFirstCategoryList.get(this.position));
            this.adapter.activity.mSecondCategoryList = this.adapter.activity.mFirstCategoryList.get(this.position).subWmProductTagVos;

            // A new first category selects its first sub-tag, or -1 when it has none, so confirm
            // then returns the first-level tag.
            if (this.adapter.activity.mSecondCategoryList != null && this.adapter.activity.mSecondCategoryList.size() > 0) {
                this.adapter.activity.mSecondCategorySelectPosition = 0;
            } else {
                this.adapter.activity.mSecondCategorySelectPosition = -1;
            }

            this.adapter.activity.mSecondCategoryAdapter.notifyDataSetChanged();
        }
    }
}
