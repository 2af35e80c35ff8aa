/*
 * Delete handler for one attribute block: it removes the block's views from the attribute
 * container, drops its Attr from the food's attribute list and lowers mAttriCount to match.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.Attr;

import com.sankuai.meituan.meituanwaimaibusiness.util.AnalyticsReporter;

class EditFoodInfoActivity$25 implements View.OnClickListener {
    final EditFoodInfoActivity activity;
    final View foodAttri;
    final View divider;
    final Attr attr;

    EditFoodInfoActivity$25(EditFoodInfoActivity activity, View foodAttri, View divider, Attr attr) {
        this.activity = activity;
        this.foodAttri = foodAttri;
        this.divider = divider;
        this.attr = attr;
    }

    @Override
    public void onClick(View v) {
        activity.llFoodAttriContainer.removeView(foodAttri);
        // The divider is optional; when it is null, only the block itself is removed.
        if (divider != null) {
            activity.llFoodAttriContainer.removeView(divider);
        }
        activity.mFoodInfo.getAttrList().remove(attr);
        --activity.mAttriCount;
        // The add-attribute button is shown again once the count is below LIMIT_FOODINFO_ATTR_NUM
        // (3), for example after dropping from 3 to 2.
        if (activity.mAttriCount < FoodInfoConstant.LIMIT_FOODINFO_ATTR_NUM) {
            activity.txtAddFoodAttri.setVisibility(View.VISIBLE);
        }
        AnalyticsReporter.report(activity,
                "30000053", "click_delete_food_attribute");
    }
}
