/*
 * Writes the price EditText's raw text into one Spec with setPrice after every edit, with no
 * parsing. After any edit the Spec holds the text as typed, so "" or "1.2.3" reach it unchanged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.text.Editable;
import android.widget.EditText;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.Spec;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.util.AbstractTextChange;

class EditFoodInfoActivity$14 extends AbstractTextChange {
    final EditFoodInfoActivity activity;
    final EditText priceEdit;
    final Spec spec;

    EditFoodInfoActivity$14(EditFoodInfoActivity editfoodinfoactivity, Spec itemSpec, EditText edittext) {
        activity = editfoodinfoactivity;
        spec = itemSpec;
        priceEdit = edittext;
    }

    public void afterTextChanged(Editable editable) {
        spec.setPrice(priceEdit.getText().toString());
    }
}
