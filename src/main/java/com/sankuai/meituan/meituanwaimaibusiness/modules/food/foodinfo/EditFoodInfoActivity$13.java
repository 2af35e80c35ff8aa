/*
 * Writes the stock EditText's raw text into one Spec with setStock after every edit, with no
 * parsing. After any edit the Spec holds the field's text as typed, including an empty string.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.text.Editable;
import android.widget.EditText;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.Spec;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.util.AbstractTextChange;

class EditFoodInfoActivity$13 extends AbstractTextChange {
    final EditFoodInfoActivity activity;
    final Spec spec;
    final EditText stockEdit;

    EditFoodInfoActivity$13(EditFoodInfoActivity editfoodinfoactivity, Spec itemSpec, EditText edittext) {
        activity = editfoodinfoactivity;
        spec = itemSpec;
        stockEdit = edittext;
    }

    public void afterTextChanged(Editable editable) {
        spec.setStock(stockEdit.getText().toString());
    }
}
