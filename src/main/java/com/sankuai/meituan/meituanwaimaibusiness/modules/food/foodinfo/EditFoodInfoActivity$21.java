/*
 * Delete handler for one spec row: it takes the spec out of the food's spec list and keeps
 * mTypeCount equal to the number of specs left.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.Spec;

import com.sankuai.meituan.meituanwaimaibusiness.util.AnalyticsReporter;

class EditFoodInfoActivity$21 implements View.OnClickListener {
    final EditFoodInfoActivity activity;
    final Spec spec;
    final View foodType;

    EditFoodInfoActivity$21(EditFoodInfoActivity activity, Spec spec, View foodType) {
        this.activity = activity;
        this.spec = spec;
        this.foodType = foodType;
    }

    @Override
    public void onClick(View v) {
        if (activity.mTypeCount == 2) {
            // Only one spec would remain: fall back to the single-spec layout
            activity.llFoodTypeContainer.removeAllViews();
            // The removal has to happen before get(0), or index 0 could still be the spec being
            // deleted.
            activity.mFoodInfo.getSpecList().remove(spec);
            activity.llFoodTypeSingleContainer.setVisibility(View.VISIBLE);
            // After the removal the list holds one spec, so index 0 is the survivor; for example,
            // specs [A, B] with B deleted leaves [A].
            Spec spec = activity.mFoodInfo.getSpecList().get(0);
            activity.setSingleSpec(spec);
            --activity.mTypeCount;
        } else {
            activity.llFoodTypeContainer.removeView(foodType);
            activity.mFoodInfo.getSpecList().remove(spec);
            --activity.mTypeCount;
            // The add button is shown again once the count is below LIMIT_FOODINFO_SPEC_NUM (5),
            // for example after dropping from 5 to 4.
            if (activity.mTypeCount < FoodInfoConstant.LIMIT_FOODINFO_SPEC_NUM) {
                activity.txtAddFoodType.setVisibility(View.VISIBLE);
            }
            AnalyticsReporter.report(activity,
                    "30000051", "click_delete_food_spec");

        }
    }
}
