/*
 * Text watcher for the description field that copies each edit into mFoodInfo; a cleared field is
 * written through as an empty description, so the model drops a description once the user deletes
 * it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.text.Editable;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.util.AbstractTextChange;
import com.sankuai.wme.utils.StringUtils;

class EditFoodInfoActivity$8 extends AbstractTextChange {
    final EditFoodInfoActivity activity;

    EditFoodInfoActivity$8(EditFoodInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!StringUtils.isEmpty(activity.mDescription.getText().toString())) {
            activity.mFoodInfo.setDescription(activity.mDescription.getText().toString());
        } else {
            activity.mFoodInfo.setDescription("");
        }
    }
}
