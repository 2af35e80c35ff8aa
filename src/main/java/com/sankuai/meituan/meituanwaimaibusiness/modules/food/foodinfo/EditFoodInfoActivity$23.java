/*
 * Click handler that moves focus to the attribute view it was built with, so a tap on the attached
 * view lands input there.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.view.View;

class EditFoodInfoActivity$23 implements View.OnClickListener {
    final EditFoodInfoActivity activity;
    final View foodAttri;

    EditFoodInfoActivity$23(EditFoodInfoActivity activity, View foodAttri) {
        this.activity = activity;
        this.foodAttri = foodAttri;
    }

    @Override
    public void onClick(View v) {
        foodAttri.requestFocus();
    }
}
