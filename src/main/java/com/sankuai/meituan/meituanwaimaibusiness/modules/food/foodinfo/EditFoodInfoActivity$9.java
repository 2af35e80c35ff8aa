/*
 * Text watcher for a unit field that writes its text to the FoodInfo it was built with, which is
 * not necessarily the activity's mFoodInfo. Empty text is ignored, so the previous unit stays; for
 * example, typing "portion" and then clearing the field leaves the unit as "portion".
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.text.Editable;
import android.widget.EditText;

import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.util.AbstractTextChange;
import com.sankuai.wme.utils.StringUtils;

class EditFoodInfoActivity$9 extends AbstractTextChange {
    final EditFoodInfoActivity activity;
    final EditText unitEdit;
    final FoodInfo foodInfo;

    EditFoodInfoActivity$9(EditFoodInfoActivity activity, EditText unitEdit, FoodInfo foodInfo) {
        this.activity = activity;
        this.unitEdit = unitEdit;
        this.foodInfo = foodInfo;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!StringUtils.isEmpty(unitEdit.getText().toString())) {
            foodInfo.setUnit(unitEdit.getText().toString());
        }
    }
}
