/*
 * Delete-icon handler for a value chip, reading the activity, layout, Attr and input from the
 * enclosing handler: in edit state it removes the chip and its text from the value list; otherwise
 * the tap opens the value input at the front.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.view.View;
import android.widget.TextView;

class EditFoodInfoActivity$28$1 implements View.OnClickListener {
    final EditFoodInfoActivity$28 parent;
    final View attrView;
    final TextView attrText;

    EditFoodInfoActivity$28$1(EditFoodInfoActivity$28 parent, View attrView, TextView attrText) {
        this.parent = parent;
        this.attrView = attrView;
        this.attrText = attrText;
    }

    @Override
    public void onClick(View v) {
        if (parent.activity.isAttrItemEditStatus(parent.flowLayout)) {
            parent.flowLayout.removeView(attrView);
            parent.attr.getValueList().remove(attrText.getText());
        } else {
            parent.flowLayout.addView(parent.editAttri, 0);
            parent.editAttri.requestFocus();
        }
    }
}
