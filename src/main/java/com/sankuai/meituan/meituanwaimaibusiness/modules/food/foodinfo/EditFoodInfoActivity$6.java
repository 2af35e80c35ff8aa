/*
 * Moves the cursor to the end of the mMinOrderCountEdit text whenever that field gains focus and
 * already holds text, instead of leaving it where the tap placed it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.text.TextUtils;
import android.view.View;

class EditFoodInfoActivity$6 implements View.OnFocusChangeListener {
    final EditFoodInfoActivity activity;

    EditFoodInfoActivity$6(EditFoodInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !TextUtils.isEmpty(activity.mMinOrderCountEdit.getText())) {
            activity.mMinOrderCountEdit.setSelection(activity.mMinOrderCountEdit.getText().length());
        }
    }
}
