/*
 * Mirrors the box-price EditText into activity.mFoodInfo as a string after each edit.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.text.Editable;
import android.widget.EditText;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.util.AbstractTextChange;
import com.sankuai.wme.utils.StringUtils;

class EditFoodInfoActivity$11 extends AbstractTextChange {
    final EditFoodInfoActivity activity;
    final EditText boxPriceEdit;

    EditFoodInfoActivity$11(EditFoodInfoActivity editfoodinfoactivity, EditText edittext) {
        activity = editfoodinfoactivity;
        boxPriceEdit = edittext;
    }

    public void afterTextChanged(Editable editable) {
        // There is no parsing or checking: "1.5" or "abc" is stored as typed, and only an empty
        // field becomes "0". mFoodInfo is fetched on every change, so it must be non-null whenever
        // this text changes.
        if (!StringUtils.isEmpty(boxPriceEdit.getText().toString())) {
            activity.mFoodInfo.setBox_price(boxPriceEdit.getText().toString());
            return;
        } else {
            activity.mFoodInfo.setBox_price("0");
            return;
        }
    }
}
