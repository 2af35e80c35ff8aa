/*
 * Keeps the box count of the FoodInfo it was built with in step with the box-number EditText.
 * After each edit it re-reads the whole field and stores the number with setBox_num.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.text.Editable;
import android.widget.EditText;

import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.util.AbstractTextChange;
import com.sankuai.wme.utils.StringUtils;

class EditFoodInfoActivity$10 extends AbstractTextChange {
    final EditFoodInfoActivity activity;
    final EditText boxNumEdit;
    final FoodInfo foodInfo;

    EditFoodInfoActivity$10(EditFoodInfoActivity editfoodinfoactivity, EditText edittext, FoodInfo foodinfo) {
        activity = editfoodinfoactivity;
        boxNumEdit = edittext;
        foodInfo = foodinfo;
    }

    /**
     * The Editable argument is ignored. An empty field, or text Long.parseLong rejects such as
     * "2a", a lone "-" or a number beyond the long range, stores 0. "3" stores 3, and "-5" is
     * stored as -5.
     */
    public void afterTextChanged(Editable editable) {
        String text = boxNumEdit.getText().toString();
        long l = 0L;
        if (!StringUtils.isEmpty(text)) {
            try {
                l = Long.parseLong(text);
            }
            catch (Exception e) {
                l = 0L;
            }
        }
        foodInfo.setBox_num(l);
    }
}
