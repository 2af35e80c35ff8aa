/*
 * Confirm handler of a delete dialog: it asks FoodInfoApi to delete the food item whose id the
 * activity holds in mFoodInfoId, then closes the dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.content.DialogInterface;

import com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodInfoApi;

class EditFoodInfoActivity$20 implements DialogInterface.OnClickListener {
    final EditFoodInfoActivity activity;

    EditFoodInfoActivity$20(EditFoodInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FoodInfoApi.deleteData(activity, activity.mFoodInfoId);
        dialog.dismiss();
    }
}
