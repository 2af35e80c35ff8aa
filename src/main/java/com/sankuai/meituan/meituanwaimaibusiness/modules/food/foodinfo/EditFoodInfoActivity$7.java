/*
 * Text watcher for the name field that copies its text into mFoodInfo as the name on every edit;
 * empty text is skipped, so clearing the field leaves the last non-empty name in the model.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.text.Editable;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.util.AbstractTextChange;
import com.sankuai.wme.utils.StringUtils;

class EditFoodInfoActivity$7 extends AbstractTextChange {
    final EditFoodInfoActivity activity;

    EditFoodInfoActivity$7(EditFoodInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!StringUtils.isEmpty(activity.mName.getText().toString())) {
            activity.mFoodInfo.setName(activity.mName.getText().toString());
        }
    }
}
