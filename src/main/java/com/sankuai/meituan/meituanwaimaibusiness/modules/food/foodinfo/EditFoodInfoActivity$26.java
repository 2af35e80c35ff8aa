/*
 * Text watcher bound to one attribute's name field: after every edit it writes the field's whole
 * current text into that Attr as its name, empty text included, so the model needs no separate
 * sync step.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.text.Editable;
import android.widget.EditText;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.Attr;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.util.AbstractTextChange;

class EditFoodInfoActivity$26 extends AbstractTextChange {
    final EditFoodInfoActivity activity;
    final Attr attr;
    final EditText editAttriName;

    EditFoodInfoActivity$26(EditFoodInfoActivity activity, Attr attr, EditText editAttriName) {
        this.activity = activity;
        this.attr = attr;
        this.editAttriName = editAttriName;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        attr.setName(editAttriName.getText().toString());
    }
}
