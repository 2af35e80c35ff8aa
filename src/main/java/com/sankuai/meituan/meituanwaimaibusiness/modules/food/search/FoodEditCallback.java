package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.base.ApiCallback;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.EditFoodInfoActivity;

/**
 * The food picked on SearchFoodActivity was loaded (and stored): its editor opens, as from the
 * food list. A failure shows its message.
 */
class FoodEditCallback implements ApiCallback {
    private final SearchFoodActivity activity;
    private final long foodId;

    FoodEditCallback(SearchFoodActivity activity, long foodId) {
        this.activity = activity;
        this.foodId = foodId;
    }

    @Override
    public void onResponse(Object response) {
        activity.hideProgress();
        Intent intent = new Intent(activity, EditFoodInfoActivity.class);
        intent.putExtra("extra_food_info_model", "model_update_food_info");
        intent.putExtra("extra_food_info_id", foodId);
        activity.startActivity(intent);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
