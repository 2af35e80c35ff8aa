/*
 * Click handler that gives focus to an attribute-name field, so a tap on the view it is attached
 * to starts editing that name.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.view.View;
import android.widget.EditText;

class EditFoodInfoActivity$24 implements View.OnClickListener {
    final EditFoodInfoActivity activity;
    final EditText editAttriName;

    EditFoodInfoActivity$24(EditFoodInfoActivity activity, EditText editAttriName) {
        this.activity = activity;
        this.editAttriName = editAttriName;
    }

    @Override
    public void onClick(View v) {
        editAttriName.requestFocus();
    }
}
