/*
 * Copies the minimum order count typed into its EditText into activity.mFoodInfo after each edit.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.text.Editable;
import android.widget.EditText;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.util.AbstractTextChange;
import com.sankuai.wme.utils.StringUtils;

class EditFoodInfoActivity$12 extends AbstractTextChange {
    final EditFoodInfoActivity activity;
    final EditText minOrderCountEdit;

    EditFoodInfoActivity$12(EditFoodInfoActivity editfoodinfoactivity, EditText edittext) {
        activity = editfoodinfoactivity;
        minOrderCountEdit = edittext;
    }

    public void afterTextChanged(Editable editable) {
        String text = minOrderCountEdit.getText().toString();
        // The default is 1, not 0. An empty field or unparsable text such as "x" stores 1. "0" or
        // "-2" parse and are stored as given, so the lower bound is not enforced here.
        long l = 1L;
        if (!StringUtils.isEmpty(text)) {
            try {
                l = Long.parseLong(text);
            }
            catch (Exception e) {
                l = 1L;
            }
        }
        activity.mFoodInfo.setMin_order_count(l);
    }
}
