/*
 * Text watcher bound to one spec's name field: after every edit it copies the field's whole
 * current text into that Spec, empty text included, so the model always mirrors what the field
 * shows.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.text.Editable;
import android.widget.EditText;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.Spec;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.util.AbstractTextChange;

class EditFoodInfoActivity$22 extends AbstractTextChange {
    final EditFoodInfoActivity activity;
    final Spec spec;
    final EditText specNameEdit;

    EditFoodInfoActivity$22(EditFoodInfoActivity activity, Spec spec, EditText specNameEdit) {
        this.activity = activity;
        this.spec = spec;
        this.specNameEdit = specNameEdit;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        spec.setSpec(specNameEdit.getText().toString());
    }
}
