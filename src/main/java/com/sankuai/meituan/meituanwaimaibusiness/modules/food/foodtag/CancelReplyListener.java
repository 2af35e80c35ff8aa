package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.content.Intent;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.search.SearchFoodActivity;

/**
 * Click listener of the search bar in FoodTagActivity's list header ("搜索" + food label): opens the
 * food search screen.
 */
class CancelReplyListener implements View.OnClickListener {

    private final FoodTagActivity activity;

    CancelReplyListener(FoodTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SearchFoodActivity.class));
    }
}
